/*
 * Connects ReleaseHousesFiveActivity's title and RecyclerView fields and its next-button handler
 * to the layout, and disconnects them on unbind. The constructor finds each required view by id
 * and assigns it into the activity, then wires a listener that forwards taps to nextClick. unbind
 * nulls the fields and removes the listener before the base binding runs its own cleanup.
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

public class ReleaseHousesFiveActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReleaseHousesFiveActivity target;

  private View nextView;

  @UiThread
  public ReleaseHousesFiveActivity_ViewBinding(ReleaseHousesFiveActivity target) {
    // The decor view is the search root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseHousesFiveActivity_ViewBinding(final ReleaseHousesFiveActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    // The activity uses this RecyclerView only after the network data arrives, but it is bound
    // here up front.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'nextClick'");
    nextView = view;
    // Debounced, so repeated quick taps run nextClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseHousesFiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    target.mCenterTitle = null;
    target.mRecyclerView = null;

    // The listener is detached so the button no longer holds the activity after unbinding.
    nextView.setOnClickListener(null);
    nextView = null;

    super.unbind();
  }
}
