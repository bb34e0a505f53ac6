/*
 * Binds the history list view on top of the views bound by BaseAdsFragment_ViewBinding, and
 * releases them in reverse order.
 */
package garvavex.scarystories.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import garvavex.scarystories.R;

public class HistoryFragment_ViewBinding extends BaseAdsFragment_ViewBinding {
  private HistoryFragment target;

  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    // The base class binds its own views before this class adds the list.
    super(target, source);
    this.target = target;

    target.rvStories = Utils.findRequiredViewAsType(source, R.id.stories, "field 'rvStories'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStories = null;

    // This class's field is cleared before the base class releases its own.
    super.unbind();
  }
}
