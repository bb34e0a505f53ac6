/*
 * Binds and releases the two views of a CategoriesFragment: the constructor looks them up by id in
 * the inflated layout and writes them into the fragment, and unbind drops them again.
 */
package garvavex.scarystories.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvavex.scarystories.R;

public class CategoriesFragment_ViewBinding implements Unbinder {
  private CategoriesFragment target;

  public CategoriesFragment_ViewBinding(CategoriesFragment target, View source) {
    this.target = target;

    // Fails if the id is missing or its view is not a FrameLayout.
    target.vgBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'vgBackground'", FrameLayout.class);
    target.rvCategories = Utils.findRequiredViewAsType(source, R.id.categories, "field 'rvCategories'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoriesFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgBackground = null;
    target.rvCategories = null;
  }
}
