/*
 * PUT with no body to the unit-publish path, where id fills the path placeholder. The result is
 * string-typed.
 */
package com.sun.basedemo.network.service.houses;

import com.sun.basedemo.network.NetworkResult;

import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface HousesUnitPublishService {
    @PUT("/api/houses/unit/publish/{id}")
    Observable<NetworkResult<String>> query(@Path("id") int id);
}
