/*
 * Butter Knife view binding for the tag cell holder: the constructor finds the single text view by
 * id and stores it, and unbind clears it; the lookup throws if the view is missing or is not a
 * TextView.
 */
package com.sun.basedemo.homeSub.housesDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sun.basedemo.R;

/**
 * Binds the tag cell's text view.
 */
public class HousesDetailTagAdapter$TagViewHolder_ViewBinding implements Unbinder {
  private HousesDetailTagAdapter.TagViewHolder target;

  @UiThread
  public HousesDetailTagAdapter$TagViewHolder_ViewBinding(HousesDetailTagAdapter.TagViewHolder target, View source) {
    this.target = target;

    target.mTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousesDetailTagAdapter.TagViewHolder target = this.target;
    // Unbinding twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTag = null;
  }
}
