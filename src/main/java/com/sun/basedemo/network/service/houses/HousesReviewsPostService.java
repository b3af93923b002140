/*
 * POST to a unit's review-grid path that carries both a path unitId and a caller-built body. The
 * reply decodes into a CommentListBean, the same page type ReviewsGridService returns.
 */
package com.sun.basedemo.network.service.houses;

import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.personSub.CommentListBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface HousesReviewsPostService {
    @POST("/api/open/houses/reviews/grid/{unitId}")
    Observable<NetworkResult<CommentListBean>> query(@Path("unitId") int unitId, @Body RequestBody requestBody);
}
