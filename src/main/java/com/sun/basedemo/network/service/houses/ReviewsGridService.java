/*
 * POST of a caller-built body to the review grid path. The reply decodes into a CommentListBean
 * page.
 */
package com.sun.basedemo.network.service.houses;

import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.personSub.CommentListBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ReviewsGridService {
    @POST("/api/reviews/grid")
    Observable<NetworkResult<CommentListBean>> query(@Body RequestBody requestBody);

}
