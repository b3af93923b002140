/*
 * Posts feedback; the caller-built RequestBody is passed through unchanged, and the reply is read
 * as NetworkResult<String>.
 */
package com.sun.basedemo.network.service.person;

import com.sun.basedemo.network.NetworkResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface FeedbackService {

    /***
     * 反馈
     */
    @POST("/api/feedbacks")
    Observable<NetworkResult<String>> query(@Body RequestBody bean);

}
