/*
 * Runs the check-in and check-out step of releasing a house: the user picks check-in and check-out
 * hours and, optionally, a minimum and maximum stay. setUpView reads the ReleaseHousesBean passed
 * from the previous step, fills the hour and day lists, and attaches a picker to each of the four
 * rows. Each picker only writes the chosen string into its row. nextClick requires both times.
 * setReleaseHousesBean then turns the row strings into minutes and night counts on the bean, and
 * the bean is handed to the next step.
 */
package com.sun.basedemo.personSub.releaseHouses;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.intf.ClickListener;
import com.sun.basedemo.manager.UIManager;
import com.sun.basedemo.personSub.releaseHouses.bean.ReleaseHousesBean;
import com.sun.basedemo.utils.ToastUtil;
import com.sun.basedemo.view.CustomItemView;

import java.util.ArrayList;
import java.util.List;

public class ReleaseHousesSevenActivity extends BaseActivity {


    @BindView(R.id.center_title)
    TextView mCenterTitle;
    @BindView(R.id.civ_in_time)
    CustomItemView mCIVInDays;
    @BindView(R.id.civ_out_time)
    CustomItemView mCIVOutDays;
    @BindView(R.id.civ_least_days)
    CustomItemView mCIVLeastDays;
    @BindView(R.id.civ_most_days)
    CustomItemView mCIVMostDays;

