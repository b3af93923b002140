/*
 * POST of a caller-built body to the messages grid path. It returns a MessageGridBean page of
 * message rows with pagination.
 */
package com.sun.basedemo.network.service.houses;

import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.houses.bean.MessageGridBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface MessageGridService {
    @POST("/api/messages/grid")
    Observable<NetworkResult<MessageGridBean>> query(@Body RequestBody requestBody);
}
