/*
 * PUT to the unit-disabled path, with id substituted into the path and a caller-built body. The
 * reply carries only a string-typed payload.
 */
package com.sun.basedemo.network.service.houses;

import com.sun.basedemo.network.NetworkResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface HousesUnitDisabledService {
    @PUT("/api/houses/unit/disabled/{id}")
    Observable<NetworkResult<String>> query(@Path("id") int id, @Body RequestBody requestBody);
}
