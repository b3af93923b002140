/*
 * Holds one page of unit records. It has a pagination block with the total, page size and current
 * page, plus a list of entries. Each entry pairs ids with display names for the property, room
 * type, owner and host. Each entry also carries weekday and weekend prices as BigDecimal, stay,
 * publish and status fields, created and updated strings, and a list of media strings.
 */
package com.sun.basedemo.network.service.person.bean;

import com.sun.basedemo.base.BaseBean;

import java.math.BigDecimal;
import java.util.List;

public class HousesUnitGridBean extends BaseBean {

    public PaginationBean pagination;
    public List<ListBean> list;

    public static class PaginationBean {

        public int total;
        public int pageSize;
        public int current;
    }

    public static class ListBean {

        public int id;
        public String name;
        public int propertyId;
        public String propertyName;
        public int roomTypeId;
        public String roomTypeName;
        public int ownerId;
        public String ownerName;
        public int hostId;
        public String hostName;
        public String firstName;
        public String lastName;
        public BigDecimal weekdayPrice;
        public BigDecimal weekendPrice;
        public int maximumFreeStay;
        public boolean isPublished;
        public int unitStatus;
        /**
         * Both reason fields are typed Object, so callers must check the runtime type before using
         * them.
         */
        public Object disabledReason;
        public Object notApprovedReason;
        public String createdOn;
        public String updatedOn;
        public List<String> unitMedias;
    }
}
