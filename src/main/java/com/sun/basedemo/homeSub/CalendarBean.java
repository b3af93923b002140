/*
 * One calendar month: its yyyyMM label and its cells, each with a day text, today flag, highlight
 * state and id.
 */
package com.sun.basedemo.homeSub;

import com.sun.basedemo.base.BaseBean;

import java.util.List;

public class CalendarBean extends BaseBean {

    public String yearAndMonth;
    public List<DayBean>dayBeanList;


    public static class DayBean extends BaseBean{
        public String day;
        public boolean isToday;
        /**
         * ChooseDateActivity uses -1 for blank or past cells, 1 for the check-in cell, 2 for cells
         * between, 3 for the check-out cell.
         */
        public int bgStaute;//0:不是添加背景
        public int id;
    }



}
