/*
 * Hosts a two-tab order screen. Tapping either tab swaps that tab's fragment into the fl_frame
 * container and recolours the two indicator views so the chosen tab is highlighted. Each fragment
 * is created on first use. The base class drives setContent, setModel and setUpView, and setUpView
 * opens the first tab. The view binding wires taps on ll_tab1 and ll_tab2 to tab1 and tab2.
 */
package com.sun.basedemo.personSub.order;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;

public class OrderListActivity extends BaseActivity {
    @BindView(R.id.center_title)
    TextView mCenterTitle;

    @BindView(R.id.view_tab1)
    View mViewTab1;
    @BindView(R.id.view_tab2)
    View mViewTab2;

    /**
     * Each fragment is built once and then reused, so returning to a tab puts the same instance,
     * with its loaded list, back into the container.
     */
    private OrderListFragment1 mFragment1;
    private OrderListFragment2 mFragment2;
    private OrderListActivity mContext;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_order_list);
    }

    @Override
    public void setModel() {
        mContext = this;
    }

    @Override
    public void setUpView() {
        mCenterTitle.setText(R.string.order_list_title);
        mContext = this;
        setFragment1();
    }

    @OnClick(R.id.ll_tab1)
    public void tab1(){
        setFragment1();
    }

    @OnClick(R.id.ll_tab2)
    public void tab2(){
        setFragment2();
    }

    /**
     * Each call replaces whatever fragment fl_frame holds, so only one tab is attached at a time.
     * commit only schedules the transaction, so the swap happens after this method returns, while
     * the tab colours change at once.
     */
    private void setFragment1(){
        if (mFragment1 == null) {
            mFragment1 = new OrderListFragment1();
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.fl_frame, mFragment1);
        fragmentTransaction.commit();
        setViewTabStyle(true);
    }

    private void setFragment2(){
        if (mFragment2 == null) {
            mFragment2 = new OrderListFragment2();
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.fl_frame, mFragment2);
        fragmentTransaction.commit();
        setViewTabStyle(false);
    }

    /**
     * true paints tab 1's indicator color_FD3F57 and tab 2's color_ffffff, and false swaps the
     * two. Colours are read through mContext, which setUpView assigns before its first call here.
     */
    private void setViewTabStyle(boolean isViewTab1){
        if (isViewTab1){
            mViewTab1.setBackgroundColor(mContext.getResources().getColor(R.color.color_FD3F57));
            mViewTab2.setBackgroundColor(mContext.getResources().getColor(R.color.color_ffffff));
        }else {
            mViewTab1.setBackgroundColor(mContext.getResources().getColor(R.color.color_ffffff));
            mViewTab2.setBackgroundColor(mContext.getResources().getColor(R.color.color_FD3F57));
        }
    }
}
