/*
 * Lets the user pick a check-in and check-out day from a twelve-month calendar, and returns the
 * range, the night count and a nightly price to the caller. setUpView builds the month grid with
 * today to tomorrow preselected, then asks the server for the house's calendar. The reply reaches
 * the handler, which merges server prices and unavailable days into the grid and only then
 * attaches the adapter. Taps alternate between choosing check-in and check-out, recoloring cells
 * through shared bgStaute values and refusing ranges that cross unavailable nights. The confirm
 * button scans the chosen nights for a price and finishes with the result intent.
 */
package com.sun.basedemo.homeSub.housesDetail;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.intf.ItemClickListener2;
import com.sun.basedemo.network.NetworkManager;
import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.houses.bean.HousesCalendarBean;
import com.sun.basedemo.network.subscribers.ProgressSubscriber;
import com.sun.basedemo.network.subscribers.SubscriberOnErrorListener;
import com.sun.basedemo.network.subscribers.SubscriberOnNextListener;
import com.sun.basedemo.utils.Constants;
import com.sun.basedemo.utils.DateUtil;
import com.sun.basedemo.utils.MoneyUtil;
import com.sun.basedemo.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 选择日期
 */
public class ChooseHousesDateActivity extends BaseActivity {

    @Override
    public void setContent() {
        setContentView(R.layout.activity_choose_date);
    }

    @Override
    public void setModel() {

    }

