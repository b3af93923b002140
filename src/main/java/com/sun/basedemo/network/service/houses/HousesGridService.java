/*
 * POST of a caller-built body to the open house-grid path. It returns one HousesGridBean page
 * holding pagination and unit summaries.
 */
package com.sun.basedemo.network.service.houses;

import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.houses.bean.HousesGridBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface HousesGridService {
    /**
     * A RequestBody parameter is sent exactly as given, with no converter applied.
     */
    @POST("/api/open/houses/grid")
    Observable<NetworkResult<HousesGridBean>> query(@Body RequestBody requestBody);
}
