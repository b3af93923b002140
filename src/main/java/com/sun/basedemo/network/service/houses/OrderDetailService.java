/*
 * POST of a caller-built body to the order-detail path. The reply decodes into a single
 * OrderDetailBean.
 */
package com.sun.basedemo.network.service.houses;

import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.houses.bean.OrderDetailBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface OrderDetailService {
    @POST("/api/order/order-detail")
    Observable<NetworkResult<OrderDetailBean>> query(@Body RequestBody requestBody);
}
