/*
 * Single-part upload whose reply is UploadUserIconBean; the MultipartBody.Part carries its own
 * name and headers, which is why @Part has no value.
 */
package com.sun.basedemo.network.service.person;

import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.person.bean.UploadUserIconBean;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface UploadsService {

    /**
     * 上传头像
     */
    @Multipart
    @POST("/api/uploads")
    Observable<NetworkResult<UploadUserIconBean>> query(@Part MultipartBody.Part multipart);

}
