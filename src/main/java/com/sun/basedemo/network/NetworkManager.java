/*
 * Single gateway for the app's HTTP calls. The private constructor builds one OkHttp client, whose
 * interceptor adds the stored Authorization value to requests, and one Retrofit instance on the
 * base URL from resources, using Gson for bodies and RxJava observables for results. Each public
 * method creates its service interface from that Retrofit, calls query with the given body, id or
 * file parts, and passes the observable to toSubscribe. That runs the request on the io scheduler
 * and delivers the result, error and completion to the subscriber on the main thread; nothing is
 * returned directly.
 */
package com.sun.basedemo.network;

import com.sun.basedemo.R;
import com.sun.basedemo.base.MyApplication;
import com.sun.basedemo.network.service.houses.CollectAddService;
import com.sun.basedemo.network.service.houses.CollectDeleteService;
import com.sun.basedemo.network.service.houses.CostDetailService;
import com.sun.basedemo.network.service.houses.CountriesProvincesService;
import com.sun.basedemo.network.service.houses.CountriesService;
import com.sun.basedemo.network.service.houses.HousesCalendarService;
import com.sun.basedemo.network.service.houses.HousesCollectedService;
import com.sun.basedemo.network.service.houses.HousesDetailService;
import com.sun.basedemo.network.service.houses.HousesGridService;
import com.sun.basedemo.network.service.houses.HousesHostService;
import com.sun.basedemo.network.service.houses.HousesProvidersService;
import com.sun.basedemo.network.service.houses.HousesPublishService;
import com.sun.basedemo.network.service.houses.HousesRelatedsService;
import com.sun.basedemo.network.service.houses.HousesReviewsPostService;
import com.sun.basedemo.network.service.houses.HousesReviewsService;
import com.sun.basedemo.network.service.houses.HousesUnitDisabledService;
import com.sun.basedemo.network.service.houses.HousesUnitPublishService;
import com.sun.basedemo.network.service.houses.HousesUnitUnPublishService;
import com.sun.basedemo.network.service.houses.MessageGridService;
import com.sun.basedemo.network.service.houses.OrderDetailService;
import com.sun.basedemo.network.service.houses.OrderListService;
import com.sun.basedemo.network.service.houses.OrderService;
import com.sun.basedemo.network.service.houses.ReviewsGridService;
import com.sun.basedemo.network.service.houses.ReviewsUnitByOrderService;
import com.sun.basedemo.network.service.houses.bean.CommentBean;
import com.sun.basedemo.network.service.houses.bean.CountryBean;
import com.sun.basedemo.network.service.houses.bean.HousesCalendarBean;
import com.sun.basedemo.network.service.houses.bean.HousesDetailBean;
import com.sun.basedemo.network.service.houses.bean.HousesGridBean;
import com.sun.basedemo.network.service.houses.bean.HousesHostBean;
import com.sun.basedemo.network.service.houses.bean.HousesRelatedBean;
import com.sun.basedemo.network.service.houses.bean.MessageGridBean;
import com.sun.basedemo.network.service.houses.bean.OrderDetailBean;
import com.sun.basedemo.network.service.houses.bean.OrderListBean;
import com.sun.basedemo.network.service.houses.bean.OrderPayDetailBean;
import com.sun.basedemo.network.service.houses.bean.ProvinceBean;
import com.sun.basedemo.network.service.person.AccountLoginService;
import com.sun.basedemo.network.service.person.AccountLogoutService;
import com.sun.basedemo.network.service.person.AccountService;
import com.sun.basedemo.network.service.person.AccountUpdateService;
import com.sun.basedemo.network.service.person.FeedbackService;
import com.sun.basedemo.network.service.person.ForgetPasswordPhoneService;
import com.sun.basedemo.network.service.person.ForgetPwdByEmailService;
import com.sun.basedemo.network.service.person.HousesPropertyTypesService;
import com.sun.basedemo.network.service.person.HousesUnitGridService;
import com.sun.basedemo.network.service.person.HousesViewedService;
import com.sun.basedemo.network.service.person.QueryRegisterByPhoneService;
import com.sun.basedemo.network.service.person.QueryVerifyCodeService;
import com.sun.basedemo.network.service.person.QuestionsGridService;
import com.sun.basedemo.network.service.person.RegisterByEmailService;
import com.sun.basedemo.network.service.person.ResetAccountService;
import com.sun.basedemo.network.service.person.ResetPasswordPhoneService;
import com.sun.basedemo.network.service.person.UploadsMultipleService;
import com.sun.basedemo.network.service.person.UploadsService;
import com.sun.basedemo.network.service.person.UserBean;
import com.sun.basedemo.network.service.person.UserGuestsDeleteService;
import com.sun.basedemo.network.service.person.UserGuestsEditService;
import com.sun.basedemo.network.service.person.UserGuestsGridService;
import com.sun.basedemo.network.service.person.UserGuestsService;
import com.sun.basedemo.network.service.person.bean.HousesPropertyTypeBean;
import com.sun.basedemo.network.service.person.bean.HousesUnitGridBean;
import com.sun.basedemo.network.service.person.bean.QuestionGridBean;
import com.sun.basedemo.network.service.person.bean.UploadUserIconBean;
import com.sun.basedemo.network.service.person.bean.UploadsMultipleBean;
import com.sun.basedemo.network.service.person.bean.UserDetailBean;
import com.sun.basedemo.network.service.person.bean.UserGuestsGridBean;
import com.sun.basedemo.personSub.CommentListBean;
import com.sun.basedemo.network.service.ServiceParameterUtil;

