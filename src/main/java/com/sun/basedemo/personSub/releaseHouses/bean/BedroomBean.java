/*
 * Holds one bedroom's name and lists of bed names, bed IDs and bed counts; the adapter pairs names
 * with counts by index.
 */
package com.sun.basedemo.personSub.releaseHouses.bean;

import com.sun.basedemo.base.BaseBean;

import java.util.List;

public class BedroomBean extends BaseBean {
    public String bedroomName;
    public List<String> bedNameList;
    public List<String> bedIDList;
    public List<String> bedNumList;


    public BedroomBean(String bedroomName,List<String> bedNameList,List<String> bedIDList,List<String> bedNumList) {
        this.bedroomName = bedroomName;
        this.bedNameList = bedNameList;
        this.bedIDList = bedIDList;
        this.bedNumList = bedNumList;
    }

}
