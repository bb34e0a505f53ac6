/*
 * Connects BillingActivity's buy button. The constructor looks up the view, stores it in btnBuy
 * and routes its clicks to buy(), and unbind reverses both steps. When only the activity is given,
 * the window's decor view is the search root.
 */
package garvavex.scarystories.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvavex.scarystories.R;

public class BillingActivity_ViewBinding implements Unbinder {
  private BillingActivity target;

  private View view2131296378;

  public BillingActivity_ViewBinding(BillingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillingActivity_ViewBinding(final BillingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no buy view, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.buy, "field 'btnBuy' and method 'buy'");
    target.btnBuy = Utils.castView(view, R.id.buy, "field 'btnBuy'", Button.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buy();
      }
    });
  }

  @Override
  public void unbind() {
    BillingActivity target = this.target;
    // A second unbind fails here instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBuy = null;

    view2131296378.setOnClickListener(null);
    view2131296378 = null;
  }
}
