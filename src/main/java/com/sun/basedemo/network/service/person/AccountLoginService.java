/*
 * Retrofit login endpoint. The RequestBody is sent unchanged, so the caller sets its content type,
 * and the reply is wrapped in NetworkResult<UserBean>.
 */
package com.sun.basedemo.network.service.person;

import com.sun.basedemo.network.NetworkResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface AccountLoginService {
    /**
     * 请求登陆数据
     */
    @POST("/api/account/login")
    Observable<NetworkResult<UserBean>> query(@Body RequestBody info);
}
