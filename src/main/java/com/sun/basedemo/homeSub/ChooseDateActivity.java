/*
 * Lets the user pick a check-in and check-out day from a twelve-month calendar starting at the
 * current month and returns them to the caller. createCalendarData builds one CalendarBean per
 * month, with blank cells padding each month so columns start on Sunday and ids running across all
 * cells; today and tomorrow start selected and setDate fills the header from them. The click
 * listener alternates, guided by mTag, between picking check-in and check-out, rewriting each
 * cell's bgStaute and calling setDateAndWeek, which updates the header, mDateIn or mDateOut and
 * mDays. sureClick returns the range once both ends are picked.
 */
package com.sun.basedemo.homeSub;

import android.content.Intent;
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
import com.sun.basedemo.utils.Constants;
import com.sun.basedemo.utils.DateUtil;
import com.sun.basedemo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChooseDateActivity extends BaseActivity {

    private ChooseDateActivity mContext;

    @BindView(R.id.center_title)
    TextView mCenterTitle;

    @BindView(R.id.tv_in_date)
    TextView mTVInDate;
    @BindView(R.id.tv_in_week)
    TextView mTVInWeek;
    @BindView(R.id.tv_out_date)
    TextView mTVOutDate;
    @BindView(R.id.tv_out_week)
    TextView mTVOutWeek;
    @BindView(R.id.tv_days)
    TextView mTVDays;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    private List<CalendarBean>mList;
    private ChooseDateAdapter mAdapter;

    /**
     * True when the next tap picks check-in, including at start when today and tomorrow are
     * preselected; false after a check-in tap while waiting for check-out.
     */
    private boolean mTag = true;
    /**
     * mPos and mSubPos locate the check-in cell as month index in mList and cell index in that
     * month, and mDayBeanId holds its id; all are -1 until the first tap.
     */
    private int mPos = -1;
    private int mDayBeanId = -1;
    /**
     * Dates as yyyyMMdd; createCalendarData briefly stores them with a 0-based month, but setDate
     * and setDateAndWeek always leave them with a 1-based month.
     */
    private String mDateIn;
    private String mDateOut;
    /**
     * Nights between check-in and check-out; 0 while only check-in is picked.
     */
    private int mDays;
    private int mSubPos = -1;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_choose_date);
    }

    @Override
    public void setModel() {

    }

    @Override
    public void setUpView() {
        mContext = this;
        mCenterTitle.setText(R.string.home_choose_date_title);

        //返回recycle view 的列表
        mList = createCalendarData();
        //创建recycle view
        setRecycleView();
    }

    @OnClick(R.id.tv_sure)
    public void sureClick(){
        // mTag is false only between a check-in tap and its check-out tap, so a returned result
        // always has both ends.
        if (!mTag){
            ToastUtil.showToast(R.string.home_choose_toast);
        }else {
            Intent intent = new Intent();
            // Sends check-in, check-out and nights joined by dashes, both dates as yyyyMMdd with
            // 1-based months; the start state sends today, tomorrow and 1.
            intent.putExtra("home_result",mDateIn+"-"+mDateOut+"-"+mDays);
            setResult(Constants.HOME_DATE_RESULT_CODE,intent);
            finish();
        }
    }

    /**
     * Needs mDateIn and mDateOut in yyyyMMdd with a 0-based month, as createCalendarData stores
     * them, and stores them back as a tap does: 1-based month, one night.
     */
    private void setDate() {
        String yearIn = mDateIn.substring(0,4);
        String monthIn = mDateIn.substring(4,6);
        String dayIn = mDateIn.substring(6,8);

        String yearOut = mDateOut.substring(0,4);
        String monthOut = mDateOut.substring(4,6);
        String dayOut = mDateOut.substring(6,8);

        // The stored month is 0-based: "00" becomes 1 and is padded back to "01" below, "11"
        // becomes 12.
        int resultMonthIn = Integer.parseInt(monthIn)+1;
        int resultMonthOut = Integer.parseInt(monthOut)+1;
        String resultMonthInStr;
        String resultMonthOutStr;

        if ((resultMonthIn) < 10) {
            resultMonthInStr = "0"+resultMonthIn;
        } else {
            resultMonthInStr = ""+resultMonthIn;
        }

        if ((resultMonthOut) < 10) {
            resultMonthOutStr = "0"+(resultMonthOut);
        } else {
            resultMonthOutStr = ""+(resultMonthOut);
        }

        mTVInDate.setText(resultMonthInStr+"."+dayIn);
        // DateUtil gets year-month-day with an unpadded 1-based month, e.g. month index 2 and day
        // 07 give yyyy-3-07.
        mTVInWeek.setText(DateUtil.getWeekOfOneDay(yearIn+"-"+(resultMonthIn)+"-"+dayIn));
        mTVOutDate.setText(resultMonthOutStr+"."+dayOut);
        mTVOutWeek.setText(DateUtil.getWeekOfOneDay(yearOut+"-"+(resultMonthOut)+"-"+dayOut));
        mDateIn = yearIn+resultMonthInStr+dayIn;
        mDateOut = yearOut+resultMonthOutStr+dayOut;
        // Today to tomorrow is always one night.
        mDays = 1;


    }

    /**
     * Builds the adapter over mList and installs the tap handler, which rewrites bgStaute on the
     * shared CalendarBean objects and then refreshes the whole adapter.
     */
    private void setRecycleView() {
        mAdapter = new ChooseDateAdapter(mContext,mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener2(new ItemClickListener2() {
            @Override
            public void click(View v, int pos, int subPos) {
                //获得某个点击 item 的数据对象
                CalendarBean.DayBean dayBean = mList.get(pos).dayBeanList.get(subPos);
                //获得id
                int dayBeanId = dayBean.id;
                // Re-tapping the check-in cell changes nothing and keeps mTag, so a zero-night
                // stay cannot be chosen.
                if (mPos==pos&&mSubPos == subPos){
                    return;
                }
                //选中入住
                if (mTag){
                    //清空背景
                    for (int i = 0; i < mList.size(); i++) {
                        List<CalendarBean.DayBean> dayBeanList = mList.get(i).dayBeanList;

                        for (int j = 0; j < dayBeanList.size(); j++) {
                            CalendarBean.DayBean dayBeanClear = dayBeanList.get(j);
                            // Cells at -1, blank padding and past days, keep that state so they
                            // never get a highlight.
                            if (dayBeanClear.bgStaute!=-1){
                                dayBeanClear.bgStaute = 0;
                            }
                        }
                    }
                    // The tapped cell becomes the only check-in; its position and id become the
                    // start of the coming range.
                    dayBean.bgStaute = 1;
                    mAdapter.notifyDataSetChanged();
                    mSubPos = subPos;
                    mDayBeanId = dayBeanId;
                    mPos = pos;
                    // num 0 writes mDateIn, sets mDays to 0 and blanks the check-out header.
                    setDateAndWeek(mTVInDate,mTVInWeek,0,pos,subPos,dayBean);
                }
                //选择离开
                else {
                    //先把中间的背景设置为 2
                    if (pos>mPos || pos==mPos&&subPos>mSubPos){
                        // The condition above reads as pos>mPos or same month with a later cell,
                        // i.e. check-out after check-in; months mPos..pos are walked and cells are
                        // picked by id.
                        for (int i = mPos; i <= pos; i++) {
                            List<CalendarBean.DayBean> dayBeanList = mList.get(i).dayBeanList;
                            //遍历中间的背景
                            for (int j = 0; j < dayBeanList.size(); j++) {
                                CalendarBean.DayBean dayBeanCenter = dayBeanList.get(j);
                                // Ids are ordered by date, so this marks only the cells strictly
                                // between the two days; blank padding cells stay unmarked.
                                if (dayBeanCenter.id>mDayBeanId&&dayBeanCenter.id<dayBeanId&&!TextUtils.isEmpty(dayBeanCenter.day)){
                                    dayBeanCenter.bgStaute = 2;
                                }
                            }
                        }
                        // The later day becomes check-out; mPos, mSubPos and mDayBeanId still
                        // describe check-in.
                        dayBean.bgStaute = 3;
                        mAdapter.notifyDataSetChanged();
                        // A non-zero night count makes this write mDateOut and mDays.
                        setDateAndWeek(mTVOutDate,mTVOutWeek,getDays(mPos,mSubPos,pos,subPos),pos,subPos,dayBean);
                    }else {
                        // The tapped day is before check-in, so the range is rebuilt with the
                        // tapped day as check-in and the old check-in as check-out.
                        for (int i = pos; i <= mPos; i++) {
                            List<CalendarBean.DayBean> dayBeanList = mList.get(i).dayBeanList;
                            //遍历中间的背景
                            for (int j = 0; j < dayBeanList.size(); j++) {
                                CalendarBean.DayBean dayBeanCenter = dayBeanList.get(j);
                                if (dayBeanCenter.id>dayBeanId&&dayBeanCenter.id<mDayBeanId&&!TextUtils.isEmpty(dayBeanCenter.day)){
                                    dayBeanCenter.bgStaute = 2;
                                }
                            }
                        }
                        dayBean.bgStaute = 1;
                        // Must run before the check-out call below: num 0 blanks the check-out
                        // header and sets mDays to 0, and that call restores both.
                        setDateAndWeek(mTVInDate,mTVInWeek,0,pos,subPos,dayBean);

                        //拿到mPos的dayBean
                        CalendarBean.DayBean dayBean1 = mList.get(mPos).dayBeanList.get(mSubPos);
                        // Reads mPos and mSubPos while they still point at the old check-in; they
                        // are moved to the tapped cell afterwards.
                        dayBean1.bgStaute = 3;
                        setDateAndWeek(mTVOutDate,mTVOutWeek
                                ,getDays(pos,subPos,mPos,mSubPos)
                                ,mPos,mSubPos,dayBean1);
                        // The tapped day is now check-in; mDayBeanId is not updated here, and the
                        // next tap, with mTag true again, reassigns it.
                        mPos = pos;
                        mSubPos = subPos;
                        mAdapter.notifyDataSetChanged();
                    }
                }

                // Flips after every tap that gets past the early return, so taps alternate between
                // check-in and check-out.
                mTag = !mTag;
            }
        });
    }

    /**
     * Nights from the in cell to the out cell: the id gap minus the blank padding of every month
     * after the in month up to the out month. Example: in is the last cell of a month with id 35,
     * the next month starts with 3 blanks (ids 36 to 38) and out is its day 1 with id 39, giving
     * 39-35-3 = 1.
     */
    private int getDays(int posIn, int subPosIn, int posOut, int subPosOut) {
        //跨月时减去后面各月开头的空白占位天数
        int tempDay = 0;
        for (int i = posIn+1; i < posOut+1; i++) {
            List<CalendarBean.DayBean> dayBeanList = mList.get(i).dayBeanList;
            for (int j = 0; j < dayBeanList.size(); j++) {
                if (TextUtils.isEmpty(dayBeanList.get(j).day)){
                    tempDay++;
                }
            }
        }

        return mList.get(posOut).dayBeanList.get(subPosOut).id
                - mList.get(posIn).dayBeanList.get(subPosIn)
                .id - tempDay;
    }

    /**
     * Writes a picked cell into the header: num 0 means check-in, setting mDateIn and blanking
     * check-out; any other num means check-out, setting mDateOut. Either way mTVDays and mDays
     * take num.
     */
    private void setDateAndWeek(TextView tvDate, TextView tvWeek,int num
            , int pos, int subPos, CalendarBean.DayBean dayBean) {
        mTVDays.setText(String.format(mContext.getResources().getString(R.string.home_choose_date_days),num));
        mDays = num;
        CalendarBean calendarBean = mList.get(pos);
        String day  = dayBean.day;
        // Pads the day to two digits, e.g. "5" to "05".
        if (day.length()==1){
            day = "0"+dayBean.day;
        }
        String year = calendarBean.yearAndMonth.substring(0,4);
        String month = calendarBean.yearAndMonth.substring(4,6);
        // yearAndMonth holds a 0-based month, so "00" shows as 01.
        int resultMonth = Integer.parseInt(month)+1;
        String monthResult;
        if (resultMonth<10){
            monthResult = "0"+resultMonth;
        }else {
            monthResult = ""+resultMonth;
        }
        tvDate.setText(monthResult+"."+day);
        if (num==0){
            mDateIn = year+monthResult+day;
        }else {
            mDateOut = year+monthResult+day;
        }

        //星期问题 星期日 星期一 星期二 星期三 星期四 星期五 星期六
        String weekDesc = "";
        // The weekday comes from the column: each month starts with DAY_OF_WEEK-1 blanks, so
        // column 0 is Sunday. Example: if the 1st is a Tuesday, getWeek gives 3, two blanks
        // precede it, day 1 sits at subPos 2 and shows Tuesday.
        switch (subPos%7){
            case 0:
                weekDesc = "星期日";
                break;
            case 1:
                weekDesc = "星期一";
                break;
            case 2:
                weekDesc = "星期二";
                break;
            case 3:
                weekDesc = "星期三";
                break;
            case 4:
                weekDesc = "星期四";
                break;
            case 5:
                weekDesc = "星期五";
                break;
            case 6:
                weekDesc = "星期六";
                break;
        }
        tvWeek.setText(weekDesc);
        if (num==0){
            mTVOutDate.setText("");
            mTVOutWeek.setText("");
        }
    }

    /**
     * Builds twelve months of cells. Ids count up across all cells, blanks included, so a higher
     * id is always a later cell; blanks and past days get bgStaute -1, later days 0, today 1 with
     * mDateIn, tomorrow 3 with mDateOut.
     */
    private List<CalendarBean>createCalendarData(){
        //返回的列表
        List<CalendarBean> calendarBeanList = new ArrayList<>();
        //从当前月起12个月，每月的年月及最大天数
        List<String> monthMaxDayList = getListMonthMaxDay(12);
        //创建12次，一共12次数据，12个标题（年月）
        int dayBeanId = 0;
        for (int i = 0; i < monthMaxDayList.size(); i++) {
            //yyyyMM.最大天数
            String[] monthMaxDayArr = monthMaxDayList.get(i).split("\\.");
            //年月
            CalendarBean calendarBean = new CalendarBean();
            // yearAndMonth is yyyyMM with a 0-based month, as getListMonthMaxDay writes it.
            calendarBean.yearAndMonth = monthMaxDayArr[0];

            //一个简单的dayList
            List<CalendarBean.DayBean>dayBeanList = new ArrayList<>();

            int week = getWeek(monthMaxDayArr[0]);/*根据年月获取当月1号是星期几*/
            // getWeek returns 1 for Sunday up to 7 for Saturday, so week-1 blanks push day 1 into
            // its weekday column.
            for (int j = 0; j <week-1 ; j++) {
                CalendarBean.DayBean dayBean = new CalendarBean.DayBean();
                dayBean.id=(++dayBeanId);
                dayBean.day ="";
                dayBean.bgStaute = -1;
                dayBeanList.add(dayBean);
            }

            for (int j = 0; j < Integer.parseInt(monthMaxDayArr[1]); j++) {
                CalendarBean.DayBean dayBean = new CalendarBean.DayBean();
                dayBean.id = (++dayBeanId);
                dayBean.day = (j +1)+"";

                StringBuilder date = new StringBuilder();
                // Builds yyyyMMdd for getToday, keeping the 0-based month and padding the day,
                // e.g. day 7 ends in 07.
                if (j +1 < 10) {
                    date.append(monthMaxDayArr[0]).append("0").append(j +1);
                } else {
                    date.append(monthMaxDayArr[0]).append(j +1);
                }

                //计算出来的结果是：
                // 1：是明天之后的日期
                // 100：是明天
                // 0：是今天
                // -1：是今天之前的日期
                int today = getToday(date.toString());
                //今天
                if (today == 0) {
                    dayBean.isToday = true;
                    dayBean.bgStaute = 1;
                    String day;
                    if (dayBean.day.length()==1){
                        day = "0"+dayBean.day;
                    }else {
                        day = dayBean.day;
                    }
                    // Stored with the 0-based month; setDate converts it later.
                    mDateIn = monthMaxDayArr[0]+day;
                }
                //明天
                else if (today == 100) {
                    dayBean.bgStaute = 3;
                    String day;
                    if (dayBean.day.length()==1){
                        day = "0"+dayBean.day;
                    }else {
                        day = dayBean.day;
                    }
                    mDateOut = monthMaxDayArr[0]+day;
                    // Needs mDateIn, set by today's cell, which this loop always reaches before
                    // tomorrow's, even across a month boundary.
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
     * @param date yyyyMMdd
     * @return
     * 1：是明天之后的日期
     * 100：是明天
     * 0：是今天
     * -1：是今天之前的日期
     */
    private int getToday(String date){

        // Stays 1 for any day after tomorrow.
        int ret = 1;

        // c is a copy of current with only year, month and day replaced, so the two differ only in
        // the date; the month from the string is passed as 0-based.
        Calendar current = Calendar.getInstance();
        Calendar c = (Calendar) current.clone();
        //日期转换成时间类型
        c.set(Integer.parseInt(date.substring(0,4))
                ,Integer.parseInt(date.substring(4,6))
                ,Integer.parseInt(date.substring(6,8)));

        // Calendar.equals compares the full instant; the clock fields match because c is a clone,
        // so only the date decides.
        if (current.equals(c)) {
            //计算结果为：0
            ret = 0;
        }else{
            //获取明天的时间
            current.add(Calendar.DATE, 1);
            // current now holds tomorrow, so equal means tomorrow and after means any earlier day.
            if (current.equals(c)) {
                //计算结果为：100
                ret = 100;
            }else if(current.after(c)){
                //计算结果为：-1
                ret = -1;
            }
        }
        return ret;
    }

    /**
     * 根据年月获取当月1号是星期几
     * @param yearAndMonth yyyyMM
     */
    private int getWeek(String yearAndMonth){
        CharSequence charSequenceYear = yearAndMonth.subSequence(0,4);
        CharSequence charSequenceMonth= yearAndMonth.subSequence(4,6);
        Calendar c = Calendar.getInstance();
        // The 0-based month string maps straight onto Calendar's months, with the day set to 1.
        c.set(Integer.parseInt(charSequenceYear.toString())
                ,Integer.parseInt(charSequenceMonth.toString())
                ,1);
        //仅仅是用来查看是星期几的
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 从当前月起n个月，每月的年月及最大天数集合
     */
    private List<String>getListMonthMaxDay(int n){
        //当前系统时间
        Calendar c = Calendar.getInstance();
        //年
        int year = c.get(Calendar.YEAR);
        //月
        int month = c.get(Calendar.MONTH);

        //年和月
        List<String>list = new ArrayList<String>();
        //循环 n 次
        for (int i = 0; i < n; i++) {
            //添加年和月
            list.add(year+"."+month+".1");
            //月 加 1
            month++;
            //判断月是 = 12
            if (month==12){
                //年自己加1
                year++;
                //月重置为： 0
                month = 0;
            }
        }

        //计算月最大值得日期集合
        List<String>listResult = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            String[] dateArr = list.get(i).split("\\.");
            // The months were listed 0-based, wrapping from 11 to 0 with the year. Setting each to
            // its 1st makes getActualMaximum return that month's length, e.g. 29 for month index 1
            // in a leap year.
            c.set(Integer.parseInt(dateArr[0]), Integer.parseInt(dateArr[1]), Integer.parseInt(dateArr[2]));
            int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            StringBuilder key = new StringBuilder();
            //个位转换为2位数
            if (Integer.parseInt(dateArr[1]) < 10) {
                // Pads the 0-based month index, so index 3 gives yyyy03 and index 11 gives yyyy11.
                key.append(dateArr[0]).append("0").append(dateArr[1]).append(".").append(days);
            } else {
                key.append(dateArr[0]).append(dateArr[1]).append(".").append(days);
            }

            listResult.add(key.toString());
        }
        //yyyyMM.最大天数
        return listResult;
    }


}
