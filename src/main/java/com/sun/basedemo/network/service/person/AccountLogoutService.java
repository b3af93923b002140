/*
 * Logout call; because it takes no parameters, the POST is sent with an empty body.
 */
package com.sun.basedemo.network.service.person;

import com.sun.basedemo.network.NetworkResult;

import retrofit2.http.POST;

import rx.Observable;

public interface AccountLogoutService
{

	@POST("/api/account/logout")
	Observable<NetworkResult<String>> query();

}
