/*
 * ButterKnife binding for NavigationActivity that finds the drawer, navigation view and buy button
 * in the source view. Utils throws with the quoted field name if a view is missing or has the
 * wrong type. A click on the buy button is routed to onBuyClick, and the support_project strings
 * are loaded from resources. unbind nulls the view fields and the click listener; a second call
 * throws.
 */
package garvavex.scarystories.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import garvavex.scarystories.R;

public class NavigationActivity_ViewBinding implements Unbinder {
  private NavigationActivity target;

  private View view7f09007a;

  @UiThread
  public NavigationActivity_ViewBinding(NavigationActivity target) {
    // Uses the window's decor view as the root to search, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
    this.target = target;

    View view;
    target.vgDrawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'vgDrawer'", DrawerLayout.class);
    target.nvNavigation = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'nvNavigation'", NavigationView.class);
    view = Utils.findRequiredView(source, R.id.buy, "field 'btnBuy' and method 'onBuyClick'");
    target.btnBuy = Utils.castView(view, R.id.buy, "field 'btnBuy'", Button.class);
    // Kept so that unbind can remove the click listener from the same button.
    view7f09007a = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClick();
      }
    });
    // A resource array rather than a view, so unbind leaves it in place.
    target.supportProject = source.getContext().getResources().getStringArray(R.array.support_project);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgDrawer = null;
    target.nvNavigation = null;
    target.btnBuy = null;

    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
  }
}
