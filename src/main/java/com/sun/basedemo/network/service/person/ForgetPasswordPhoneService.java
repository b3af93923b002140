/*
 * Starts phone-based password recovery with POST; the separate reset-password-phone PUT is
 * declared in ResetPasswordPhoneService.
 */
package com.sun.basedemo.network.service.person;

import com.sun.basedemo.network.NetworkResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ForgetPasswordPhoneService {

    @POST("/api/account/forgot-password-phone")
    Observable<NetworkResult<String>> query(@Body RequestBody bean);

}
