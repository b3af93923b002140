/*
 * Email version of password recovery; like the phone version, it posts a caller-built RequestBody
 * and receives NetworkResult<String>.
 */
package com.sun.basedemo.network.service.person;

import com.sun.basedemo.network.NetworkResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ForgetPwdByEmailService {
    /**
     * 请求邮箱忘记密码的接口
     */
    @POST("/api/account/forgot-password-email")
    Observable<NetworkResult<String>> query(@Body RequestBody info);
}
