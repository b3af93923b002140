/*
 * Binds a row holder's seven fields to the child views of one inflated row by id, checking each
 * against its expected widget class, and nulls them all on unbind.
 */
package com.sun.basedemo.personSub.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sun.basedemo.R;

public class OrderListFragment1Adapter$BettingRecordViewHolder_ViewBinding implements Unbinder {
  private OrderListFragment1Adapter.BettingRecordViewHolder target;

  @UiThread
  public OrderListFragment1Adapter$BettingRecordViewHolder_ViewBinding(
      OrderListFragment1Adapter.BettingRecordViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when an id is absent or the view has
    // another class, so item_order_list must contain all seven ids.
    target.mLLItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mLLItem'", LinearLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatus'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIcon'", ImageView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDesc'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment1Adapter.BettingRecordViewHolder target = this.target;
    // The first unbind nulls target, so unbinding again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLItem = null;
    target.mName = null;
    target.mStatus = null;
    target.mIcon = null;
    target.mDesc = null;
    target.mDate = null;
    target.mPrice = null;
  }
}
