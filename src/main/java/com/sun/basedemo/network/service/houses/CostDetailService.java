/*
 * Sends a caller-built body by POST to the order cost-detail path. The result wraps a list of
 * OrderPayDetailBean entries.
 */
package com.sun.basedemo.network.service.houses;

import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.houses.bean.OrderPayDetailBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface CostDetailService {
    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host root.
     */
    @POST("/api/order/cost-detail")
    Observable<NetworkResult<List<OrderPayDetailBean>>> query(@Body RequestBody requestBody);
}
