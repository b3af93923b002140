/*
 * Summary of one related unit, returned in a list by HousesRelatedsService. Its fields match
 * HousesGridBean.ListBean one for one, so values can be copied across field by field.
 */
package com.sun.basedemo.network.service.houses.bean;

import com.sun.basedemo.base.BaseBean;

import java.math.BigDecimal;
import java.util.List;

public class HousesRelatedBean extends BaseBean{

    public int id;
    public String name;
    public String summary;
    public boolean isMultiPrice;
    /**
     * The prices are BigDecimal, which keeps exact decimal amounts.
     */
    public BigDecimal oldPrice;
    public BigDecimal weekdayPrice;
    public BigDecimal weekendPrice;
    public BigDecimal displayPrice;
    public int reviewCount;
    /**
     * A double, as in HousesDetailBean, so a fraction is kept.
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
