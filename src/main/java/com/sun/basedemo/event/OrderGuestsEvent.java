/*
 * An event carrying a list of guest rows and a list of integers that mark which of them are
 * selected.
 */
package com.sun.basedemo.event;

import com.sun.basedemo.network.service.person.bean.UserGuestsGridBean;

import java.util.List;

public class OrderGuestsEvent  extends BaseEvent{

    public List<UserGuestsGridBean.ListBean> beanList;

    public List<Integer> selectedList;

    public OrderGuestsEvent(List<UserGuestsGridBean.ListBean> beanList,
                            List<Integer> selectedList){
        super();
        this.beanList = beanList;
        this.selectedList = selectedList;
    }
}
