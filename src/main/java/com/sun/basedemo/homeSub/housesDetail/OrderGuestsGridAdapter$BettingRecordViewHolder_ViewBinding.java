/*
 * Copies the views of an OrderGuestsGridAdapter row into the holder's fields and clears them again
 * on unbind. The constructor looks up each view by id inside the given source. It throws if an id
 * is missing or the view has a different class. unbind nulls every field so the holder no longer
 * refers to those views.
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

public class OrderGuestsGridAdapter$BettingRecordViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. Setting it to null in unbind marks the binding as released.
   */
  private OrderGuestsGridAdapter.BettingRecordViewHolder target;

  @UiThread
  public OrderGuestsGridAdapter$BettingRecordViewHolder_ViewBinding(
      OrderGuestsGridAdapter.BettingRecordViewHolder target, View source) {
    this.target = target;

    target.mItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mItem'", LinearLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mID = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mID'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhone'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mDelete'", ImageView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGuestsGridAdapter.BettingRecordViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItem = null;
    target.mName = null;
    target.mID = null;
    target.mPhone = null;
    target.mDelete = null;
    target.mViewLine = null;
  }
}
