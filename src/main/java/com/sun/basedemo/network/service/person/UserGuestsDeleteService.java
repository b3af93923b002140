/*
 * Deletes one saved guest; Retrofit puts the int id into the {id} segment, so 42 gives
 * /api/user-guests/42.
 */
package com.sun.basedemo.network.service.person;

import com.sun.basedemo.network.NetworkResult;

import retrofit2.http.DELETE;
import retrofit2.http.Path;

import rx.Observable;

public interface UserGuestsDeleteService {

    @DELETE("/api/user-guests/{id}")
    Observable<NetworkResult<String>> query(@Path("id") int id);

}
