/*
 * Wires CommentAddActivity's views and clicks. The constructor looks up each view by id under the
 * source view and assigns it to the activity's field. For the release text, the five stars and the
 * anonymous icon, it also installs a DebouncingOnClickListener that calls the matching handler.
 * Those seven clickable views are kept in fields so unbind can detach their listeners. unbind
 * clears the activity's fields and listeners, then defers to the base binding; a second call
 * throws because target is already null.
 */
package com.sun.basedemo.personSub;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity_ViewBinding;

public class CommentAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private CommentAddActivity target;

  private View rightTextView;
  private View star5View;
  private View star4View;
  private View star3View;
  private View star2View;
  private View star1View;
  private View anonymousView;

  @UiThread
  public CommentAddActivity_ViewBinding(CommentAddActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentAddActivity_ViewBinding(final CommentAddActivity target, View source) {
    // The base binding runs first, before any of this class's fields are assigned.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field in its message, when the id is missing
    // or the view has the wrong type.
    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    View view;
    // Lookup and cast are split because the raw view is also needed to attach the click listener
    // and to keep it for unbind.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'rightTextClick'");
    target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
    rightTextView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap does not call rightTextClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightTextClick();
      }
    });
    // Stars are bound from 5 down to 1; each follows the same find, cast, store and listen steps
    // as the release text.
    view = Utils.findRequiredView(source, R.id.iv_star_5, "field 'mUserStart5' and method 'star5Click'");
    target.mUserStart5 = Utils.castView(view, R.id.iv_star_5, "field 'mUserStart5'", ImageView.class);
    star5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.star5Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star_4, "field 'mUserStart4' and method 'star4Click'");
    target.mUserStart4 = Utils.castView(view, R.id.iv_star_4, "field 'mUserStart4'", ImageView.class);
    star4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.star4Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star_3, "field 'mUserStart3' and method 'star3Click'");
    target.mUserStart3 = Utils.castView(view, R.id.iv_star_3, "field 'mUserStart3'", ImageView.class);
    star3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.star3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star_2, "field 'mUserStart2' and method 'star2Click'");
    target.mUserStart2 = Utils.castView(view, R.id.iv_star_2, "field 'mUserStart2'", ImageView.class);
    star2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.star2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star_1, "field 'mUserStart1' and method 'star1Click'");
    target.mUserStart1 = Utils.castView(view, R.id.iv_star_1, "field 'mUserStart1'", ImageView.class);
    star1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.star1Click();
      }
    });
    // The comment box and the picture grid have no click handler, so only their fields are
    // assigned.
    target.mComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_anonymous, "field 'mAnonymous' and method 'anonymousClick'");
    target.mAnonymous = Utils.castView(view, R.id.iv_anonymous, "field 'mAnonymous'", ImageView.class);
    anonymousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.anonymousClick();
      }
    });
    target.mPicRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mPicRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentAddActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference listener views already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views.
    target.mCenterTitle = null;
    target.mRightText = null;
    target.mUserStart5 = null;
    target.mUserStart4 = null;
    target.mUserStart3 = null;
    target.mUserStart2 = null;
    target.mUserStart1 = null;
    target.mComment = null;
    target.mAnonymous = null;
    target.mPicRecycleView = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back at the activity.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    star5View.setOnClickListener(null);
    star5View = null;
    star4View.setOnClickListener(null);
    star4View = null;
    star3View.setOnClickListener(null);
    star3View = null;
    star2View.setOnClickListener(null);
    star2View = null;
    star1View.setOnClickListener(null);
    star1View = null;
    anonymousView.setOnClickListener(null);
    anonymousView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
