/*
 * Binds the four views OrderPayDetailActivity uses on top of what BaseActivity_ViewBinding binds,
 * and releases them on unbind.
 */
package com.sun.basedemo.personSub.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity_ViewBinding;

public class OrderPayDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OrderPayDetailActivity target;

    @UiThread
    public OrderPayDetailActivity_ViewBinding(OrderPayDetailActivity target) {
        // Views are looked up under the activity window's decor view, so the content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPayDetailActivity_ViewBinding(OrderPayDetailActivity target, View source) {
        // The base class binds its own fields before the fields below are looked up.
        super(target, source);
        this.target = target;

        target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
        target.mTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTotalMoney'", TextView.class);
        target.mDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDesc'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderPayDetailActivity target = this.target;
        // Nulling target on the first call makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCenterTitle = null;
        target.mTotalMoney = null;
        target.mDesc = null;
        target.mRecyclerView = null;

        // This class's fields are cleared first; the base binding's unbind runs last.
        super.unbind();
    }
}
