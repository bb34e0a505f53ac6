/*
 * ButterKnife view binding created by ButterKnife.bind(this, root) in ReaderFragment: it looks up
 * each bound view by id in the inflated root and assigns it to the matching field. unbind sets
 * those fields back to null. Because it extends BaseAdsFragment_ViewBinding, the base class views
 * are bound first and unbound last.
 */
package garvavex.scarystories.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import galderix.reader.Reader;

import garvavex.scarystories.R;

public class ReaderFragment_ViewBinding extends BaseAdsFragment_ViewBinding {
  private ReaderFragment target;

  public ReaderFragment_ViewBinding(ReaderFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has the wrong type, so
    // fragment_reader must contain all five views.
    target.reader = Utils.findRequiredViewAsType(source, R.id.reader, "field 'reader'", Reader.class);
    target.vgBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'vgBackground'", ViewGroup.class);
    target.vgRating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'vgRating'", LinearLayout.class);
    target.rbRating = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'rbRating'", RatingBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.test1, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ReaderFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reader = null;
    target.vgBackground = null;
    target.vgRating = null;
    target.rbRating = null;
    target.scrollView = null;

    // The base class bindings are cleared after this class's own fields.
    super.unbind();
  }
}
