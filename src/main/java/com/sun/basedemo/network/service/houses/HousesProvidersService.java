/*
 * GET with no parameters that returns the provider list, reusing the nested
 * HousesDetailBean.ProviderBean type.
 */
package com.sun.basedemo.network.service.houses;

import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.houses.bean.HousesDetailBean;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

public interface HousesProvidersService {
    @GET("/api/open/houses/providers")
    Observable<NetworkResult<List<HousesDetailBean.ProviderBean>>> query();
}
