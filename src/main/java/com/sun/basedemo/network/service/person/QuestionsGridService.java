/*
 * Posts a caller-built RequestBody to the question grid endpoint; the reply's data is typed as
 * QuestionGridBean inside NetworkResult.
 */
package com.sun.basedemo.network.service.person;

import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.person.bean.QuestionGridBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface QuestionsGridService {
    /**
     * 提问列表
     */
    @POST("/api/questions/grid")
    Observable<NetworkResult<QuestionGridBean>> query(@Body RequestBody bean);

}
