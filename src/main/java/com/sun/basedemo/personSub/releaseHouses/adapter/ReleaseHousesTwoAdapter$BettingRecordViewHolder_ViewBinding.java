/*
 * Copies views from an inflated item layout into a BettingRecordViewHolder's fields, then clears
 * them again. The constructor looks up each view by id and fails if a view is absent or of the
 * wrong type. unbind nulls the same fields and may run only once per binding.
 */
package com.sun.basedemo.personSub.releaseHouses.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sun.basedemo.R;

public class ReleaseHousesTwoAdapter$BettingRecordViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null afterwards marks the binding as spent.
   */
  private ReleaseHousesTwoAdapter.BettingRecordViewHolder target;

  @UiThread
  public ReleaseHousesTwoAdapter$BettingRecordViewHolder_ViewBinding(
      ReleaseHousesTwoAdapter.BettingRecordViewHolder target, View source) {
    this.target = target;

    target.mItem = Utils.findRequiredViewAsType(source, R.id.item, "field 'mItem'", RelativeLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mBedName = Utils.findRequiredViewAsType(source, R.id.tv_bed_name, "field 'mBedName'", TextView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseHousesTwoAdapter.BettingRecordViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItem = null;
    target.mName = null;
    target.mBedName = null;
    target.mViewLine = null;
  }
}
