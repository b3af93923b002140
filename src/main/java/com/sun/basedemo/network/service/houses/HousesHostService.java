/*
 * GET of a unit's host record, with unitId substituted into the path. The reply decodes into a
 * HousesHostBean.
 */
package com.sun.basedemo.network.service.houses;

import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.houses.bean.HousesHostBean;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface HousesHostService {
    @GET("/api/open/houses/host/{unitId}")
    Observable<NetworkResult<HousesHostBean>> query(@Path("unitId") int unitId);
}
