/*
 * Holds a title and description text pair, both public and set by the constructor.
 */
package com.sun.basedemo.homeSub.housesDetail;

import com.sun.basedemo.base.BaseBean;

public class DescBean extends BaseBean {

    public String title;
    public String desc;

    public DescBean(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }
}
