/*
 * Hosts four pages in a NoScrollViewPager behind a bottom tab bar, and exits when back is pressed
 * twice quickly. setUpView fills the fragment list in page-index order, attaches the adapter, then
 * styles the Home tab and shows page 0. Each tab click first resets all four tabs to the grey
 * unselected look through clearSelection. It then highlights the tapped tab's icon and label and
 * moves the pager to that index. mExitTime is the only state kept between back presses.
 */
package com.sun.basedemo.home;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.manager.ScreenManager;
import com.sun.basedemo.utils.ToastUtil;
import com.sun.basedemo.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.main_vp)
    NoScrollViewPager mMainVp;
    /**
     * Each tab is an icon and label pair, and clearSelection and tabClick always restyle both
     * halves together.
     */
    @BindView(R.id.home_image)
    ImageView mHomeImage;
    @BindView(R.id.home_text)
    TextView mHomeText;
    @BindView(R.id.collection_image)
    ImageView mCollectionImage;
    @BindView(R.id.collection_text)
    TextView mCollectionText;
    @BindView(R.id.message_image)
    ImageView mMessageImage;
    @BindView(R.id.message_text)
    TextView mMessageText;
    @BindView(R.id.person_image)
    ImageView mPersonImage;
    @BindView(R.id.person_text)
    TextView mPersonText;

    /**
     * These are pager positions and must match the add order in setUpView (Home 0, Collection 1,
     * Message 2, Person 3), because setCurrentItem takes a position.
     */
    private static final int HOME = 0x00;
    private static final int COLLECTION = 0x01;
    private static final int MESSAGE = 0x02;
    private static final int PERSON = 0x03;

    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Starting at 0 makes the first press always show the hint, since the elapsed time then far
     * exceeds 2000 ms.
     */
    private long mExitTime = 0;     //屏幕退出时间

    @Override
    public void setContent() {
        setContentView(R.layout.activity_home);
    }

    @Override
    public void setModel() {

    }

    @Override
    public void setUpView() {
        mFragmentList.add(new HomeFragment());
        mFragmentList.add(new CollectionFragment());
        mFragmentList.add(new MessageFragment());
        mFragmentList.add(new PersonFragment());

        HomeAdapter homeAdapter = new HomeAdapter(getSupportFragmentManager(), mFragmentList);
        mMainVp.setAdapter(homeAdapter);
        // A limit of 3 with four pages keeps every other page's view alive when switching tabs,
        // instead of destroying pages more than one position away.
        mMainVp.setOffscreenPageLimit(3);
        // The listener callbacks below are empty, so tab styling changes only in tabClick and in
        // the default selection here.
        mMainVp.setOnPageChangeListener(this);

        //默认首页
        clearSelection();
        // This applies the same styling as the ll_home case of tabClick, set directly because no
        // click has happened yet.
        mHomeImage.setImageResource(R.drawable.home_home_selected);
        mHomeText.setTextColor(getResources().getColor(R.color.color_FF4081));
        mMainVp.setCurrentItem(HOME);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 底部选择菜单点击事件
     */
    @OnClick({R.id.ll_home, R.id.ll_collection, R.id.ll_message, R.id.ll_person})
    public void tabClick(View view) {
        //先将所有的选择清空
        clearSelection();
        //根据所点击的位置，设置选中；
        switch (view.getId()) {
            case R.id.ll_home://首页
                mHomeImage.setImageResource(R.drawable.home_home_selected);
                mHomeText.setTextColor(getResources().getColor(R.color.color_FF4081));
                mMainVp.setCurrentItem(HOME);
                break;
            case R.id.ll_collection://收藏页面
                mCollectionImage.setImageResource(R.drawable.home_collection_selected);
                mCollectionText.setTextColor(getResources().getColor(R.color.color_FF4081));
                mMainVp.setCurrentItem(COLLECTION);
                break;
            case R.id.ll_message://消息页面
                mMessageImage.setImageResource(R.drawable.home_message_selected);
                mMessageText.setTextColor(getResources().getColor(R.color.color_FF4081));
                mMainVp.setCurrentItem(MESSAGE);
                break;
            case R.id.ll_person://个人页面
                mPersonImage.setImageResource(R.drawable.home_person_selected);
                mPersonText.setTextColor(getResources().getColor(R.color.color_FF4081));
                mMainVp.setCurrentItem(PERSON);
                break;
            // An unmatched id would leave every tab grey after clearSelection; the @OnClick list
            // limits callers to the four handled ids.
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 统一清除菜单选中样式
     */
    private void clearSelection() {
        mHomeImage.setImageResource(R.drawable.home_home);
        mHomeText.setTextColor(getResources().getColor(R.color.color_999999));
        mMessageImage.setImageResource(R.drawable.home_message);
        mMessageText.setTextColor(getResources().getColor(R.color.color_999999));
        mCollectionImage.setImageResource(R.drawable.home_collection);
        mCollectionText.setTextColor(getResources().getColor(R.color.color_999999));
        mPersonImage.setImageResource(R.drawable.home_person);
        mPersonText.setTextColor(getResources().getColor(R.color.color_999999));
    }

    @Override
    public void onBackPressed() {
        // Example: a press at time t shows the toast and stores t; a press at t+1500 ms exits; a
        // press at t+2500 ms instead shows the toast again and stores the new time.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtil.showToast("再按一次退出");
            mExitTime = System.currentTimeMillis();
        } else {
            // Pops every activity held by ScreenManager, then System.exit(0) ends the process, so
            // nothing after this branch runs.
            ScreenManager.getInstance().popAllActivity();
            System.exit(0);
        }
    }
}
