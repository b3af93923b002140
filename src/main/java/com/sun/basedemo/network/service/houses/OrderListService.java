/*
 * POST of a caller-built body to the order list path. The reply decodes into an OrderListBean.
 */
package com.sun.basedemo.network.service.houses;

import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.houses.bean.OrderListBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface OrderListService {
    @POST("/api/order/list")
    Observable<NetworkResult<OrderListBean>> query(@Body RequestBody requestBody);
}
