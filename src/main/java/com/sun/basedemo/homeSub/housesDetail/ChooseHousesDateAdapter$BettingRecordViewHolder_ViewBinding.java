/*
 * Fills the month row holder's date label and day grid fields from its item view, and nulls them
 * again on unbind. The constructor throws if tv_date or recycle_view is missing from the item or
 * has another type. A second unbind call throws, because the first one nulls target.
 */
package com.sun.basedemo.homeSub.housesDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sun.basedemo.R;

public class ChooseHousesDateAdapter$BettingRecordViewHolder_ViewBinding implements Unbinder {
  private ChooseHousesDateAdapter.BettingRecordViewHolder target;

  @UiThread
  public ChooseHousesDateAdapter$BettingRecordViewHolder_ViewBinding(ChooseHousesDateAdapter.BettingRecordViewHolder target,
      View source) {
    this.target = target;

    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseHousesDateAdapter.BettingRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mRecyclerView = null;
  }
}
