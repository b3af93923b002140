/*
 * Looks up the container, icon, name and extra text views of a ProviderListAdapter row by id and
 * stores them in the holder. unbind sets all four fields back to null. Each lookup throws if the
 * id is missing from the source or the view has a different class.
 */
package com.sun.basedemo.homeSub.housesDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sun.basedemo.R;

public class ProviderListAdapter$BettingRecordViewHolder_ViewBinding implements Unbinder {
  private ProviderListAdapter.BettingRecordViewHolder target;

  @UiThread
  public ProviderListAdapter$BettingRecordViewHolder_ViewBinding(
      ProviderListAdapter.BettingRecordViewHolder target, View source) {
    this.target = target;

    target.mItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'mItem'", RelativeLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProviderListAdapter.BettingRecordViewHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItem = null;
    target.mIcon = null;
    target.mName = null;
    target.mMore = null;
  }
}
