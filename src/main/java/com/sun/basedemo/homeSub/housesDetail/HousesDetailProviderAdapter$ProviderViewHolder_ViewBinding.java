/*
 * Butter Knife view binding for the facility cell holder: the constructor looks up four views
 * under the cell's root and stores them in the holder's fields, and unbind sets them back to null.
 * If an id is missing from the layout, or its view has another type, the lookup throws while the
 * holder is being built.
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

/**
 * Binds the facility cell: its layout, icon, name and the "more" text.
 */
public class HousesDetailProviderAdapter$ProviderViewHolder_ViewBinding implements Unbinder {
  private HousesDetailProviderAdapter.ProviderViewHolder target;

  @UiThread
  public HousesDetailProviderAdapter$ProviderViewHolder_ViewBinding(HousesDetailProviderAdapter.ProviderViewHolder target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception message when the view is absent.
    target.mItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'mItem'", RelativeLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousesDetailProviderAdapter.ProviderViewHolder target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItem = null;
    target.mIcon = null;
    target.mName = null;
    target.mMore = null;
  }
}
