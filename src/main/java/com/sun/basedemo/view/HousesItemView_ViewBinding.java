/*
 * Binds the five child views of a HousesItemView by resource id when constructed, and nulls the
 * same fields on unbind(). A second unbind() on the same binder throws.
 */
package com.sun.basedemo.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sun.basedemo.R;

public class HousesItemView_ViewBinding implements Unbinder {
  private HousesItemView target;

  @UiThread
  public HousesItemView_ViewBinding(HousesItemView target) {
    // The item view is both the target and the root searched for the ids.
    this(target, target);
  }

  @UiThread
  public HousesItemView_ViewBinding(HousesItemView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing under source or the view has
    // another type.
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'mDesc'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mNum'", TextView.class);
    target.mReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'mReduce'", ImageView.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mAdd'", ImageView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HousesItemView target = this.target;
    // Clearing target first makes a repeated unbind() fail fast instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDesc = null;
    target.mNum = null;
    target.mReduce = null;
    target.mAdd = null;
    target.mViewLine = null;
  }
}
