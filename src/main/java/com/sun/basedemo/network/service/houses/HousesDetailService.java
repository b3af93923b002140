/*
 * GET of a single unit's detail, with unitId in the path. The reply decodes into a
 * HousesDetailBean.
 */
package com.sun.basedemo.network.service.houses;

import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.houses.bean.HousesDetailBean;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface HousesDetailService {
    @GET("/api/open/houses/{unitId}")
    Observable<NetworkResult<HousesDetailBean>> query(@Path("unitId") int unitId);
}
