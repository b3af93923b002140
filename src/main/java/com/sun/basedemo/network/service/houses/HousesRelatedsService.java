/*
 * GET of the units related to one unit, with unitId in the path. The result wraps a list of
 * HousesRelatedBean summaries.
 */
package com.sun.basedemo.network.service.houses;

import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.houses.bean.HousesRelatedBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface HousesRelatedsService {
    @GET("/api/open/houses/related/{unitId}")
    Observable<NetworkResult<List<HousesRelatedBean>>> query(@Path("unitId") int unitId);
}
