/*
 * Binds CommentListActivity's four view fields and wires the tv_reload view to reload() through
 * ButterKnife's DebouncingOnClickListener, which ignores taps that come too close together. unbind
 * nulls the fields, removes the click listener and drops the saved view before the base unbind
 * runs, so the view's listener no longer reaches the activity.
 */
package com.sun.basedemo.personSub;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity_ViewBinding;
import com.sun.basedemo.view.shswiperefresh.core.SHSwipeRefreshLayout;

public class CommentListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommentListActivity target;

  private View reloadView;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    // The one-argument form looks views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    target.mSHSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sh_swipe_refresh_layout, "field 'mSHSwipeRefreshLayout'", SHSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);
    View view;
    // A missing tv_reload throws here, naming the reload method in the message.
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'reload'");
    // The view is kept only so that unbind can remove its listener.
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
  }

  @Override
  public void unbind() {
    CommentListActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitle = null;
    target.mSHSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;

    // Done before super.unbind so that no debounced click can call reload on an unbound activity.
    reloadView.setOnClickListener(null);
    reloadView = null;

    super.unbind();
  }
}
