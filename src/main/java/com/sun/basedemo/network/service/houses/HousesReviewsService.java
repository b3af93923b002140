/*
 * GET of a unit's reviews, with unitId in the path. Unlike the grid variant, it returns a plain
 * list of CommentBean entries with no paging wrapper.
 */
package com.sun.basedemo.network.service.houses;

import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.houses.bean.CommentBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface HousesReviewsService {
    @GET("/api/open/houses/reviews/{unitId}")
    Observable<NetworkResult<List<CommentBean>>> query(@Path("unitId") int unitId);
}
