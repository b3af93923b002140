/*
 * Connects a PersonFragment to the views of its inflated layout. The constructor looks up each
 * view by id, stores it in the fragment's fields, and gives five views debounced click listeners
 * that call the fragment's handler methods. Views that only carry a listener are also kept here,
 * so unbind can detach them later. The constructor must run after the layout exists. unbind
 * reverses every assignment and listener and may run only once, since a second call finds target
 * null and throws.
 */
package com.sun.basedemo.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sun.basedemo.R;
import com.sun.basedemo.view.CustomItemView;

/**
 * 我的
 */
public class PersonFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are gone.
     */
    private PersonFragment target;

    /**
     * Views that hold click listeners, kept so unbind can remove each listener; the last three are
     * not stored in any fragment field.
     */
    private View rightIconView;
    private View userIconView;
    private View myOrderView;
    private View myCommentView;
    private View myScanView;

    @UiThread
    public PersonFragment_ViewBinding(final PersonFragment target, View source) {
        this.target = target;

        // Each required lookup fails at bind time with an error quoting the description string
        // when the id is missing or the view has another type, so a layout change surfaces here
        // rather than as a later null.
        target.mLeftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'mLeftIcon'", ImageView.class);
        target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
        // One lookup serves both the field and the click handler, so the same view object is cast
        // into mRightIcon and given the listener.
        View view = Utils.findRequiredView(source, R.id.right_icon, "field 'mRightIcon' and method 'settingClick'");
        target.mRightIcon = Utils.castView(view, R.id.right_icon, "field 'mRightIcon'", ImageView.class);
        rightIconView = view;
        // A tap arriving before the previous tap has been handled is dropped, so settingClick does
        // not fire several times in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settingClick();
            }
        });


        // The assignment inside the call reuses the local view, so userIconView gets the user icon
        // view rather than the right icon.
        target.mUserIcon = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'mUserIcon' and method 'userIconClick'"), R.id.iv_user_icon, "field 'mUserIcon'", ImageView.class);
        userIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userIconClick();
            }
        });


        target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
        target.mCIVPersonIntegral = Utils.findRequiredViewAsType(source, R.id.civ_person_integral, "field 'mCIVPersonIntegral'", CustomItemView.class);
        target.mCIVPersonTenant = Utils.findRequiredViewAsType(source, R.id.civ_person_tenant, "field 'mCIVPersonTenant'", CustomItemView.class);
        target.mCIVPersonKeFu = Utils.findRequiredViewAsType(source, R.id.civ_person_kefu, "field 'mCIVPersonKeFu'", CustomItemView.class);
        target.mCIVPersonHelp = Utils.findRequiredViewAsType(source, R.id.civ_person_help, "field 'mCIVPersonHelp'", CustomItemView.class);
        target.mCIVPersonHousesList = Utils.findRequiredViewAsType(source, R.id.civ_person_houses_list, "field 'mCIVPersonHousesList'", CustomItemView.class);

        //我的订单点击
        myOrderView = Utils.findRequiredView(source, R.id.ll_my_order, "method 'myOrderClick'");
        myOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOrderClick();
            }
        });

        //我的评价点击
        myCommentView = Utils.findRequiredView(source, R.id.ll_my_comment, "method 'myCommentClick'");
        myCommentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myCommentClick();
            }
        });

        //我的浏览点击
        myScanView = Utils.findRequiredView(source, R.id.ll_my_scan, "method 'myScanClick'");
        myScanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myScanClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonFragment target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mLeftIcon = null;
            target.mCenterTitle = null;
            target.mRightIcon = null;
            target.mUserIcon = null;
            target.mUserName = null;
            target.mCIVPersonIntegral = null;
            target.mCIVPersonTenant = null;
            target.mCIVPersonKeFu = null;
            target.mCIVPersonHelp = null;
            target.mCIVPersonHousesList = null;
            // Listeners are removed before the references are dropped, so the views no longer call
            // into the fragment through the anonymous listeners.
            rightIconView.setOnClickListener(null);
            rightIconView = null;
            userIconView.setOnClickListener(null);
            userIconView = null;
            myOrderView.setOnClickListener(null);
            myOrderView = null;
            myCommentView.setOnClickListener(null);
            myCommentView = null;
            myScanView.setOnClickListener(null);
            myScanView = null;
        }
    }
}
