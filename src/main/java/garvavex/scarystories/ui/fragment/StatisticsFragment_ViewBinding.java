/*
 * ButterKnife view binding that ButterKnife.bind(this, root) creates in StatisticsFragment: it
 * looks up the six bound views by id in the inflated root and stores them in the fragment's
 * fields. unbind sets them back to null. It implements Unbinder directly and calls no parent
 * binding, so only these six fields are handled.
 */
package garvavex.scarystories.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pascalwelsch.holocircularprogressbar.HoloCircularProgressBar;

import garvavex.scarystories.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has the wrong type, so
    // fragment_statistics must contain every one of these views.
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'pbProgress'", HoloCircularProgressBar.class);
    target.tvProgressRead = Utils.findRequiredViewAsType(source, R.id.progress_read, "field 'tvProgressRead'", TextView.class);
    target.tvProgressAll = Utils.findRequiredViewAsType(source, R.id.progress_all, "field 'tvProgressAll'", TextView.class);
    target.vgCategories = Utils.findRequiredViewAsType(source, R.id.categories, "field 'vgCategories'", LinearLayout.class);
    target.tvFavorites = Utils.findRequiredViewAsType(source, R.id.favorites, "field 'tvFavorites'", TextView.class);
    target.tvStoriesRead = Utils.findRequiredViewAsType(source, R.id.stories_read, "field 'tvStoriesRead'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the fragment holds no references to the views it unbound.
    target.pbProgress = null;
    target.tvProgressRead = null;
    target.tvProgressAll = null;
    target.vgCategories = null;
    target.tvFavorites = null;
    target.tvStoriesRead = null;
  }
}
