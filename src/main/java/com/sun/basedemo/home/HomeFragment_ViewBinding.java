/*
 * Wires a HomeFragment to its inflated layout. The constructor looks up views by id in source,
 * stores six of them into the fragment's fields, and attaches click listeners that forward to the
 * fragment's handler methods. The five clickable views are also kept here so that unbind can
 * detach their listeners later. unbind may run at most once per instance, and it clears both the
 * fragment's fields and these references.
 */
package com.sun.basedemo.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.view.shswiperefresh.core.SHSwipeRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses that to refuse a second call.
   */
  private HomeFragment target;

  private View edSearchView;

  private View tvReloadView;

  private View tvClearView;

  private View llDateView;

  private View llAddressView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The search box is both a bound field and a click target, so it is fetched once as a plain
    // View and then cast. A missing id, or a view that is not an EditText, throws here, and the
    // quoted text names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.ed_search, "field 'mEDSearch' and method 'searchClick'");
    target.mEDSearch = Utils.castView(view, R.id.ed_search, "field 'mEDSearch'", EditText.class);
    edSearchView = view;
    // DebouncingOnClickListener filters a quick repeat tap, so a double tap starts searchClick
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    target.mTVDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTVDate'", TextView.class);
    target.mTVAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTVAddress'", TextView.class);
    target.mSHSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sh_swipe_refresh_layout, "field 'mSHSwipeRefreshLayout'", SHSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);
    // tv_reload, tv_clear, ll_date and ll_address are only click targets; the fragment gets no
    // field for them, so only this class holds them.
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'reload'");
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'clearClick'");
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'dateClick'");
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'addressClick'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The local copy is taken before the field is cleared, so the fragment's fields can still be
    // reached below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEDSearch = null;
    target.mTVDate = null;
    target.mTVAddress = null;
    target.mSHSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;

    // Removing each listener drops the anonymous listener's reference to target, so these views no
    // longer lead to the fragment.
    edSearchView.setOnClickListener(null);
    edSearchView = null;
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
  }
}
