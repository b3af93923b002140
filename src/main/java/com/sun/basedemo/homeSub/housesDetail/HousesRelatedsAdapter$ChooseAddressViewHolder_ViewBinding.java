/*
 * Binds the five views of a related-house row to the fields of
 * HousesRelatedsAdapter.ChooseAddressViewHolder by id, and clears those fields again on unbind.
 */
package com.sun.basedemo.homeSub.housesDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sun.basedemo.R;

public class HousesRelatedsAdapter$ChooseAddressViewHolder_ViewBinding implements Unbinder {
  private HousesRelatedsAdapter.ChooseAddressViewHolder target;

  @UiThread
  public HousesRelatedsAdapter$ChooseAddressViewHolder_ViewBinding(
      HousesRelatedsAdapter.ChooseAddressViewHolder target, View source) {
    this.target = target;

    // Each lookup fails through Utils.findRequiredViewAsType if the id is missing or the view has
    // another type, and the quoted field name labels that error.
    target.mItem = Utils.findRequiredViewAsType(source, R.id.item, "field 'mItem'", LinearLayout.class);
    target.mPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mPic'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDesc'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousesRelatedsAdapter.ChooseAddressViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws and each binding is
    // released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItem = null;
    target.mPic = null;
    target.mTitle = null;
    target.mDesc = null;
    target.mPrice = null;
  }
}
