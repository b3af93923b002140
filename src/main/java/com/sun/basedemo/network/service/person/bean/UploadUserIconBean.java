/*
 * Plain holder for an uploaded icon's id, file name and url.
 */
package com.sun.basedemo.network.service.person.bean;

import com.sun.basedemo.base.BaseBean;

public class UploadUserIconBean extends BaseBean {

    public int id;
    public String fileName;
    public String url;
}
