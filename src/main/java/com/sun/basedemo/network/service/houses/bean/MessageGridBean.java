/*
 * One page of messages from MessageGridService. pagination holds the paging counters, and list
 * holds the message rows.
 */
package com.sun.basedemo.network.service.houses.bean;

import com.sun.basedemo.base.BaseBean;

import java.util.List;

public class MessageGridBean extends BaseBean{

    public PaginationBean pagination;
    public List<ListBean> list;

    public static class PaginationBean {

        public int current;
        public int pageSize;
        public int total;

    }

    /**
     * One message row, with a read flag and numeric codes for message type and category.
     */
    public static class ListBean {

        public int id;
        public boolean isRead;
        public int messageId;
        public int messageType;
        public int messageCategory;
        public String title;
        public String content;
        public String createdOn;
        public String updatedOn;
        public String jsonParameter;
    }
}
