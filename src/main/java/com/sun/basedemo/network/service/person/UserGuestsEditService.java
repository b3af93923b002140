/*
 * Replaces a saved guest with PUT; the id fills the {id} segment and the caller-built body is sent
 * unchanged.
 */
package com.sun.basedemo.network.service.person;

import com.sun.basedemo.network.NetworkResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface UserGuestsEditService {

    @PUT("/api/user-guests/{id}")
    Observable<NetworkResult<String>> query(@Path("id") int id,@Body RequestBody body);
}
