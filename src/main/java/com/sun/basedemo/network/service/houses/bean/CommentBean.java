/*
 * One review entry returned in a list by HousesReviewsService. Unlike most beans here, it does not
 * extend BaseBean.
 */
package com.sun.basedemo.network.service.houses.bean;

import java.util.List;

public class CommentBean {

    public int id;
    public String avatar;
    public String reviewerName;
    public int rating;
    public String title;
    public String comment;
    public String createdOnForDate;
    public String createdOn;
    public int supportCount;
    public List<String> mediaUrls;

}
