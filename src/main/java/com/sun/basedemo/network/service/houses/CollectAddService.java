/*
 * Declares a Retrofit POST to the collect-add path that sends a caller-built body and emits a
 * string-typed result.
 */
package com.sun.basedemo.network.service.houses;

import com.sun.basedemo.network.NetworkResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface CollectAddService {
    @POST("/api/collect/add")
    Observable<NetworkResult<String>> query(@Body RequestBody requestBody);
}
