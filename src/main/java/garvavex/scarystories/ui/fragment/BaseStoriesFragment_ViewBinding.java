/*
 * Extends the banner binding, so one bind call fills adView through the parent constructor and the
 * list, background and empty label here, each of them required. unbind clears this class's fields
 * first and then calls the parent, so a second call throws before anything is changed.
 */
package garvavex.scarystories.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import garvavex.scarystories.R;

public class BaseStoriesFragment_ViewBinding extends BaseAdsFragment_ViewBinding {
  private BaseStoriesFragment target;

  public BaseStoriesFragment_ViewBinding(BaseStoriesFragment target, View source) {
    // The parent runs first to set adView, which BaseStoriesFragment inherits from
    // BaseAdsFragment.
    super(target, source);

    this.target = target;

    target.rvStories = Utils.findRequiredViewAsType(source, R.id.rv_stories, "field 'rvStories'", RecyclerView.class);
    target.vgBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'vgBackground'", FrameLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseStoriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a repeated unbind throw at the check above.
    this.target = null;

    target.rvStories = null;
    target.vgBackground = null;
    target.tvEmpty = null;

    super.unbind();
  }
}
