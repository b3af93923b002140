/*
 * Binds the holder's image field to the iv_pic view at construction and nulls it on unbind. The
 * constructor must run first, and unbind may run once only: a second call finds target already
 * null and throws.
 */
package com.sun.basedemo.personSub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sun.basedemo.R;

public class CommentAddPicAdapter$ChooseAddressViewHolder_ViewBinding implements Unbinder {
  private CommentAddPicAdapter.ChooseAddressViewHolder target;

  @UiThread
  public CommentAddPicAdapter$ChooseAddressViewHolder_ViewBinding(
      CommentAddPicAdapter.ChooseAddressViewHolder target, View source) {
    this.target = target;

    target.mPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAddPicAdapter.ChooseAddressViewHolder target = this.target;
    // Clearing this.target right after the check is what makes a repeated unbind fail here rather
    // than null the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPic = null;
  }
}
