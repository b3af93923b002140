/*
 * Email registration with POST; the RequestBody goes out unchanged and the result is typed as
 * NetworkResult<String>, as in phone registration.
 */
package com.sun.basedemo.network.service.person;

import com.sun.basedemo.network.NetworkResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface RegisterByEmailService
{

	/**
	 * 使用邮箱注册
	 */
	@POST("/api/account/register-by-email")
	Observable<NetworkResult<String>> query(@Body RequestBody bean);
}
