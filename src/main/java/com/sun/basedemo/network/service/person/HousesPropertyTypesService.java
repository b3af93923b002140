/*
 * A GET with no parameters under the /api/open path; the result is a whole List of
 * HousesPropertyTypeBean inside NetworkResult rather than a paged grid bean.
 */
package com.sun.basedemo.network.service.person;

import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.person.bean.HousesPropertyTypeBean;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

public interface HousesPropertyTypesService {
    /**
     * 获取房子所有类型
     */
    @GET("/api/open/houses/property-types")
    Observable<NetworkResult<List<HousesPropertyTypeBean>>> query();
}
