/*
 * GET of a unit's calendar, with unitId substituted into the path. The result wraps a list of
 * HousesCalendarBean days.
 */
package com.sun.basedemo.network.service.houses;

import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.houses.bean.HousesCalendarBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface HousesCalendarService {
    @GET("/api/open/houses/calendar/{unitId}")
    Observable<NetworkResult<List<HousesCalendarBean>>> query(@Path("unitId") int unitId);
}
