/*
 * Connects the picture cell holder's single image field to the view with id iv_pic inside a given
 * root, failing if it is missing or not an ImageView, and clears that field on unbind; the holder
 * reference is dropped first, so a second unbind throws.
 */
package com.sun.basedemo.personSub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sun.basedemo.R;

public class CommentPicAdapter$ChooseAddressViewHolder_ViewBinding implements Unbinder {
  private CommentPicAdapter.ChooseAddressViewHolder target;

  @UiThread
  public CommentPicAdapter$ChooseAddressViewHolder_ViewBinding(
      CommentPicAdapter.ChooseAddressViewHolder target, View source) {
    this.target = target;

    target.mPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentPicAdapter.ChooseAddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPic = null;
  }
}
