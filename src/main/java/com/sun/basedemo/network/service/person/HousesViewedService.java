/*
 * Sits in the person package but returns HousesGridBean from the houses bean package; the caller
 * builds the request body, which is sent unchanged.
 */
package com.sun.basedemo.network.service.person;

import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.houses.bean.HousesGridBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface HousesViewedService {

    /**
     * 获取浏览数据列表
     */
    @POST("/api/houses/viewed")
    Observable<NetworkResult<HousesGridBean>> query(@Body RequestBody bean);
}
