/*
 * Posts a caller-built RequestBody to the unit grid endpoint and reads the reply as
 * NetworkResult<HousesUnitGridBean>; the caller alone sets the body's format.
 */
package com.sun.basedemo.network.service.person;

import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.person.bean.HousesUnitGridBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface HousesUnitGridService {
    /**
     * 获取房子列表
     */
    @POST("/api/houses/unit/grid")
    Observable<NetworkResult<HousesUnitGridBean>> query(@Body RequestBody bean);

}
