/*
 * PUT with no body to the unit-unpublish path, with id in the path. The result is string-typed.
 */
package com.sun.basedemo.network.service.houses;

import com.sun.basedemo.network.NetworkResult;

import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface HousesUnitUnPublishService {
    @PUT("/api/houses/unit/unpublish/{id}")
    Observable<NetworkResult<String>> query(@Path("id") int id);
}