    private ReleaseHousesSevenActivity mContext;
    /**
     * Taken from the "release_houses_bean" extra, so the step that opens this activity must supply
     * it; it is written to in setReleaseHousesBean.
     */
    private ReleaseHousesBean mReleaseHousesBean;
    /**
     * Hour choices whose first two characters are the hour digits, which setReleaseHousesBean
     * relies on when it parses them.
     */
    private List<String> mTimeList;
    /**
     * Stay-length choices; the leading "无" entry is stored as 0, the same as a row left empty.
     */
    private List<String> mDayList;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_release_houses_seven);
    }

    @Override
    public void setModel() {

    }

    @Override
    public void setUpView() {
        mContext = this;
        mCenterTitle.setText(R.string.release_houses_title7);
        mReleaseHousesBean = getIntent().getParcelableExtra("release_houses_bean");
        // The lists are filled before any picker can open, because each click listener reads these
        // fields when tapped.
        setData();
        setClick();
    }

    private void setClick() {
        // The check-in and check-out rows share mTimeList, and the least-days and most-days rows
        // share mDayList.
        mCIVInDays.setClickListener(new ClickListener() {
            @Override
            public void click() {
                SinglePicker singlePicker = new SinglePicker<String>(mContext, mTimeList);
                singlePicker.setCanLoop(false);
                singlePicker.setOnItemPickListener(new OnItemPickListener() {
                    @Override
                    public void onItemPicked(int index, Object item) {
                        // Only the displayed text is kept; the text is parsed into numbers when
                        // the user taps next.
                        mCIVInDays.setRightText(item.toString());
                    }
                });
                singlePicker.show();
            }
        });
        mCIVOutDays.setClickListener(new ClickListener() {
            @Override
            public void click() {
                SinglePicker singlePicker = new SinglePicker<String>(mContext, mTimeList);
                singlePicker.setCanLoop(false);
                singlePicker.setOnItemPickListener(new OnItemPickListener() {
                    @Override
                    public void onItemPicked(int index, Object item) {
                        mCIVOutDays.setRightText(item.toString());
                    }
                });
                singlePicker.show();
            }
        });
        mCIVLeastDays.setClickListener(new ClickListener() {
            @Override
            public void click() {
                SinglePicker singlePicker = new SinglePicker<String>(mContext, mDayList);
                singlePicker.setCanLoop(false);
                singlePicker.setOnItemPickListener(new OnItemPickListener() {
                    @Override
                    public void onItemPicked(int index, Object item) {
                        mCIVLeastDays.setRightText(item.toString());
                    }
                });
                singlePicker.show();
            }
        });
        mCIVMostDays.setClickListener(new ClickListener() {
            @Override
            public void click() {
                SinglePicker singlePicker = new SinglePicker<String>(mContext, mDayList);
                singlePicker.setCanLoop(false);
                singlePicker.setOnItemPickListener(new OnItemPickListener() {
                    @Override
                    public void onItemPicked(int index, Object item) {
                        mCIVMostDays.setRightText(item.toString());
                    }
                });
                singlePicker.show();
            }
        });
    }

    private void setData() {
        // New lists are made on each call, so calling this twice does not duplicate entries.
        mTimeList = new ArrayList<>();
        mDayList = new ArrayList<>();
        mTimeList.add("01:00");
        mTimeList.add("02:00");
        mTimeList.add("03:00");
        mTimeList.add("04:00");
        mTimeList.add("05:00");
        mTimeList.add("06:00");
        mTimeList.add("07:00");
        mTimeList.add("08:00");
        mTimeList.add("09:00");
        mTimeList.add("10:00");
        mTimeList.add("11:00");
        mTimeList.add("12:00");
        mTimeList.add("13:00");
        mTimeList.add("14:00");
        mTimeList.add("15:00");
        mTimeList.add("16:00");
        mTimeList.add("17:00");
        mTimeList.add("18:00");
        mTimeList.add("19:00");
        mTimeList.add("20:00");
        mTimeList.add("21:00");
        mTimeList.add("22:00");
        mTimeList.add("23:00");
        // The last entry, "24:00", becomes 1440 minutes when parsed.
        mTimeList.add("24:00");

        mDayList.add("无");
        mDayList.add("1");
        mDayList.add("2");
        mDayList.add("3");
        mDayList.add("4");
        mDayList.add("5");
        mDayList.add("6");
        mDayList.add("7");
        mDayList.add("8");
        mDayList.add("9");
        mDayList.add("10");
        mDayList.add("11");
        mDayList.add("12");
        mDayList.add("13");
        mDayList.add("14");
        mDayList.add("15");
        mDayList.add("16");
        mDayList.add("17");
        mDayList.add("18");
        mDayList.add("19");
        mDayList.add("20");
        mDayList.add("21");
        mDayList.add("22");
        mDayList.add("23");
        mDayList.add("24");
        mDayList.add("25");
        mDayList.add("26");
        mDayList.add("27");
        mDayList.add("28");
        mDayList.add("29");
        mDayList.add("30");
        // After 30 the choices step by 30 days up to 330, then end at 365.
        mDayList.add("60");
        mDayList.add("90");
        mDayList.add("120");
        mDayList.add("150");
        mDayList.add("180");
        mDayList.add("210");
        mDayList.add("240");
        mDayList.add("270");
        mDayList.add("300");
        mDayList.add("330");
        mDayList.add("365");
    }

    @OnClick(R.id.tv_next)
    public void nextClick() {
        // Only the two times are checked; the least and most day rows may stay empty.
        if (TextUtils.isEmpty(mCIVInDays.getRightText())) {
            ToastUtil.showToast(mContext.getResources().getString(R.string.toast_release_houses12));
        } else if (TextUtils.isEmpty(mCIVOutDays.getRightText())) {
            ToastUtil.showToast(mContext.getResources().getString(R.string.toast_release_houses13));
        } else {
            setReleaseHousesBean();
            UIManager.getInstance().showReleaseHousesEightActivity(mContext, mReleaseHousesBean);
        }
    }

    private void setReleaseHousesBean() {
        // substring(0, 2) takes the hour, so "14:00" gives 14 * 60 = 840 minutes.
        mReleaseHousesBean.checkInTimeForMinute = Integer.parseInt(mCIVInDays.getRightText().substring(0, 2)) * 60;
        mReleaseHousesBean.checkOutTimeForMinute = Integer.parseInt(mCIVOutDays.getRightText().substring(0, 2)) * 60;
        // 0 stands for both an unpicked row and the "无" choice.
        int leastDays = 0;
        int mostDays = 0;

        if (!TextUtils.isEmpty(mCIVLeastDays.getRightText()) && !mCIVLeastDays.getRightText().equals("无")) {
            // A numeric choice such as "90" is stored as 90 nights.
            leastDays = Integer.parseInt(mCIVLeastDays.getRightText());
        }
        if (!TextUtils.isEmpty(mCIVMostDays.getRightText()) && !mCIVMostDays.getRightText().equals("无")) {
            mostDays = Integer.parseInt(mCIVMostDays.getRightText());
        }
        mReleaseHousesBean.minNight = leastDays;
        mReleaseHousesBean.maxNight = mostDays;
    }
}
