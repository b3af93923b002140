/*
 * Holds one page of the order list: pagination counters plus a list of summary rows, each with its
 * own guest entries.
 */
package com.sun.basedemo.network.service.houses.bean;

import com.sun.basedemo.base.BaseBean;

import java.math.BigDecimal;
import java.util.List;

public class OrderListBean extends BaseBean {


    public PaginationBean pagination;
    public List<ListBean> list;

    public static class ListBean {

        public int id;
        public String createdOn;
        public String updatedOn;
        public int unitId;
        public String unitName;
        public int customerId;
        public String image;
        public int propertyId;
        public String propertyName;
        public int roomTypeId;
        public String roomTypeName;
        public String no;
        public String confirmationCode;
        /**
         * Amounts here are BigDecimal, so fractional values are kept, unlike the int amounts in
         * OrderDetailBean.
         */
        public BigDecimal collectedAmount;
        public BigDecimal securityDepositAmount;
        public String checkInOn;
        public String checkOutOn;
        public int bookingStatus;
        public String guestName;
        public String guestContactNumber;
        public List<orderGuestsBean> orderGuests;

    }
    public static class orderGuestsBean{

        /**
         * These fields start with capitals, unlike the rest of the file; a name-based mapper would
         * match them only against keys spelled the same way.
         */
        public String LastName;
        public String FirstName;
        public String GuestName;
        public String ContactNumber;

    }
    public static class PaginationBean {

        public int total;
        public int current;
        public int pageSize;
    }
}
