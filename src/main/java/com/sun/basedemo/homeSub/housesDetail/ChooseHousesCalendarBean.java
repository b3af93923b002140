/*
 * Plain data holder pairing a month label with a list of nested day entries; both classes extend
 * BaseBean and expose public mutable fields without logic.
 */
package com.sun.basedemo.homeSub.housesDetail;

import com.sun.basedemo.base.BaseBean;

import java.math.BigDecimal;
import java.util.List;

public class ChooseHousesCalendarBean extends BaseBean {

   public String yearAndMonth;
   public List<DayBean> dayBeanList;

    public static class DayBean extends BaseBean{
        public String day;
        public int id;
        public BigDecimal price;

        public boolean isUserDefaultData;
        public boolean isToday;
        public int bgStaute;


        /**
         * The data_ fields sit beside the unprefixed id and price fields; nothing here keeps the
         * two sets in step.
         */
        public int data_unitCalendarStatus;
        public BigDecimal data_price;
        public int data_id;
        public int data_unitId;
        public String data_date;
        public String data_dateString;


    }
}
