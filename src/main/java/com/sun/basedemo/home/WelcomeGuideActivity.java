/*
 * Shows a three-page image guide in a ViewPager while a four-second countdown runs in the skip
 * text. The guide ends either when the countdown finishes or when the skip text is tapped, and
 * both paths open the home screen and finish this activity. The timer is created with the
 * instance, started in setUpView, and cancelled on skip and in onDestroy.
 */
package com.sun.basedemo.home;

import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.manager.UIManager;

import java.util.ArrayList;
import java.util.List;

public class WelcomeGuideActivity extends BaseActivity {

    /**
     * Drawable ids for the guide pages, shown in this order; one ImageView is built for each.
     */
    private static final int[] pics = { R.drawable.guide_1, R.drawable.guide_2,R.drawable.guide_3};

    @BindView(R.id.vp_guide)
    ViewPager viewPager;

    @BindView(R.id.btn_enter)
    Button startBtn;

    @BindView(R.id.tv_finish)
    TextView mFinish;

    private List<ImageView> views;
    private WelcomeGuideViewPagerAdapter adapter;

    @Override
    public void setModel() {

    }

    @Override
    public void setContent() {
        setContentView(R.layout.activity_welcome_guide);
    }

    @Override
    public void setUpView() {
        views = new ArrayList<>();

        // The timer field is built by its initializer when the instance is created, so it already
        // exists here.
        mCountDownTimer.start();

        /**
         * 初始化几张图片
         */
        for(int i = 0; i < pics.length; i ++){
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(pics[i]);
            // FIT_XY stretches each picture to fill the page, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            views.add(imageView);
        }
        /**
         * 设置数据源
         */
        adapter = new WelcomeGuideViewPagerAdapter(views);
        viewPager.setAdapter(adapter);//设置数据

        mFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCountDownTimer != null) {
                    // Cancelling first stops onFinish from opening home a second time.
                    mCountDownTimer.cancel();
                }
                UIManager.getInstance().showHomeActivity(WelcomeGuideActivity.this, 0, 0);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the guide (back) must not open home when the countdown ends later.
        mCountDownTimer.cancel();
    }

    private CountDownTimer mCountDownTimer = new CountDownTimer(4000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, rounded down by integer division: 2500 ms shows "2s".
            mFinish.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            UIManager.getInstance().showHomeActivity(WelcomeGuideActivity.this, 0, 0);
            finish();
        }
    };
}
