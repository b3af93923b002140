/*
 * Connects the twelve view fields of CommentDetailActivity to their layout ids after the base
 * binding has run, and nulls them on unbind before the base unbind. Utils.findRequiredViewAsType
 * throws, naming the field, when an id is missing or the view has another type, so the layout must
 * supply all twelve views. The one-argument constructor uses the window's decor view as the lookup
 * root.
 */
package com.sun.basedemo.personSub;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity_ViewBinding;

public class CommentDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommentDetailActivity target;

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target, View source) {
    // The base binding runs first with the same source, before any of this class's fields are set.
    super(target, source);

    this.target = target;

    // Each lookup searches under source; the quoted field name only appears in the exception
    // message when a lookup fails.
    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mUserIcon'", ImageView.class);
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mUserPhone'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", TextView.class);
    target.mUserScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mUserScore'", TextView.class);
    target.mUserStart5 = Utils.findRequiredViewAsType(source, R.id.iv_star_5, "field 'mUserStart5'", ImageView.class);
    target.mUserStart4 = Utils.findRequiredViewAsType(source, R.id.iv_star_4, "field 'mUserStart4'", ImageView.class);
    target.mUserStart3 = Utils.findRequiredViewAsType(source, R.id.iv_star_3, "field 'mUserStart3'", ImageView.class);
    target.mUserStart2 = Utils.findRequiredViewAsType(source, R.id.iv_star_2, "field 'mUserStart2'", ImageView.class);
    target.mUserStart1 = Utils.findRequiredViewAsType(source, R.id.iv_star_1, "field 'mUserStart1'", ImageView.class);
    target.mUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mUserDesc'", TextView.class);
    target.mPicRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mPicRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentDetailActivity target = this.target;
    // A second unbind throws because the first one sets this.target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitle = null;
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

    // The base unbind runs last, after every field here has been nulled.
    super.unbind();
  }
}
