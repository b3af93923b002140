/*
 * Finds the day cell container, the day number label and the description label inside a day cell
 * view and stores them on the cell holder. unbind nulls them out. Each lookup throws if its id is
 * missing or the view has another type.
 */
package com.sun.basedemo.homeSub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sun.basedemo.R;

public class ChooseDateSubAdapter$BettingRecordViewHolder_ViewBinding implements Unbinder {
  private ChooseDateSubAdapter.BettingRecordViewHolder target;

  @UiThread
  public ChooseDateSubAdapter$BettingRecordViewHolder_ViewBinding(
      ChooseDateSubAdapter.BettingRecordViewHolder target, View source) {
    this.target = target;

    target.mLLDay = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'mLLDay'", LinearLayout.class);
    target.mDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mDay'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDateSubAdapter.BettingRecordViewHolder target = this.target;
    // Calling unbind twice throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLDay = null;
    target.mDay = null;
    target.mDesc = null;
  }
}
