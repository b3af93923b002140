/*
 * One region record with an int id, a name, a parentId and a level, and no methods or checks.
 */
package com.sun.basedemo.network.service.houses.bean;

import com.sun.basedemo.base.BaseBean;

public class ProvinceBean extends BaseBean {
    public int id;
    public String name;
    public int parentId;
    public int level;
}
