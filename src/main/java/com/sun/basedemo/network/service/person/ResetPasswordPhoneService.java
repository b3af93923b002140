/*
 * Phone password reset with PUT; the caller builds the RequestBody, which Retrofit sends without
 * conversion.
 */
package com.sun.basedemo.network.service.person;

import com.sun.basedemo.network.NetworkResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.PUT;

import rx.Observable;

public interface ResetPasswordPhoneService {
    @PUT("/api/account/reset-password-phone")
    Observable<NetworkResult<String>> query(@Body RequestBody info);
}
