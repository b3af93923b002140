/*
 * Host details for one unit as HousesHostService returns them, including a certification flag and
 * a numeric host type.
 */
package com.sun.basedemo.network.service.houses.bean;

import com.sun.basedemo.base.BaseBean;

public class HousesHostBean extends BaseBean{
    public int id;
    public String contactNumber;
    public String name;
    public String description;
    public String logo;
    public boolean isCertification;
    public int hostType;


}
