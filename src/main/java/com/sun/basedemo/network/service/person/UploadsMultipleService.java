/*
 * Multipart upload of several parts in one request, where each array element becomes its own part
 * and the reply is a List of UploadsMultipleBean. Each MultipartBody.Part already carries its own
 * name and headers, so the @Part annotation gives no name.
 */
package com.sun.basedemo.network.service.person;

import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.person.bean.UploadsMultipleBean;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface UploadsMultipleService {

    /***
     * 上传多个图片
     */
    @Multipart
    @POST("/api/uploads/multiple")
    Observable<NetworkResult<List<UploadsMultipleBean>>> query(@Part MultipartBody.Part[] multipart);


}
