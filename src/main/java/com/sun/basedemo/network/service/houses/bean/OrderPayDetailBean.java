/*
 * One payment line: a description, a whole-number amount and a date kept as text.
 */
package com.sun.basedemo.network.service.houses.bean;

import com.sun.basedemo.base.BaseBean;

public class OrderPayDetailBean extends BaseBean {

    public String describes;
    public int money;
    public String date;
}
