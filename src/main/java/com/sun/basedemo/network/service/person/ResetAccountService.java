/*
 * Sends a PUT with no body to the login path and expects the same UserBean that login returns.
 */
package com.sun.basedemo.network.service.person;

import com.sun.basedemo.network.NetworkResult;

import retrofit2.http.PUT;

import rx.Observable;

public interface ResetAccountService
{

	/**
	 * 重新获取账号数据的接口
	 */
	@PUT("/api/account/login")
	Observable<NetworkResult<UserBean>> query();



}
