/*
 * GET of the provinces for one country. countryId is placed in the path, and the result wraps a
 * list of ProvinceBean entries.
 */
package com.sun.basedemo.network.service.houses;

import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.houses.bean.ProvinceBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface CountriesProvincesService {
    @GET("/api/countries/provinces/{countryId}")
    Observable<NetworkResult<List<ProvinceBean>>> query(@Path("countryId") int countryId);
}
