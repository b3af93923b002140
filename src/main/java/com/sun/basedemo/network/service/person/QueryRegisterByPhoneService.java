/*
 * Phone registration call; QueryVerifyCodeService posts to the separate register-verify-phone
 * path, and both return NetworkResult<String>.
 */
package com.sun.basedemo.network.service.person;

import com.sun.basedemo.network.NetworkResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface QueryRegisterByPhoneService {

    /**
     * 使用手机号注册
     */
    @POST("/api/account/register-by-phone")
    Observable<NetworkResult<String>> query(@Body RequestBody bean);
}
