/*
 * Connects a UserGuestsGridActivity to its views: the title, the right-hand text button, the
 * swipe-refresh layout, the list, the empty-state panel and the add button. The constructor looks
 * up each view by id from a root view, stores it in the matching field of the activity, and sends
 * clicks on the right text and add buttons to rightTextClick and addClick. unbind undoes this in
 * reverse and may run only once. The base binding handles the views shared with other activities,
 * so it is set up first and cleared last.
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

public class UserGuestsGridActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserGuestsGridActivity target;

  private View rightTextView;

  private View addView;

  @UiThread
  public UserGuestsGridActivity_ViewBinding(UserGuestsGridActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // layout. The layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserGuestsGridActivity_ViewBinding(final UserGuestsGridActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    // One lookup serves both the field and the click handler. The view is also kept in
    // rightTextView so unbind can remove the listener after the activity field has been cleared.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'rightTextClick'");
    target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
    rightTextView = view;
    // The debouncing listener drops rapid repeat taps, so rightTextClick runs once per burst of
    // taps rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightTextClick();
      }
    });
    target.mSHSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sh_swipe_refresh_layout, "field 'mSHSwipeRefreshLayout'", SHSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mAdd' and method 'addClick'");
    target.mAdd = Utils.castView(view, R.id.tv_add, "field 'mAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserGuestsGridActivity target = this.target;
    // A second unbind fails here because target was cleared on the first call. Clearing it before
    // anything else means a partly finished unbind is not repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitle = null;
    target.mRightText = null;
    target.mSHSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mAdd = null;

    // The click listeners are removed from the kept views because they hold a reference to the
    // activity.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    addView.setOnClickListener(null);
    addView = null;

    // The base binding is cleared last, after this subclass has released its own fields and
    // listeners.
    super.unbind();
  }
}
