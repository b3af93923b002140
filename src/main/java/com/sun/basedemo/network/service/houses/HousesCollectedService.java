/*
 * POST of a caller-built body to the collected-houses path. The reply decodes into the same
 * HousesGridBean page type that the open grid uses.
 */
package com.sun.basedemo.network.service.houses;

import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.houses.bean.HousesGridBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface HousesCollectedService {
    @POST("/api/houses/collected")
    Observable<NetworkResult<HousesGridBean>> query(@Body RequestBody requestBody);
}
