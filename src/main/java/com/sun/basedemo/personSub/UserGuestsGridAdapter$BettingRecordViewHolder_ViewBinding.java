/*
 * Fills the five view fields of a BettingRecordViewHolder (row container, name, id, phone and
 * trailing icon) from one row's item view, and clears them again in unbind. Nothing here handles
 * clicks; the adapter attaches its listeners each time it binds a row.
 */
package com.sun.basedemo.personSub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sun.basedemo.R;

public class UserGuestsGridAdapter$BettingRecordViewHolder_ViewBinding implements Unbinder {
  private UserGuestsGridAdapter.BettingRecordViewHolder target;

  @UiThread
  public UserGuestsGridAdapter$BettingRecordViewHolder_ViewBinding(UserGuestsGridAdapter.BettingRecordViewHolder target,
      View source) {
    this.target = target;

    // Every view is required. If the row layout lacks one of these ids, or the view has a
    // different type, the lookup throws instead of leaving the field null.
    target.mItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mItem'", LinearLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mID = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mID'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhone'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserGuestsGridAdapter.BettingRecordViewHolder target = this.target;
    // Calling unbind a second time throws because target is already null, which also stops the
    // fields from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItem = null;
    target.mName = null;
    target.mID = null;
    target.mPhone = null;
    target.mMore = null;
  }
}
