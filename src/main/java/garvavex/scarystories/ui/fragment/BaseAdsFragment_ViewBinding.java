/*
 * Binds the adView field to R.id.adView, throwing if the view is missing, and clears the field on
 * unbind; a second unbind throws. The stories binding extends this class so those fragments get
 * the banner as well.
 */
package garvavex.scarystories.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import garvavex.scarystories.R;

public class BaseAdsFragment_ViewBinding implements Unbinder {
  private BaseAdsFragment target;

  public BaseAdsFragment_ViewBinding(BaseAdsFragment target, View source) {
    this.target = target;

    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    BaseAdsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;
  }
}
