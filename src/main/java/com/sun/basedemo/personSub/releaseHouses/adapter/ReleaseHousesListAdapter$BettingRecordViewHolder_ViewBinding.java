/*
 * Fills the five view fields of a unit-grid row holder from its item view: the row, name, picture,
 * publish button and stop button. unbind clears them again. Every id is required, so the row
 * layout must contain each one with the given view type, or binding fails as the holder is built.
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

public class ReleaseHousesListAdapter$BettingRecordViewHolder_ViewBinding implements Unbinder {
  private ReleaseHousesListAdapter.BettingRecordViewHolder target;

  @UiThread
  public ReleaseHousesListAdapter$BettingRecordViewHolder_ViewBinding(
      ReleaseHousesListAdapter.BettingRecordViewHolder target, View source) {
    this.target = target;

    target.mItem = Utils.findRequiredViewAsType(source, R.id.item, "field 'mItem'", RelativeLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mPic'", ImageView.class);
    target.mPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'mPublish'", TextView.class);
    target.mStop = Utils.findRequiredViewAsType(source, R.id.tv_stop, "field 'mStop'", TextView.class);
  }

  /**
   * A subclass that overrides unbind should call this version so all five fields are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReleaseHousesListAdapter.BettingRecordViewHolder target = this.target;
    // target is nulled on the first unbind, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItem = null;
    target.mName = null;
    target.mPic = null;
    target.mPublish = null;
    target.mStop = null;
  }
}
