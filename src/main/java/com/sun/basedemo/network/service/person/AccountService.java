/*
 * Fetches the current account as UserDetailBean with GET; the leading slash resolves the path from
 * the root of the base URL's host.
 */
package com.sun.basedemo.network.service.person;

import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.person.bean.UserDetailBean;

import retrofit2.http.GET;

import rx.Observable;

public interface AccountService {
    /**
     * 获取用户数据
     */
    @GET("/api/account")
    Observable<NetworkResult<UserDetailBean>> query();
}
