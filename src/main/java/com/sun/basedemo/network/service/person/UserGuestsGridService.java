/*
 * Lists saved guests by posting a caller-built RequestBody to the grid path, with the reply typed
 * as UserGuestsGridBean inside NetworkResult.
 */
package com.sun.basedemo.network.service.person;

import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.person.bean.UserGuestsGridBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface UserGuestsGridService {
    @POST("/api/user-guests/grid")
    Observable<NetworkResult<UserGuestsGridBean>> query(@Body RequestBody bean);
}
