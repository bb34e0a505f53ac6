/*
 * Connects AboutFragment to its inflated layout. The constructor finds the version label and the
 * rate and support views, throwing if any is missing, and routes both clicks to the same onClick.
 * unbind reverses every step and can run only once.
 */
package garvavex.scarystories.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvavex.scarystories.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  /**
   * Kept so that unbind can detach the listener from the rate view.
   */
  private View view7f0901bc;

  private View view7f09021c;

  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rate_us, "method 'onClick'");
    view7f0901bc = view;
    // DebouncingOnClickListener filters rapid repeated clicks before passing one on to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.support_us, "method 'onClick'");
    view7f09021c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;

    view7f0901bc.setOnClickListener(null);
    view7f0901bc = null;
    view7f09021c.setOnClickListener(null);
    view7f09021c = null;
  }
}
