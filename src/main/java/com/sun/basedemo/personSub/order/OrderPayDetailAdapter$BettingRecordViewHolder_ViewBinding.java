/*
 * Binds the four text views of one fee row to a BettingRecordViewHolder from that row's inflated
 * view, and clears them on unbind.
 */
package com.sun.basedemo.personSub.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sun.basedemo.R;

public class OrderPayDetailAdapter$BettingRecordViewHolder_ViewBinding implements Unbinder {
    private OrderPayDetailAdapter.BettingRecordViewHolder target;

    @UiThread
    public OrderPayDetailAdapter$BettingRecordViewHolder_ViewBinding(OrderPayDetailAdapter.BettingRecordViewHolder target, View source) {
        this.target = target;

        // Each lookup searches only inside source and fails on a missing id or a view of another
        // type.
        target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", TextView.class);
        target.mDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_money_desc1, "field 'mDesc1'", TextView.class);
        target.mDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_money_desc2, "field 'mDesc2'", TextView.class);
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mMoney'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderPayDetailAdapter.BettingRecordViewHolder target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDate = null;
        target.mDesc1 = null;
        target.mDesc2 = null;
        target.mMoney = null;
    }
}
