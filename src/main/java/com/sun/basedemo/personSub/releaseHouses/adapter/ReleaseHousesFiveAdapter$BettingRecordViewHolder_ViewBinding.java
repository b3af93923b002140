/*
 * Fills the four view fields of a provider-row holder from its item view and clears them again in
 * unbind. Each lookup is required, so a row layout missing one of these ids, or using another view
 * type for it, fails when the holder is created.
 */
package com.sun.basedemo.personSub.releaseHouses.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sun.basedemo.R;

public class ReleaseHousesFiveAdapter$BettingRecordViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ReleaseHousesFiveAdapter.BettingRecordViewHolder target;

  @UiThread
  public ReleaseHousesFiveAdapter$BettingRecordViewHolder_ViewBinding(
      ReleaseHousesFiveAdapter.BettingRecordViewHolder target, View source) {
    this.target = target;

    target.mItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'mItem'", RelativeLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mSelect'", ImageView.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind should call this version, so the four fields
   * are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReleaseHousesFiveAdapter.BettingRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItem = null;
    target.mIcon = null;
    target.mName = null;
    target.mSelect = null;
  }
}
