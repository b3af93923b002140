/*
 * Creates a guest by POST to the collection path; the reply is typed as UserBean, the same class
 * that login returns.
 */
package com.sun.basedemo.network.service.person;

import com.sun.basedemo.network.NetworkResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface UserGuestsService {
    @POST("/api/user-guests")
    Observable<NetworkResult<UserBean>> query(@Body RequestBody body);
}
