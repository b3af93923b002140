/*
 * Fills the seven view fields of a houses grid row holder from its item view, and nulls them again
 * in unbind.
 */
package com.sun.basedemo.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sun.basedemo.R;

public class HousesGridAdapter$BettingRecordViewHolder_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind checks it; it is null after unbind.
   */
  private HousesGridAdapter.BettingRecordViewHolder target;

  @UiThread
  public HousesGridAdapter$BettingRecordViewHolder_ViewBinding(HousesGridAdapter.BettingRecordViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time, naming the field in its error, when the item layout lacks
    // the id or the view has another type.
    target.mHouses = Utils.findRequiredViewAsType(source, R.id.ll_houses, "field 'mHouses'", LinearLayout.class);
    target.mBG = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mBG'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mName'", TextView.class);
    target.mRLCollection = Utils.findRequiredViewAsType(source, R.id.rl_collection, "field 'mRLCollection'", RelativeLayout.class);
    target.mCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'mCollection'", ImageView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDesc'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousesGridAdapter.BettingRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before its fields, so a repeat call is rejected by the check above.
    this.target = null;

    target.mHouses = null;
    target.mBG = null;
    target.mName = null;
    target.mRLCollection = null;
    target.mCollection = null;
    target.mDesc = null;
    target.mMoney = null;
  }
}
