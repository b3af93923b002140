/*
 * Looks up the date label and the nested day list inside a month row view and stores them on the
 * row holder's fields. unbind clears them again. Each lookup throws an exception naming the field
 * if its id is missing or the view has another type.
 */
package com.sun.basedemo.homeSub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sun.basedemo.R;

public class ChooseDateAdapter$BettingRecordViewHolder_ViewBinding implements Unbinder {
  private ChooseDateAdapter.BettingRecordViewHolder target;

  @UiThread
  public ChooseDateAdapter$BettingRecordViewHolder_ViewBinding(ChooseDateAdapter.BettingRecordViewHolder target,
      View source) {
    this.target = target;

    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDateAdapter.BettingRecordViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mRecyclerView = null;
  }
}
