/*
 * Connects the seven views of a story row (a title, two images and four text fields) to
 * StoriesAdapter.ViewHolder, and detaches them on unbind. ButterKnife.bind in that holder's
 * constructor reaches this class by its name, once for each row inflated from R.layout.item_story;
 * unbind may run only once for each instance.
 */
package garvavex.scarystories.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvavex.scarystories.R;

public class StoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoriesAdapter.ViewHolder target;

  public StoriesAdapter$ViewHolder_ViewBinding(StoriesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup throws if the row lacks the id or the view found there has another type than
    // the field expects.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.read = Utils.findRequiredViewAsType(source, R.id.read, "field 'read'", ImageView.class);
    target.favorite = Utils.findRequiredViewAsType(source, R.id.favorite, "field 'favorite'", ImageView.class);
    target.votes = Utils.findRequiredViewAsType(source, R.id.votes, "field 'votes'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", TextView.class);
    target.length = Utils.findRequiredViewAsType(source, R.id.length, "field 'length'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    StoriesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above instead of nulling the
    // fields a second time.
    this.target = null;

    target.title = null;
    target.read = null;
    target.favorite = null;
    target.votes = null;
    target.rating = null;
    target.length = null;
    target.date = null;
  }
}