    @BindView(R.id.center_title)
    TextView mCenterTitle;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_days)
    TextView mTVDays;
    @BindView(R.id.tv_in_date)
    TextView mTVInDate;
    @BindView(R.id.tv_in_week)
    TextView mTVInWeek;
    @BindView(R.id.tv_out_date)
    TextView mTVOutDate;
    @BindView(R.id.tv_out_week)
    TextView mTVOutWeek;

    private ChooseHousesDateActivity mContext;
    private ChooseHousesDateAdapter mAdapter;
    /**
     * One entry per month, in order from the current month; cell ids keep increasing across
     * months, so an id range picks out a span of days even across month boundaries.
     */
    private List<ChooseHousesCalendarBean> mList;
    /**
     * Server calendar entries; null until a successful reply, and getResultData does nothing while
     * it is null or empty.
     */
    private List<HousesCalendarBean> mHousesCalendarBeanList;
    /**
     * Default nightly price from the intent, given to every day cell that has no server entry.
     */
    private BigDecimal mPrice;
    /**
     * Check-in and check-out as year, two-digit month and two-digit day; the month is one-based
     * once setDate or setDateAndWeek has written them.
     */
    private String mDateIn, mDateOut;
    /**
     * Cell ids of check-in and check-out; sureClick prices the nights in the half-open id range
     * from mDateInId up to mDateOutId.
     */
    private int mDateInId, mDateOutId;
    private int mDays;
    private boolean mTag = true;    // true 时下次点击选择入住日期，否则选择离店日期
    /**
     * Month index of the anchor cell that the next check-out tap is compared with; it is -1 before
     * the first tap, so the preselected default range has no anchor.
     */
    private int mPos = -1;
    private int mSubPos = -1;
    /**
     * Cell id of the anchor, set only when a tap chooses check-in; it bounds the cells marked as
     * inside the range.
     */
    private int mDayBeanId = -1;
    private String mMessage;
    /**
     * Start value for the price scan in sureClick; if no priced night falls in the range, it is
     * returned as is.
     */
    private BigDecimal mResultPrice = new BigDecimal(1000000);
    /**
     * Cleared when any chosen night carries a server price instead of the default.
     */
    private boolean mResultPriceIsSame = true;

    @Override
    public void setUpView() {
        mContext = this;
        mCenterTitle.setText(R.string.home_choose_date_title);

        // Both extras are read from the starting intent; the price must parse as a BigDecimal, and
        // mPrice has to be set before createCalendarData because every day cell copies it.
        String price = getIntent().getStringExtra("choose_houses_date_price");
        int houseId = getIntent().getIntExtra("choose_houses_date_id", 0);
        mPrice = new BigDecimal(price);
        mList = createCalendarData();
        // The grid exists now, but the RecyclerView is only filled after a successful reply
        // arrives through the handler; on failure only a toast is shown.
        getData(houseId);

    }

    /**
     * Requests the calendar for houseId and hands each outcome to the handler: message 1000 after
     * storing the data, or 1001 after setting mMessage, so the UI work runs in handleMessage.
     */
    private void getData(int houseId) {
        NetworkManager.getInstance().housesCalendarService(new ProgressSubscriber<>(mContext,
                new SubscriberOnNextListener<NetworkResult<List<HousesCalendarBean>>>() {
                    @Override
                    public void onNext(NetworkResult<List<HousesCalendarBean>> networkResult) {
                        if (networkResult.isSuccess()) {
                            mHousesCalendarBeanList = networkResult.getData();
                            handler.sendEmptyMessage(1000);
                        } else {
                            mMessage = networkResult.getMessage();
                            handler.sendEmptyMessage(1001);
                        }
                    }
                }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                mMessage = e.getMessage();
                handler.sendEmptyMessage(1001);
            }
        }, true, mContext.getResources().getString(R.string.loading)), houseId);
    }

    /**
     * Overlays the server calendar on the locally built grid. For every day cell it builds two
     * keys: date, with the month raised to one-based and matched against the server's dateString
     * with dashes removed, and tempDate, which keeps the zero-based month that getToday needs.
     * Example: yearAndMonth "YYYY08" and day "5" give date "YYYY0905" and tempDate "YYYY0805".
     * Only cells from today on are overwritten: they stop using the default price, copy the server
     * fields, and server status 0 or 2 marks them unavailable (4).
     */
    private void getResultData() {
        if (mList == null || mList.size() <= 0 || mHousesCalendarBeanList == null || mHousesCalendarBeanList.size() <= 0) {
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            String yearAndMonth = mList.get(i).yearAndMonth;
            List<ChooseHousesCalendarBean.DayBean> dayBeanList = mList.get(i).dayBeanList;
            for (int j = 0; j < dayBeanList.size(); j++) {
                ChooseHousesCalendarBean.DayBean dayBean = dayBeanList.get(j);

                String date = yearAndMonth;
                String tempDate = yearAndMonth;

                String year = date.substring(0, 4);
                String month = date.substring(4, 6);
                // yearAndMonth holds Calendar's zero-based month, so "08" becomes 9 here.
                int monthResult = Integer.parseInt(month) + 1;
                date = monthResult < 10 ? (year + "0" + monthResult) : (year + monthResult);

                // Padding cells have an empty day and are skipped.
                if (!TextUtils.isEmpty(dayBean.day)) {
                    date = dayBean.day.length() == 1 ? (date + "0" + dayBean.day) : (date + dayBean.day);
                    tempDate = dayBean.day.length() == 1 ? (tempDate + "0" + dayBean.day) : (tempDate + dayBean.day);
                    // Each cell is compared with every server entry, so a later matching entry
                    // overwrites an earlier one.
                    for (int k = 0; k < mHousesCalendarBeanList.size(); k++) {
                        HousesCalendarBean housesCalendarBean = mHousesCalendarBeanList.get(k);
                        String serviceDate = housesCalendarBean.dateString.replace("-", "");
                        // getToday >= 0 covers today (0), tomorrow (100) and later days (1); past
                        // days keep their -1 state and the default data.
                        if (getToday(tempDate) >= 0 && TextUtils.equals(serviceDate, date)) {
                            dayBean.isUserDefaultData = false;
                            dayBean.data_id = housesCalendarBean.id;
                            dayBean.data_date = housesCalendarBean.date;
                            dayBean.data_dateString = housesCalendarBean.dateString;
                            dayBean.data_price = housesCalendarBean.price;
                            dayBean.data_unitId = housesCalendarBean.unitId;
                            dayBean.data_unitCalendarStatus = housesCalendarBean.unitCalendarStatus;
                            if (housesCalendarBean.unitCalendarStatus == 0 || housesCalendarBean.unitCalendarStatus == 2) {
                                dayBean.bgStaute = 4;
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * While mTag is false, a check-in has been picked with no check-out yet, so confirming is
     * refused; otherwise, including the untouched default of today to tomorrow, the range is
     * returned.
     */
    @OnClick(R.id.tv_sure)
    public void sureClick() {
        if (!mTag) {
            ToastUtil.showToast(R.string.home_choose_toast);
        } else {
            for (int i = 0; i < mList.size(); i++) {
                ChooseHousesCalendarBean chooseHousesCalendarBean = mList.get(i);
                List<ChooseHousesCalendarBean.DayBean> dayBeanList = chooseHousesCalendarBean.dayBeanList;
                for (int j = 0; j < dayBeanList.size(); j++) {
                    ChooseHousesCalendarBean.DayBean dayBean = dayBeanList.get(j);
                    // Day ids run in order across all months, padding cells included, so this id
                    // range covers the nights from check-in up to the check-out day, which is not
                    // spent there; padding cells have no price.
                    if (dayBean.id >= mDateInId && dayBean.id < mDateOutId && !TextUtils.isEmpty(dayBean.day)) {

                        if (!dayBean.isUserDefaultData) {
                            mResultPriceIsSame = false;
                        }

                        BigDecimal tempPrice;
                        if (dayBean.isUserDefaultData) {
                            tempPrice = dayBean.price;
                        } else {
                            tempPrice = dayBean.data_price;
                        }
                        // mResultPrice is replaced by this night's price whenever
                        // MoneyUtil.moneyComp(current, tempPrice) returns true, so after the scan
                        // it holds the value that comparison favours across the chosen nights.
                        mResultPrice = MoneyUtil.moneyComp(mResultPrice, tempPrice) ? tempPrice : mResultPrice;
                    }
                }
            }
            Intent intent = new Intent();
            // Example: a one-night default stay gives "YYYYMMDD-YYYYMMDD-1", with one-based months
            // as written by setDate or setDateAndWeek.
            intent.putExtra("home_result", mDateIn + "-" + mDateOut + "-" + mDays);
            intent.putExtra("houses_calendar_price_result", mResultPrice + "");
            intent.putExtra("houses_calendar_is_same_price_result", mResultPriceIsSame);
            setResult(Constants.HOME_DATE_RESULT_CODE, intent);
            finish();
        }
    }

    /**
     * mDateIn and mDateOut hold a zero-based month here, as written by createCalendarData, so the
     * month is raised by one for display and for DateUtil. The weekday string uses the unpadded
     * month, e.g. "YYYY-9-05". They are then stored back as a tap does: 1-based month, one night.
     */
    private void setDate() {
        String yearIn = mDateIn.substring(0, 4);
        String monthIn = mDateIn.substring(4, 6);
        String dayIn = mDateIn.substring(6, 8);

        String yearOut = mDateOut.substring(0, 4);
        String monthOut = mDateOut.substring(4, 6);
        String dayOut = mDateOut.substring(6, 8);

        // Parsing drops the leading zero, e.g. "08" becomes "8", before the month is raised.
        monthIn = Integer.parseInt(monthIn) + "";
        monthOut = Integer.parseInt(monthOut) + "";

        String realMonthIn = Integer.parseInt(monthIn) + 1 + "";
        String realMonthOut = Integer.parseInt(monthOut) + 1 + "";

        String weekMonthIn = realMonthIn;
        String weekMonthOut = realMonthOut;

        realMonthIn = Integer.parseInt(realMonthIn) < 10 ? ("0" + realMonthIn) : realMonthIn;
        realMonthOut = Integer.parseInt(realMonthOut) < 10 ? ("0" + realMonthOut) : realMonthOut;

        mTVInDate.setText(realMonthIn + "." + dayIn);
        mTVInWeek.setText(DateUtil.getWeekOfOneDay(yearIn + "-" + weekMonthIn + "-" + dayIn));

        mTVOutDate.setText(realMonthOut + "." + dayOut);
        mTVOutWeek.setText(DateUtil.getWeekOfOneDay(yearOut + "-" + weekMonthOut + "-" + dayOut));
        mDateIn = yearIn + realMonthIn + dayIn;
        mDateOut = yearOut + realMonthOut + dayOut;
        mDays = 1;
    }

    /**
     * Attaches the month list to the RecyclerView and handles day taps, where pos is the month
     * index and subPos is the cell index in that month, padding included. mTag decides whether a
     * tap picks check-in or check-out. It flips after every tap that gets through, while the early
     * returns for a repeated anchor tap, an unavailable check-in or a blocked range leave it
     * unchanged.
     */
    private void setRecycleView() {
        mAdapter = new ChooseHousesDateAdapter(mContext, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setItemClickListener2(new ItemClickListener2() {
            @Override
            public void click(View v, int pos, int subPos) {
                ChooseHousesCalendarBean.DayBean dayBean = mList.get(pos).dayBeanList.get(subPos);
                int dayBeanId = dayBean.id;
                // Tapping the anchor cell again does nothing and leaves mTag as it was.
                if (mPos == pos && mSubPos == subPos) {
                    return;
                }
                if (mTag) {
                    // Starting a new range wipes the old one: every other cell goes back to 0 and
                    // a 5 (unavailable day used as check-out) back to 4, while padding and past
                    // cells (-1) and unavailable ones (4) keep their state.
                    for (int i = 0; i < mList.size(); i++) {
                        List<ChooseHousesCalendarBean.DayBean> dayBeanList = mList.get(i).dayBeanList;
                        for (int j = 0; j < dayBeanList.size(); j++) {
                            ChooseHousesCalendarBean.DayBean dayBeanClear = dayBeanList.get(j);
                            if (dayBeanClear.bgStaute != -1 && dayBeanClear.bgStaute != 4) {
                                if (dayBeanClear.bgStaute == 5) {
                                    dayBeanClear.bgStaute = 4;
                                } else {
                                    dayBeanClear.bgStaute = 0;
                                }
                            }
                        }
                    }
                    // An unavailable day cannot be check-in; the toast is shown and mTag stays
                    // true, so the next tap again picks check-in.
                    if (dayBean.bgStaute == 4) {
                        ToastUtil.showToast(mContext.getResources().getString(R.string.toast_have_already_order1));
                        return;
                    } else {
                        dayBean.bgStaute = 1;
                    }
                    mAdapter.notifyDataSetChanged();
                    mSubPos = subPos;
                    mDayBeanId = dayBeanId;
                    // The tapped cell becomes the anchor that the following check-out tap is
                    // compared with.
                    mPos = pos;
                    setDateAndWeek(mTVInDate, mTVInWeek, 0, pos, subPos, dayBean);
                } else {
                    // A later month, or the same month and a later cell, puts the tap after
                    // check-in, so it becomes check-out; anything else falls to the branch that
                    // swaps the ends.
                    if (pos > mPos || (pos == mPos && subPos > mSubPos)) {
                        // Only nights from check-in up to the day before the tap are checked, so
                        // an unavailable day may still be the check-out day.
                        if (haveAlreadyOrderDay(mPos, mSubPos, pos, subPos)) {
                            ToastUtil.showToast(mContext.getResources().getString(R.string.toast_have_already_order));
                            return;
                        }
                        // Only months from the anchor to the tapped one can hold cells between the
                        // two ids.
                        for (int i = mPos; i <= pos; i++) {
                            List<ChooseHousesCalendarBean.DayBean> dayBeanList = mList.get(i).dayBeanList;
                            for (int j = 0; j < dayBeanList.size(); j++) {
                                ChooseHousesCalendarBean.DayBean dayBeanCenter = dayBeanList.get(j);
                                // Booked days between the ends stay 4 so that getDays still
                                // subtracts them; blank padding cells stay unmarked.
                                if (dayBeanCenter.id > mDayBeanId && dayBeanCenter.id < dayBeanId && dayBeanCenter.bgStaute != 4 && !TextUtils.isEmpty(dayBeanCenter.day)) {
                                    dayBeanCenter.bgStaute = 2;
                                }
                            }
                        }
                        // An unavailable check-out is marked 5 rather than 3, so getDays, called
                        // next, does not subtract it, and the next check-in tap restores it to 4.
                        if (dayBean.bgStaute == 4) {
                            dayBean.bgStaute = 5;
                        } else {
                            dayBean.bgStaute = 3;
                        }
                        mAdapter.notifyDataSetChanged();
                        setDateAndWeek(mTVOutDate, mTVOutWeek, getDays(mPos, mSubPos, pos, subPos), pos, subPos, dayBean);
                    } else {
                        // The tap is before check-in: it becomes the new check-in and the old
                        // anchor becomes check-out, after the same test for unavailable nights
                        // over the swapped range.
                        if (haveAlreadyOrderDay(pos, subPos, mPos, mSubPos)) {
                            ToastUtil.showToast(mContext.getResources().getString(R.string.toast_have_already_order));
                            return;
                        }
                        for (int i = pos; i <= mPos; i++) {
                            List<ChooseHousesCalendarBean.DayBean> dayBeanList = mList.get(i).dayBeanList;
                            for (int j = 0; j < dayBeanList.size(); j++) {
                                ChooseHousesCalendarBean.DayBean dayBeanCenter = dayBeanList.get(j);
                                // No cell here can be 4, because haveAlreadyOrderDay has just
                                // passed for the whole range from the tapped cell up to the
                                // anchor.
                                if (dayBeanCenter.id > dayBeanId && dayBeanCenter.id < mDayBeanId && !TextUtils.isEmpty(dayBeanCenter.day)) {
                                    dayBeanCenter.bgStaute = 2;
                                }
                            }
                        }
                        dayBean.bgStaute = 1;
                        // Check-in is written first because setDateAndWeek with 0 clears the
                        // check-out views, which the next call fills again.
                        setDateAndWeek(mTVInDate, mTVInWeek, 0, pos, subPos, dayBean);
                        ChooseHousesCalendarBean.DayBean dayBean1 = mList.get(mPos).dayBeanList.get(mSubPos);
                        dayBean1.bgStaute = 3;
                        setDateAndWeek(mTVOutDate, mTVOutWeek, getDays(pos, subPos, mPos, mSubPos), mPos, mSubPos, dayBean1);
                        // The anchor moves to the new check-in; mDayBeanId is not updated here,
                        // and the next tap chooses check-in, which sets all three again.
                        mPos = pos;
                        mSubPos = subPos;
                        mAdapter.notifyDataSetChanged();
                    }
                }
                mTag = !mTag;
            }
        });

    }

    /**
     * Tells whether any real day is unavailable (4) among ids from the check-in cell's up to, but
     * not including, the check-out cell's. Every month is scanned because ids are global; the
     * positions must be valid indexes into mList.
     */
    private boolean haveAlreadyOrderDay(int posIn, int subPosIn, int posOut, int subPosOut) {
        int inId = mList.get(posIn).dayBeanList.get(subPosIn).id;
        int outId = mList.get(posOut).dayBeanList.get(subPosOut).id;
        for (int i = 0; i < mList.size(); i++) {
            List<ChooseHousesCalendarBean.DayBean> dayBeanList = mList.get(i).dayBeanList;
            for (int j = 0; j < dayBeanList.size(); j++) {
                ChooseHousesCalendarBean.DayBean dayBean = dayBeanList.get(j);
                if (dayBean.id >= inId && dayBean.id < outId && !TextUtils.isEmpty(dayBeanList.get(j).day)) {
                    if (dayBeanList.get(j).bgStaute == 4) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Counts nights between two cells as the id difference minus the padding and unavailable cells
     * whose ids lie between them, ends included. Example: check-in on the last day of a month with
     * id 30, three padding cells 31 to 33 and check-out on the 1st with id 34 give 34 - 30 - 3 = 1
     * night.
     */
    private int getDays(int posIn, int subPosIn, int posOut, int subPosOut) {
        int inId = mList.get(posIn).dayBeanList.get(subPosIn).id;
        int outId = mList.get(posOut).dayBeanList.get(subPosOut).id;
        int tempDay = 0;
        for (int i = 0; i < mList.size(); i++) {
            List<ChooseHousesCalendarBean.DayBean> dayBeanList = mList.get(i).dayBeanList;
            for (int j = 0; j < dayBeanList.size(); j++) {
                ChooseHousesCalendarBean.DayBean dayBean = dayBeanList.get(j);
                if (dayBean.id >= inId && dayBean.id <= outId) {
                    if (TextUtils.isEmpty(dayBeanList.get(j).day)) {
                        tempDay++;
                    } else if (dayBeanList.get(j).bgStaute == 4) {
                        tempDay++;
                    }
                }
            }
        }
        return mList.get(posOut).dayBeanList.get(subPosOut).id - mList.get(posIn).dayBeanList
                .get(subPosIn).id - tempDay;
    }

    /**
     * Shows one end of the range: num 0 means the check-in end, and any other value the check-out
     * end with num nights. Every call updates the night label and mDays, formats the cell's date
     * as MM.DD with a one-based month, stores the date and cell id for sureClick, and derives the
     * weekday from the cell's position.
     */
    private void setDateAndWeek(TextView tvDate, TextView tvWeek, int num, int pos, int subPos,
                                ChooseHousesCalendarBean.DayBean dayBean) {
        mTVDays.setText(String.format(mContext.getResources().getString(R.string.home_choose_date_days),
                num));
        mDays = num;
        ChooseHousesCalendarBean calendarBean = mList.get(pos);
        // Pads single-digit days, e.g. "5" becomes "05".
        String day = dayBean.day.length() == 1 ? ("0" + dayBean.day) : dayBean.day;
        String year = calendarBean.yearAndMonth.substring(0, 4);
        String month = calendarBean.yearAndMonth.substring(4, 6);
        int monthResult = Integer.parseInt(month) + 1;
        month = monthResult < 10 ? ("0" + monthResult) : ("" + monthResult);
        tvDate.setText(month + "." + day);
        if (num == 0) {
            // The stored date keeps this one-based month, as setDate does for the default range.
            mDateIn = year + month + day;
            mDateInId = dayBean.id;
        } else {
            mDateOut = year + month + day;
            mDateOutId = dayBean.id;
        }
        String week = "";
        // Each month's row starts with as many padding cells as there are days before the 1st in a
        // Sunday-first week, so subPos mod 7 runs from 0 for Sunday to 6 for Saturday. Example: a
        // month whose 1st is a Wednesday has 3 padding cells, so day 1 sits at subPos 3 and gets
        // 星期三.
        switch (subPos % 7) {
            case 0:
                week = "星期日";
                break;
            case 1:
                week = "星期一";
                break;
            case 2:
                week = "星期二";
                break;
            case 3:
                week = "星期三";
                break;
            case 4:
                week = "星期四";
                break;
            case 5:
                week = "星期五";
                break;
            case 6:
                week = "星期六";
                break;
        }
        tvWeek.setText(week);
        // A new check-in invalidates any shown check-out until a later tap sets one.
        if (num == 0) {
            mTVOutDate.setText("");
            mTVOutWeek.setText("");
        }
    }


    /**
     * 创建日历数据
     */
    private List<ChooseHousesCalendarBean> createCalendarData() {
        // Builds the twelve months starting with the current one. Each month gets padding cells
        // for the weekdays before its 1st, then one cell per day, with ids counted from 1 and
        // never reset across months. Day cells get the default price and a state from getToday:
        // today is preselected as check-in (1), tomorrow as check-out (3), later days are free (0)
        // and earlier ones inactive (-1). Because cells are made in date order, today's check-in
        // is stored before tomorrow's cell calls setDate, which needs both dates.
        List<ChooseHousesCalendarBean> calendarBeanList = new ArrayList<>();
        List<String> monthMaxDayList = getListMonthMaxDay(12);
        int dayBeanId = 0;
        for (int i = 0; i < monthMaxDayList.size(); i++) {
            // Entries look like "YYYYMM.days" with a zero-based month, e.g. "YYYY01.29" for a leap
            // February.
            String[] monthMaxDayArr = monthMaxDayList.get(i).split("\\.");
            ChooseHousesCalendarBean calendarBean = new ChooseHousesCalendarBean();
            calendarBean.yearAndMonth = monthMaxDayArr[0];
            List<ChooseHousesCalendarBean.DayBean> dayBeanList = new ArrayList<>();
            int week = getWeek(monthMaxDayArr[0]);
            // getWeek returns 1 for Sunday through 7 for Saturday, so a month starting on a Sunday
            // gets no padding and one starting on a Saturday gets six cells.
            for (int j = 0; j < week - 1; j++) {
                ChooseHousesCalendarBean.DayBean dayBean = new ChooseHousesCalendarBean.DayBean();
                dayBeanId++;
                dayBean.id = dayBeanId;
                dayBean.day = "";
                dayBean.bgStaute = -1;
                dayBeanList.add(dayBean);
            }
            for (int j = 0; j < Integer.parseInt(monthMaxDayArr[1]); j++) {
                ChooseHousesCalendarBean.DayBean dayBean = new ChooseHousesCalendarBean.DayBean();
                dayBeanId++;
                dayBean.id = dayBeanId;
                dayBean.day = (j + 1) + "";
                dayBean.price = mPrice;
                dayBean.isUserDefaultData = true;

                StringBuilder date = new StringBuilder();
                if (j + 1 < 10) {
                    date.append(monthMaxDayArr[0]).append("0").append(j + 1);
                } else {
                    date.append(monthMaxDayArr[0]).append(j + 1);
                }
                // The key keeps the zero-based month of yearAndMonth, which is the form getToday
                // expects.
                int today = getToday(date.toString());
                if (today == 0) {
                    dayBean.isToday = true;
                    dayBean.bgStaute = 1;
                    String day = dayBean.day.length() == 1 ? ("0" + dayBean.day) : dayBean.day;
                    mDateIn = monthMaxDayArr[0] + day;
                    mDateInId = dayBean.id;
                } else if (today == 100) {
                    dayBean.bgStaute = 3;
                    String dayText = dayBean.day.length() == 1 ? ("0" + dayBean.day) : dayBean.day;
                    mDateOut = monthMaxDayArr[0] + dayText;
                    mDateOutId = dayBean.id;
                    setDate();
                } else if (today == 1) {
                    dayBean.bgStaute = 0;
                } else {
                    dayBean.bgStaute = -1;
                }
                dayBeanList.add(dayBean);
            }
            calendarBean.dayBeanList = dayBeanList;
            calendarBeanList.add(calendarBean);
        }
        return calendarBeanList;
    }


    /**
     * 判断日期和当前时间：0 今天，100 明天，-1 已过去，1 以后
     */
    private int getToday(String date) {
        // Both calendars share the current time of day, so equals holds only for the same date.
        // After the first check, current moves one day ahead: equals then means tomorrow, and
        // after() means a date before tomorrow that is not today, so a past one; any other date
        // keeps 1.
        int result = 1;
        Calendar current = Calendar.getInstance();
        // 复制当前时间，使两者只在年月日上不同
        Calendar c = (Calendar) current.clone();
        // The month from the string goes to Calendar.set unchanged, and Calendar months start at
        // 0, so "YYYY08dd" means September.
        c.set(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(4, 6)), Integer
                .parseInt(date.substring(6, 8)));

        if (current.equals(c)) {
            result = 0;
        } else {
            current.add(Calendar.DATE, 1);
            if (current.equals(c)) {
                result = 100;
            } else if (current.after(c)) {
                result = -1;
            }
        }
        return result;
    }


    /**
     * 获取当月一号是星期几
     */
    private int getWeek(String yearAndMonth) {
        // The month substring goes straight to Calendar.set, so it must be zero-based; the result
        // is Calendar.DAY_OF_WEEK, 1 for Sunday through 7 for Saturday.
        CharSequence year = yearAndMonth.subSequence(0, 4);
        CharSequence monty = yearAndMonth.subSequence(4, 6);
        Calendar c = Calendar.getInstance();
        c.set(Integer.parseInt(year.toString()), Integer.parseInt(monty.toString()), 1);
        return c.get(Calendar.DAY_OF_WEEK);
    }


    /***
     * 返回月份列表包括天
     */
    private List<String> getListMonthMaxDay(int monthCount) {
        // Lists monthCount months starting with the current one as "YYYYMM.days", with the month
        // zero-based and padded to two digits.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < monthCount; i++) {
            list.add(year + "." + month + ".1");
            // After index 11 the month wraps to 0 in the next year.
            if (++month == 12) {
                year++;
                month = 0;
            }
        }
        List<String> listResult = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String[] dateArr = list.get(i).split("\\.");
            // Day 1 is set so the calendar cannot roll into the next month, as the current
            // day-of-month could, e.g. 31 in a 30-day month.
            c.set(Integer.parseInt(dateArr[0]), Integer.parseInt(dateArr[1]), Integer.parseInt(dateArr[2]));
            int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            StringBuilder key = new StringBuilder();
            // Pads the zero-based month, so January becomes "00".
            if (Integer.parseInt(dateArr[1]) < 10) {
                key.append(dateArr[0]).append("0").append(dateArr[1]);
            } else {
                key.append(dateArr[0]).append(dateArr[1]);
            }
            listResult.add(key.append(".").append(days).toString());
        }
        return listResult;
    }

    /**
     * A Handler made with the no-argument constructor is tied to the looper of the thread that
     * creates the activity, so the merge and adapter setup run there rather than inside the
     * network callbacks.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1000 follows a successful reply: the merge runs first, so the adapter is built on
            // the merged data. 1001 shows the server or error message.
            switch (msg.what) {
                case 1000:
                    getResultData();
                    setRecycleView();
                    break;
                case 1001:
                    ToastUtil.showToast(mMessage);
                    break;
            }
        }
    };
}
