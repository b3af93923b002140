/*
 * Posts to register-verify-phone with a caller-built RequestBody; the reply is typed as
 * NetworkResult<String>, so its payload arrives as text.
 */
package com.sun.basedemo.network.service.person;

import com.sun.basedemo.network.NetworkResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface QueryVerifyCodeService {

    /**
     * 获取验证码数据
     */
    @POST("/api/account/register-verify-phone")
    Observable<NetworkResult<String>> query(@Body RequestBody bean);
}
