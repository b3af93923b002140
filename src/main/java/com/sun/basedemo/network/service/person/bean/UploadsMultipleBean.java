/*
 * Describes one uploaded file: size, md5, host, path, names, url and media type.
 * CommentAddActivity shows its url in the picture grid and posts its id with a review.
 */
package com.sun.basedemo.network.service.person.bean;

import com.sun.basedemo.base.BaseBean;

public class UploadsMultipleBean extends BaseBean {

    public int id;
    public int fileSize;
    public String md5;
    public String host;
    public String path;
    public String fileName;
    public String originalFileName;
    public String url;
    public Object hash;
    public Object caption;
    public int mediaType;
    public String createdOn;
    public String updatedOn;
}
