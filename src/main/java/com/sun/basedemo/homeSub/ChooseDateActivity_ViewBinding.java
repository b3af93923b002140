/*
 * Binds ChooseDateActivity's annotated view fields, the date and weekday headers, night count,
 * title and calendar list, plus its confirm click, and undoes both on unbind. The one-argument
 * constructor binds against the window's decor view; the two-argument one first lets the base
 * binding bind, then finds each view by id, failing if one is missing or of the wrong type. The
 * tv_sure listener is debouncing and calls sureClick. unbind works once: it clears the target's
 * fields and the listener, then calls the base unbind; a second call throws IllegalStateException.
 */
package com.sun.basedemo.homeSub;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity_ViewBinding;

public class ChooseDateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChooseDateActivity target;

  /**
   * The confirm view is kept so unbind can detach its click listener.
   */
  private View view2131231151;

  @UiThread
  public ChooseDateActivity_ViewBinding(ChooseDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseDateActivity_ViewBinding(final ChooseDateActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    target.mTVInDate = Utils.findRequiredViewAsType(source, R.id.tv_in_date, "field 'mTVInDate'", TextView.class);
    target.mTVInWeek = Utils.findRequiredViewAsType(source, R.id.tv_in_week, "field 'mTVInWeek'", TextView.class);
    target.mTVOutDate = Utils.findRequiredViewAsType(source, R.id.tv_out_date, "field 'mTVOutDate'", TextView.class);
    target.mTVOutWeek = Utils.findRequiredViewAsType(source, R.id.tv_out_week, "field 'mTVOutWeek'", TextView.class);
    target.mTVDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTVDays'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'sureClick'");
    view2131231151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sureClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseDateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.mCenterTitle = null;
    target.mTVInDate = null;
    target.mTVInWeek = null;
    target.mTVOutDate = null;
    target.mTVOutWeek = null;
    target.mTVDays = null;
    target.mRecyclerView = null;

    view2131231151.setOnClickListener(null);
    view2131231151 = null;

    super.unbind();
  }
}
