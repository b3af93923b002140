/*
 * One calendar day for a unit from HousesCalendarService's list. The price is BigDecimal so
 * amounts stay exact.
 */
package com.sun.basedemo.network.service.houses.bean;

import com.sun.basedemo.base.BaseBean;

import java.math.BigDecimal;

public class HousesCalendarBean extends BaseBean{

    public int id;
    public int unitId;
    public String dateString;
    public String date;
    public BigDecimal price;
    public int unitCalendarStatus;


}