import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 网络请求统一管理类：每个方法调用对应的 Retrofit 服务，在 io 线程请求，在主线程把结果交给订阅者。
 */
public class NetworkManager {

    /**
     * Built lazily by getInstance; the constructor reads app resources, so the application context
     * must exist before the first call.
     */
    private static NetworkManager instance = null;

    private Retrofit mRetrofit;

    private NetworkManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // 登录后每个请求都带上 Authorization 头
                        String authorization = ServiceParameterUtil.getInstance().getAuthorizationServiceParameter();
                        Request request = chain.request();
                        // With a null or empty value, the request goes out unchanged.
                        if (!TextUtils.isEmpty(authorization)) {
                            // header replaces any Authorization header the service method may
                            // already have set, instead of adding a second one.
                            request = request.newBuilder().header("Authorization", authorization).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(MyApplication.mContext.getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static NetworkManager getInstance() {
        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from building two clients.
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    private <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        // Subscribing here starts the request, and the HTTP call runs on an io thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The login body is passed through untouched, and the UserBean result reaches onNext on the
     * main thread; this method returns before the request finishes.
     */
    public void accountLoginService(Subscriber<NetworkResult<UserBean>> subscriber, RequestBody info) {
        toSubscribe(mRetrofit.create(AccountLoginService.class).query(info), subscriber);
    }

    /**
     * Takes no arguments, so apart from what the service declares, the request carries only the
     * Authorization header, which the interceptor leaves out when no value is stored.
     */
    public void accountLogoutService(Subscriber<NetworkResult<String>> subscriber) {
        toSubscribe(mRetrofit.create(AccountLogoutService.class).query(), subscriber);
    }

    /**
     * Takes no arguments and yields a UserDetailBean payload.
     */
    public void accountService(Subscriber<NetworkResult<UserDetailBean>> subscriber) {
        toSubscribe(mRetrofit.create(AccountService.class).query(), subscriber);
    }

    /**
     * A network failure, an HTTP error or a body Gson cannot parse skips onNext and reaches the
     * subscriber's onError instead, here and in every other method.
     */
    public void accountUpdateService(Subscriber<NetworkResult<String>> subscriber, RequestBody bean) {
        toSubscribe(mRetrofit.create(AccountUpdateService.class).query(bean), subscriber);
    }

    /**
     * Body in, String-typed payload out, the same shape as accountUpdateService.
     */
    public void feedbackService(Subscriber<NetworkResult<String>> subscriber, RequestBody bean) {
        toSubscribe(mRetrofit.create(FeedbackService.class).query(bean), subscriber);
    }

    /**
     * The body is forwarded as is; nothing here checks it, so any field validation must happen
     * before this call.
     */
    public void forgetPasswordPhoneService(Subscriber<NetworkResult<String>> subscriber, RequestBody bean) {
        toSubscribe(mRetrofit.create(ForgetPasswordPhoneService.class).query(bean), subscriber);
    }

    /**
     * Same body-in, String-out pattern as the phone variant above, on a different service.
     */
    public void forgetPwdByEmailService(Subscriber<NetworkResult<String>> subscriber, RequestBody info) {
        toSubscribe(mRetrofit.create(ForgetPwdByEmailService.class).query(info), subscriber);
    }

    /**
     * Takes no arguments; the payload is a list of property types.
     */
    public void housesPropertyTypesService(Subscriber<NetworkResult<List<HousesPropertyTypeBean>>> subscriber) {
        toSubscribe(mRetrofit.create(HousesPropertyTypesService.class).query(), subscriber);
    }

    /**
     * Each call creates a fresh service proxy from mRetrofit, while the client, its interceptor
     * and its connections stay shared.
     */
    public void housesUnitGridService(Subscriber<NetworkResult<HousesUnitGridBean>> subscriber, RequestBody bean) {
        toSubscribe(mRetrofit.create(HousesUnitGridService.class).query(bean), subscriber);
    }

    /**
     * Returns a HousesGridBean, the same payload type as housesCollectedService and
     * housesGridService.
     */
    public void housesViewedService(Subscriber<NetworkResult<HousesGridBean>> subscriber, RequestBody bean) {
        toSubscribe(mRetrofit.create(HousesViewedService.class).query(bean), subscriber);
    }

    /**
     * Returns at once; the subscriber may be called after the calling screen is gone unless it
     * unsubscribes first.
     */
    public void queryRegisterByPhoneService(Subscriber<NetworkResult<String>> subscriber, RequestBody bean) {
        toSubscribe(mRetrofit.create(QueryRegisterByPhoneService.class).query(bean), subscriber);
    }

    /**
     * Body in, String-typed payload out.
     */
    public void queryVerifyCodeService(Subscriber<NetworkResult<String>> subscriber, RequestBody bean) {
        toSubscribe(mRetrofit.create(QueryVerifyCodeService.class).query(bean), subscriber);
    }

    /**
     * The payload is a QuestionGridBean; any paging or filter values must be inside the body,
     * since there is no other argument.
     */
    public void questionsGridService(Subscriber<NetworkResult<QuestionGridBean>> subscriber, RequestBody bean) {
        toSubscribe(mRetrofit.create(QuestionsGridService.class).query(bean), subscriber);
    }

    /**
     * Body in, String-typed payload out, like the other account requests above.
     */
    public void registerByEmailService(Subscriber<NetworkResult<String>> subscriber, RequestBody bean) {
        toSubscribe(mRetrofit.create(RegisterByEmailService.class).query(bean), subscriber);
    }

    /**
     * The only method here that takes no arguments and returns a UserBean.
     */
    public void resetAccountService(Subscriber<NetworkResult<UserBean>> subscriber) {
        toSubscribe(mRetrofit.create(ResetAccountService.class).query(), subscriber);
    }

    /**
     * The body, named info as in login, is passed on unchanged.
     */
    public void resetPasswordPhoneService(Subscriber<NetworkResult<String>> subscriber, RequestBody info) {
        toSubscribe(mRetrofit.create(ResetPasswordPhoneService.class).query(info), subscriber);
    }

    /**
     * The whole array goes to a single query call, so all parts travel in one request.
     */
    public void uploadsMultipleService(Subscriber<NetworkResult<List<UploadsMultipleBean>>> subscriber, MultipartBody.Part[] multipart) {
        toSubscribe(mRetrofit.create(UploadsMultipleService.class).query(multipart), subscriber);
    }

    /**
     * Single-part form of the upload above; the payload is an UploadUserIconBean.
     */
    public void uploadsService(Subscriber<NetworkResult<UploadUserIconBean>> subscriber, MultipartBody.Part multipart) {
        toSubscribe(mRetrofit.create(UploadsService.class).query(multipart), subscriber);
    }

    /**
     * The id is the only input passed to the service.
     */
    public void userGuestsDeleteService(Subscriber<NetworkResult<String>> subscriber, int id) {
        toSubscribe(mRetrofit.create(UserGuestsDeleteService.class).query(id), subscriber);
    }

    /**
     * Passes the id and the body together in one request.
     */
    public void userGuestsEditService(Subscriber<NetworkResult<String>> subscriber, int id, RequestBody body) {
        toSubscribe(mRetrofit.create(UserGuestsEditService.class).query(id, body), subscriber);
    }

    /**
     * Body in, UserGuestsGridBean out; its entries are the Parcelable ListBean items.
     */
    public void userGuestsGridService(Subscriber<NetworkResult<UserGuestsGridBean>> subscriber, RequestBody bean) {
        toSubscribe(mRetrofit.create(UserGuestsGridService.class).query(bean), subscriber);
    }

    public void userGuestsService(Subscriber<NetworkResult<String>> subscriber, RequestBody body) {
        // The service answers with a UserBean, the caller listens for a String result and reads
        // only success and message, so the data is dropped here.
        toSubscribe(mRetrofit.create(UserGuestsService.class).query(body).map(new Func1<NetworkResult<UserBean>, NetworkResult<String>>() {
            @Override
            public NetworkResult<String> call(NetworkResult<UserBean> result) {
                // This runs on the io thread, because the observeOn step added by toSubscribe
                // comes after this map; a failed request never gets here and goes straight to
                // onError.
                return new NetworkResult<String>(result.isSuccess(), result.getCode(), result.getMessage(), null);
            }
        }), subscriber);
    }

    /**
     * The add request takes a body, while the delete below takes only an id.
     */
    public void collectAddService(Subscriber<NetworkResult<String>> subscriber, RequestBody requestBody) {
        toSubscribe(mRetrofit.create(CollectAddService.class).query(requestBody), subscriber);
    }

    /**
     * Id only, String-typed payload.
     */
    public void collectDeleteService(Subscriber<NetworkResult<String>> subscriber, int id) {
        toSubscribe(mRetrofit.create(CollectDeleteService.class).query(id), subscriber);
    }

    /**
     * Body in; the payload is a list of OrderPayDetailBean.
     */
    public void costDetailService(Subscriber<NetworkResult<List<OrderPayDetailBean>>> subscriber, RequestBody requestBody) {
        toSubscribe(mRetrofit.create(CostDetailService.class).query(requestBody), subscriber);
    }

    /**
     * The country id is the only input; the payload is a list of ProvinceBean.
     */
    public void countriesProvincesService(Subscriber<NetworkResult<List<ProvinceBean>>> subscriber, int countryId) {
        toSubscribe(mRetrofit.create(CountriesProvincesService.class).query(countryId), subscriber);
    }

    /**
     * Takes no arguments; the payload is a list of CountryBean.
     */
    public void countriesService(Subscriber<NetworkResult<List<CountryBean>>> subscriber) {
        toSubscribe(mRetrofit.create(CountriesService.class).query(), subscriber);
    }

    /**
     * Keyed by unit id; the payload is a list of calendar beans.
     */
    public void housesCalendarService(Subscriber<NetworkResult<List<HousesCalendarBean>>> subscriber, int unitId) {
        toSubscribe(mRetrofit.create(HousesCalendarService.class).query(unitId), subscriber);
    }

    /**
     * Body in, HousesGridBean out.
     */
    public void housesCollectedService(Subscriber<NetworkResult<HousesGridBean>> subscriber, RequestBody requestBody) {
        toSubscribe(mRetrofit.create(HousesCollectedService.class).query(requestBody), subscriber);
    }

    /**
     * Keyed by unit id; the nested ProviderBean and NotesInsBean types of HousesDetailBean are the
     * item types of the facility and notes adapters.
     */
    public void housesDetailService(Subscriber<NetworkResult<HousesDetailBean>> subscriber, int unitId) {
        toSubscribe(mRetrofit.create(HousesDetailService.class).query(unitId), subscriber);
    }

    /**
     * Body in, HousesGridBean payload out.
     */
    public void housesGridService(Subscriber<NetworkResult<HousesGridBean>> subscriber, RequestBody requestBody) {
        toSubscribe(mRetrofit.create(HousesGridService.class).query(requestBody), subscriber);
    }

    /**
     * Keyed by unit id; the payload is a HousesHostBean.
     */
    public void housesHostService(Subscriber<NetworkResult<HousesHostBean>> subscriber, int unitId) {
        toSubscribe(mRetrofit.create(HousesHostService.class).query(unitId), subscriber);
    }

    /**
     * Takes no arguments; the list uses the same ProviderBean type that the facility adapter
     * shows.
     */
    public void housesProvidersService(Subscriber<NetworkResult<List<HousesDetailBean.ProviderBean>>> subscriber) {
        toSubscribe(mRetrofit.create(HousesProvidersService.class).query(), subscriber);
    }

    /**
     * Body in, String-typed payload out.
     */
    public void housesPublishService(Subscriber<NetworkResult<String>> subscriber, RequestBody requestBody) {
        toSubscribe(mRetrofit.create(HousesPublishService.class).query(requestBody), subscriber);
    }

    /**
     * Keyed by unit id; the payload is a list of HousesRelatedBean.
     */
    public void housesRelatedsService(Subscriber<NetworkResult<List<HousesRelatedBean>>> subscriber, int unitId) {
        toSubscribe(mRetrofit.create(HousesRelatedsService.class).query(unitId), subscriber);
    }

    /**
     * Passes the unit id and the body in one request; the payload is a CommentListBean.
     */
    public void housesReviewsPostService(Subscriber<NetworkResult<CommentListBean>> subscriber, int unitId, RequestBody requestBody) {
        toSubscribe(mRetrofit.create(HousesReviewsPostService.class).query(unitId, requestBody), subscriber);
    }

    /**
     * Keyed by unit id; unlike reviewsGridService below, the payload is a plain list of
     * CommentBean.
     */
    public void housesReviewsService(Subscriber<NetworkResult<List<CommentBean>>> subscriber, int unitId) {
        toSubscribe(mRetrofit.create(HousesReviewsService.class).query(unitId), subscriber);
    }

    /**
     * Id and body go in one request, with a String-typed payload.
     */
    public void housesUnitDisabledService(Subscriber<NetworkResult<String>> subscriber, int id, RequestBody requestBody) {
        toSubscribe(mRetrofit.create(HousesUnitDisabledService.class).query(id, requestBody), subscriber);
    }

    /**
     * Id only; this method and the next differ only in the service they call.
     */
    public void housesUnitPublishService(Subscriber<NetworkResult<String>> subscriber, int id) {
        toSubscribe(mRetrofit.create(HousesUnitPublishService.class).query(id), subscriber);
    }

    /**
     * Id only, String-typed payload.
     */
    public void housesUnitUnPublishService(Subscriber<NetworkResult<String>> subscriber, int id) {
        toSubscribe(mRetrofit.create(HousesUnitUnPublishService.class).query(id), subscriber);
    }

    /**
     * Body in, MessageGridBean payload out.
     */
    public void messageGridService(Subscriber<NetworkResult<MessageGridBean>> subscriber, RequestBody requestBody) {
        toSubscribe(mRetrofit.create(MessageGridService.class).query(requestBody), subscriber);
    }

    /**
     * The order is chosen by the body here, not by an id argument.
     */
    public void orderDetailService(Subscriber<NetworkResult<OrderDetailBean>> subscriber, RequestBody requestBody) {
        toSubscribe(mRetrofit.create(OrderDetailService.class).query(requestBody), subscriber);
    }

    /**
     * Body in, OrderListBean payload out.
     */
    public void orderListService(Subscriber<NetworkResult<OrderListBean>> subscriber, RequestBody requestBody) {
        toSubscribe(mRetrofit.create(OrderListService.class).query(requestBody), subscriber);
    }

    /**
     * Body in, String-typed payload out.
     */
    public void orderService(Subscriber<NetworkResult<String>> subscriber, RequestBody requestBody) {
        toSubscribe(mRetrofit.create(OrderService.class).query(requestBody), subscriber);
    }

    /**
     * Body in; the payload is a CommentListBean, the same type housesReviewsPostService returns.
     */
    public void reviewsGridService(Subscriber<NetworkResult<CommentListBean>> subscriber, RequestBody requestBody) {
        toSubscribe(mRetrofit.create(ReviewsGridService.class).query(requestBody), subscriber);
    }

    /**
     * Body in, String-typed payload out.
     */
    public void reviewsUnitByOrderService(Subscriber<NetworkResult<String>> subscriber, RequestBody requestBody) {
        toSubscribe(mRetrofit.create(ReviewsUnitByOrderService.class).query(requestBody), subscriber);
    }
}
