/*
 * Fills the view fields of a CustomItemView from a view tree and clears them again on unbind, in
 * the manner of ButterKnife's Unbinder. The constructor looks up each resource id under the source
 * view and stores the typed result in the target's fields. unbind() nulls those same fields and
 * may run only once per binder.
 */
package com.sun.basedemo.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sun.basedemo.R;

public class CustomItemView_ViewBinding implements Unbinder {
  private CustomItemView target;

  @UiThread
  public CustomItemView_ViewBinding(CustomItemView target) {
    // With no separate source, the item view itself is the root searched for the ids.
    this(target, target);
  }

  @UiThread
  public CustomItemView_ViewBinding(CustomItemView target, View source) {
    this.target = target;

    // Fails with an exception that names the field if the id is absent under source or the view is
    // not of the given class.
    target.mLeftImage = Utils.findRequiredViewAsType(source, R.id.iv_left_image, "field 'mLeftImage'", ImageView.class);
    target.mLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'mLeftText'", TextView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mRightText'", TextView.class);
    target.mRightImage = Utils.findRequiredViewAsType(source, R.id.iv_right_image, "field 'mRightImage'", ImageView.class);
    target.mRightInput = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'mRightInput'", EditText.class);
    target.mLLRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'mLLRight'", LinearLayout.class);
    // The divider is bound as a plain View, so no type check is made.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomItemView target = this.target;
    // The target reference is cleared before the fields, so a second unbind() finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftImage = null;
    target.mLeftText = null;
    target.mRightText = null;
    target.mRightImage = null;
    target.mRightInput = null;
    target.mLLRight = null;
    target.mViewLine = null;
  }
}
