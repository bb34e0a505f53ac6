/*
 * Connects a category row's three text views to the fields of CategoriesAdapter.ViewHolder and
 * releases them again. ButterKnife.bind in that holder's constructor reaches this class by its
 * name, so the constructor runs once for each inflated row and unbind may run only once.
 */
package garvavex.scarystories.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvavex.scarystories.R;

public class CategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoriesAdapter.ViewHolder target;

  public CategoriesAdapter$ViewHolder_ViewBinding(CategoriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view found there is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.stories_all, "field 'all'", TextView.class);
    target.read = Utils.findRequiredViewAsType(source, R.id.stories_read, "field 'read'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoriesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above.
    this.target = null;

    target.title = null;
    target.all = null;
    target.read = null;
  }
}
