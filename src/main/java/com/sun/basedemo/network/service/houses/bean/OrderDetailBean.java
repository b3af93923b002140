/*
 * Holds the response for a single order as nested public-field classes: the order itself, its unit
 * and host, and its guests, plus a flag that sits beside the order. There are no methods, so every
 * value arrives already set by whatever fills the fields and is read directly by callers. Dates
 * stay as strings and statuses as plain int codes, so parsing and interpreting them is left to the
 * reader.
 */
package com.sun.basedemo.network.service.houses.bean;

import com.sun.basedemo.base.BaseBean;

import java.util.List;

public class OrderDetailBean extends BaseBean {

    public OrderBean order;
    /**
     * Sits next to order rather than inside it, so it is read from the outer bean and not from
     * OrderBean.
     */
    public boolean isEvaluate;

    public static class OrderBean {

        public int id;
        public int createdById;
        public String createdOn;
        /**
         * Typed as Object, like the other Object fields here, so any use needs a cast or an
         * instanceof check; this class fixes no shape for it.
         */
        public Object createdBy;
        public int updatedById;
        public String updatedOn;
        public Object updatedBy;
        public int unitId;
        public int customerId;
        public Object customer;
        public String no;
        public String confirmationCode;
        public String checkInOn;
        public String checkOutOn;
        /**
         * Amounts in this class are int, so they hold whole numbers only; OrderListBean.ListBean
         * holds collectedAmount as BigDecimal, so moving a value between the two beans needs a
         * conversion.
         */
        public int collectedAmount;
        public int securityDepositCollectedAmount;
        public Object securityDepositRefundedAmount;
        public int totalChargesAmount;
        public int totalReceivedAmount;
        public int outstandingBalance;
        /**
         * These int fields are numeric codes whose meanings are not defined in this class.
         */
        public int bookingStatus;
        public int bookingType;
        public int bookingSource;
        public boolean isDeleted;
        public String remark;
        public Object emergencyContactNumber;
        public String emergencyContactName;
        public Object adminComment;
        public int tenantId;
        public UnitBean unit;
        /**
         * Wildcard lists can be read only as Object elements, and nothing can be added to them
         * without a cast.
         */
        public List<?> orderProvidedItems;
        public List<?> orderCosts;
        public List<?> orderVehicles;
        /**
         * The only typed child list of the order; each entry also carries its own orderId field.
         */
        public List<OrderGuestsBean> orderGuests;
        public String creditCardNo;
        public String expiryDate;
        public int paymentType;
        public String paymentRemark;


        /**
         * Static and nested, so it can be created without an enclosing instance and is named
         * OrderDetailBean.OrderBean.UnitBean from outside.
         */
        public static class UnitBean {

            public int id;
            public int propertyId;
            public Object property;
            public int roomTypeId;
            public Object roomType;
            public int hostId;
            /**
             * The host object sits beside the separate int hostId, and this class does not keep
             * the two in step.
             */
            public HostBean host;
            public Object ownerId;
            public Object owner;
            public String name;
            public String description;
            public int unitStatus;
            public Object contractPeriodStartOn;
            public Object contractPeriodEndOn;
            public String gettingHere;
            public String accessYourPlace;
            public String neighbourhood;
            public String thingsNote;
            public String houseRule;
            public String summary;
            public String greetGuest;
            public int maximumFreeStay;
            public boolean isPublished;
            public Object notApprovedReason;
            public Object disabledReason;
            public int tenantId;
            public int createdById;
            public String createdOn;
            public Object createdBy;
            public int updatedById;
            public String updatedOn;
            public Object updatedBy;
            public boolean isDeleted;
            public List<?> medias;
            public List<?> costs;

            public static class HostBean {

                public int id;
                public String name;
                public String description;
                public String email;
                public String contactNumber;
                public int mediaId;
                /**
                 * Related media, user and address come as Object fields beside their int ids.
                 */
                public Object media;
                public int userId;
                public Object user;
                public int addressId;
                public Object address;
                public boolean isCertification;
                public String contractStartDate;
                public String contractEndDate;
                public int hostType;
                public int tenantId;
                public String createdOn;
                public String updatedOn;
                public boolean isDeleted;
            }
        }

        /**
         * Guest names appear both split (firstName, lastName) and combined (guestName), and
         * nothing here keeps them consistent.
         */
        public static class OrderGuestsBean {

            public int id;
            public String email;
            public String firstName;
            public String lastName;
            public String phoneNumber;
            public Object countryId;
            public Object country;
            public Object stateOrProvinceId;
            public Object stateOrProvinceName;
            public String passportNo;
            public int orderId;
            public String guestName;
            public Object stateOrProvince;
            public boolean isDeleted;
            public String createdOn;
            public String updatedOn;
        }
    }
}
