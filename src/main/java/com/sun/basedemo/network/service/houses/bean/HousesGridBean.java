/*
 * One page of a house-grid response: pagination gives the page's paging counters, and list holds
 * the units on that page. HousesGridService and HousesCollectedService both decode into this type,
 * so a change here affects both endpoints.
 */
package com.sun.basedemo.network.service.houses.bean;

import com.sun.basedemo.base.BaseBean;

import java.math.BigDecimal;
import java.util.List;

public class HousesGridBean extends BaseBean{

    public PaginationBean pagination;
    public List<ListBean> list;


    /**
     * Paging counters returned alongside list, kept as plain ints.
     */
    public static class PaginationBean {

        public int current;
        public int pageSize;
        public int total;

    }

    /**
     * One unit summary. It repeats many of HousesDetailBean's top-level fields but has no address,
     * providers, tags, notes or long text fields.
     */
    public static class ListBean {

        public int id;
        public String name;
        public String summary;
        public boolean isMultiPrice;
        /**
         * The prices are BigDecimal, which keeps decimal amounts exact.
         */
        public BigDecimal oldPrice;
        public BigDecimal weekdayPrice;
        public BigDecimal weekendPrice;
        public BigDecimal displayPrice;
        public int reviewCount;
        /**
         * A double, as in HousesDetailBean, so a fractional average is held.
         */
        public double reviewRatingAverage;
        public int maxOccupancyAdultQuantity;
        public int maxOccupancyChildQuantity;
        public int livingRoomQuantity;
        public int bathroomQuantity;
        public int roomCount;
        public int bedCount;
        public boolean isCollection;
        public int propertyId;
        public String propertyName;
        public int propertyTypeId;
        public String propertyTypeName;
        public int roomTypeId;
        public String roomTypeName;
        public String createdOn;
        public String updatedOn;

        public List<String> unitMedias;

    }

}
