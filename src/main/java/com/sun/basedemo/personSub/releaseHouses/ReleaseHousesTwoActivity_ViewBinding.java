/*
 * Binds the activity's title text and recycler view to its fields and routes debounced taps on the
 * next button to nextClick; unbind undoes each of these steps and then calls the parent unbind.
 * The two-argument constructor does the work. The one-argument form uses the window's decor view
 * as the lookup root, so the activity's content must already be set when it runs. Every lookup is
 * required, so a missing id or a view of another type fails at bind time.
 */
package com.sun.basedemo.personSub.releaseHouses;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity_ViewBinding;

public class ReleaseHousesTwoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReleaseHousesTwoActivity target;

  /**
   * Holds the next button only so unbind can remove its click listener.
   */
  private View view2131231127;

  @UiThread
  public ReleaseHousesTwoActivity_ViewBinding(ReleaseHousesTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseHousesTwoActivity_ViewBinding(ReleaseHousesTwoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'nextClick'");
    view2131231127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseHousesTwoActivity target = this.target;
    // The first unbind clears target, so a second call throws here instead of touching fields that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitle = null;
    target.mRecyclerView = null;

    view2131231127.setOnClickListener(null);
    view2131231127 = null;

    super.unbind();
  }
}
