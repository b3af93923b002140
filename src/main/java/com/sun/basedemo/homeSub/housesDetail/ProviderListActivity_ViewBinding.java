/*
 * Binds the title text and recycler view of ProviderListActivity to their fields by id, on top of
 * what the base activity binding binds, and clears them on unbind.
 */
package com.sun.basedemo.homeSub.housesDetail;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity_ViewBinding;

public class ProviderListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProviderListActivity target;

  @UiThread
  public ProviderListActivity_ViewBinding(ProviderListActivity target) {
    // Searches the whole window, so it can only find the views once setContentView has set the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProviderListActivity_ViewBinding(ProviderListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProviderListActivity target = this.target;
    // A second unbind throws here. This class clears its own fields before super.unbind clears the
    // base ones.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitle = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
