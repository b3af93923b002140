/*
 * Fills the day cell holder's container, day number and description fields from its item view, and
 * nulls them on unbind. The constructor throws if ll_date, tv_day or tv_desc is missing or has the
 * wrong type. A second unbind call throws, because the first one nulls target.
 */
package com.sun.basedemo.homeSub.housesDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sun.basedemo.R;

public class ChooseHousesDateSubAdapter$BettingRecordViewHolder_ViewBinding implements Unbinder {
  private ChooseHousesDateSubAdapter.BettingRecordViewHolder target;

  @UiThread
  public ChooseHousesDateSubAdapter$BettingRecordViewHolder_ViewBinding(ChooseHousesDateSubAdapter.BettingRecordViewHolder target,
      View source) {
    this.target = target;

    target.mLLDay = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'mLLDay'", LinearLayout.class);
    target.mDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mDay'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseHousesDateSubAdapter.BettingRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLDay = null;
    target.mDay = null;
    target.mDesc = null;
  }
}
