/*
 * Plain holder for a property type: a condo flag, a numeric id and a name.
 */
package com.sun.basedemo.network.service.person.bean;

import com.sun.basedemo.base.BaseBean;

public class HousesPropertyTypeBean extends BaseBean {

    public boolean isCondo;
    public int id;
    public String name;

}
