/*
 * Connects each view field of a review row's holder to the child with the matching id inside a
 * given root view, and empties those fields again on unbind. The constructor performs twelve
 * lookups, each casting the found view to the field's type, and keeps the holder so unbind can
 * reach it. unbind drops that holder reference before clearing the fields, so a second call fails
 * instead of touching a holder that is already cleared.
 */
package com.sun.basedemo.personSub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sun.basedemo.R;

public class CommentListAdapter$ChooseAddressViewHolder_ViewBinding implements Unbinder {
  private CommentListAdapter.ChooseAddressViewHolder target;

  @UiThread
  public CommentListAdapter$ChooseAddressViewHolder_ViewBinding(
      CommentListAdapter.ChooseAddressViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes the call fail, and
    // the quoted text names the field in that failure.
    target.mLLItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mLLItem'", LinearLayout.class);
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mUserIcon'", ImageView.class);
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mUserPhone'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", TextView.class);
    target.mUserScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mUserScore'", TextView.class);
    // The five star images are bound from star 5 down to star 1, the same order in which the
    // adapter hands them to ScoreStarUtil.
    target.mUserStart5 = Utils.findRequiredViewAsType(source, R.id.iv_star_5, "field 'mUserStart5'", ImageView.class);
    target.mUserStart4 = Utils.findRequiredViewAsType(source, R.id.iv_star_4, "field 'mUserStart4'", ImageView.class);
    target.mUserStart3 = Utils.findRequiredViewAsType(source, R.id.iv_star_3, "field 'mUserStart3'", ImageView.class);
    target.mUserStart2 = Utils.findRequiredViewAsType(source, R.id.iv_star_2, "field 'mUserStart2'", ImageView.class);
    target.mUserStart1 = Utils.findRequiredViewAsType(source, R.id.iv_star_1, "field 'mUserStart1'", ImageView.class);
    target.mUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mUserDesc'", TextView.class);
    target.mPicRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view_pic, "field 'mPicRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListAdapter.ChooseAddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLItem = null;
    target.mUserIcon = null;
    target.mUserPhone = null;
    target.mDate = null;
    target.mUserScore = null;
    target.mUserStart5 = null;
    target.mUserStart4 = null;
    target.mUserStart3 = null;
    target.mUserStart2 = null;
    target.mUserStart1 = null;
    target.mUserDesc = null;
    target.mPicRecycleView = null;
  }
}
