/*
 * Updates the account with PUT to the same path that AccountService reads with GET; the caller
 * builds the RequestBody and gets a String result.
 */
package com.sun.basedemo.network.service.person;

import com.sun.basedemo.network.NetworkResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.PUT;

import rx.Observable;

public interface AccountUpdateService {

    /***修改
     */
    @PUT("/api/account")
    Observable<NetworkResult<String>> query(@Body RequestBody bean);

}
