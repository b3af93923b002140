/*
 * Declares a POST to the house-publish path that sends a caller-built body and emits a
 * string-typed result.
 */
package com.sun.basedemo.network.service.houses;

import com.sun.basedemo.network.NetworkResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface HousesPublishService {
    @POST("/api/houses/publish")
    Observable<NetworkResult<String>> query(@Body RequestBody requestBody);
}
