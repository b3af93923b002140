/*
 * Retrofit DELETE whose int id is turned into text and substituted into the path's id placeholder.
 */
package com.sun.basedemo.network.service.houses;

import com.sun.basedemo.network.NetworkResult;

import retrofit2.http.DELETE;
import retrofit2.http.Path;

import rx.Observable;

public interface CollectDeleteService {
    @DELETE("/api/collect/delete/{id}")
    Observable<NetworkResult<String>> query(@Path("id") int id);
}
