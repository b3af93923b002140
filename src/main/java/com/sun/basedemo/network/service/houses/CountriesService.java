/*
 * GET with no parameters that emits a result wrapping the list of CountryBean entries.
 */
package com.sun.basedemo.network.service.houses;

import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.houses.bean.CountryBean;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

public interface CountriesService {
    @GET("/api/countries")
    Observable<NetworkResult<List<CountryBean>>> query();
}
