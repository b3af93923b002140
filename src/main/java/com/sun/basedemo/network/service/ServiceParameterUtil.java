/*
 * Builds OkHttp request bodies and the Authorization header value for the app's service calls.
 * Callers get the lazily created singleton through getInstance, then call one builder per request.
 * Each builder fills an org.json JSONObject, nesting search, pagination and sort objects for paged
 * lists and JSONArrays for id lists. It then hands the object to getRequestBodyObject, which sends
 * its toString text as application/json. Each put sits in a try that only prints a JSONException,
 * so a failed put drops fields and a body is still returned. The only shared state is the
 * singleton itself and the token read from SPUtils.
 */
package com.sun.basedemo.network.service;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sun.basedemo.personSub.releaseHouses.bean.ReleaseHousesBean;
import com.sun.basedemo.utils.SPUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceParameterUtil {

    /**
     * Private so the only instance is the one getInstance creates.
     */
    private ServiceParameterUtil() {
    }

    /**
     * Holds the singleton; stays null until the first getInstance call.
     */
    private static ServiceParameterUtil instance;

    /**
     * Double-checked creation: the unlocked null test skips locking once the instance exists, and
     * the second test inside the class lock stops two threads that both saw null from each
     * creating one.
     */
    public static ServiceParameterUtil getInstance() {
        if (instance == null) {
            synchronized (ServiceParameterUtil.class) {
                if (instance == null) {
                    instance = new ServiceParameterUtil();
                }
            }
        }
        return instance;
    }

    private RequestBody getRequestBody(Map<String, String> hashMap) {
        // Gson renders the string map as JSON text, labelled with the multipart/form-data media
        // type.
        return RequestBody.create(MediaType.parse("multipart/form-data"), new Gson().toJson(hashMap));
    }

    private RequestBody getRequestBody1(Map<String, Object> hashMap) {
        // Same as getRequestBody except that map values may be any object, each serialized by
        // Gson.
        return RequestBody.create(MediaType.parse("multipart/form-data"), new Gson().toJson(hashMap));
    }

    private RequestBody getRequestBodyFromJSONObject(JSONObject jsonObject) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), new Gson().toJson(jsonObject));
    }

    /**
     * Shared last step of every public builder below: toString gives the compact JSON text of the
     * object and the body is labelled application/json; a null argument throws
     * NullPointerException.
     */
    public RequestBody getRequestBodyObject(JSONObject jsonObject) {
        return RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
    }

    //获取 Authorization 字段的值
    public String getAuthorizationServiceParameter() {
        // Yields an empty string when no token is stored, otherwise the token prefixed with
        // "Bearer ", e.g. a stored abc123 gives "Bearer abc123".
        String token_value = "";

        // The value under sp_user_bean_token is read twice, once for the emptiness test and again
        // for the result; TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(SPUtils.getString("sp_user_bean_token", ""))) {
            token_value = "";
        } else {
            token_value = "Bearer " + SPUtils.getString("sp_user_bean_token", "");
        }

        return token_value;
    }

    //发送验证码
    public RequestBody queryVerifyCodeServiceParameter(String phone) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
        } catch (JSONException e) {
            // A failed put is only printed; the method still returns a body, missing the failed
            // field and any put after it in the same try, and the same pattern repeats in every
            // builder below.
            e.printStackTrace();
        }
        return getRequestBodyObject(jsonObject);
    }

    //手机注册
    public RequestBody queryRegisterByPhoneService(String phone, String captcha, String password) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("captcha", captcha);
            jsonObject.put("password", password);
            // confirmPassword is filled from the same password argument, so both fields always
            // carry identical text in this body.
            jsonObject.put("confirmPassword", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getRequestBodyObject(jsonObject);
    }

    //手机重置密码
    public RequestBody ResetPasswordPhoneService(String phone, String code, String password) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("code", code);
            jsonObject.put("password", password);
            // As in phone registration, confirmPassword repeats the password argument; the
            // verification code goes under the key code, not captcha.
            jsonObject.put("confirmPassword", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getRequestBodyObject(jsonObject);
    }

    //登录
    public RequestBody accountLoginService(String name, String password) {
        // Login sends the account name and password as two plain top-level string fields.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getRequestBodyObject(jsonObject);
    }

    //email注册
    public RequestBody registerByEmailService(String email, String password, String confirmPassword) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("email", email);
            jsonObject.put("password", password);
            // Unlike the phone paths, confirmPassword comes from its own argument, so whatever the
            // caller passes, matching or not, is sent as given.
            jsonObject.put("confirmPassword", confirmPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getRequestBodyObject(jsonObject);
    }

    //邮件发送密码
    public RequestBody forgetPwdByEmailService(String email) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("email", email);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getRequestBodyObject(jsonObject);
    }

    /**
     * Sends {search:{name,startTime,endTime,locationId}, pagination:{current,pageSize},
     * sort:{predicate,reverse}}; e.g. current 2, pageSize 10, predicate price, reverse true gives
     * pagination {current:2,pageSize:10} and sort {predicate:price,reverse:true}.
     */
    public RequestBody housesGridService(String name, String startTime, String endTime, String locationId, int current, int pageSize, String sort_predicate, boolean sort_reverse) {
        JSONObject jsonObject0 = new JSONObject();
        try {
            jsonObject0.put("name", name);
            jsonObject0.put("startTime", startTime);
            jsonObject0.put("endTime", endTime);
            jsonObject0.put("locationId", locationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each part is built in its own try, so a failure while filling one part still leaves the
        // other parts filled.
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("current", current);
            jsonObject1.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject2.put("predicate", sort_predicate);
            jsonObject2.put("reverse", sort_reverse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("search", jsonObject0);
            jsonObject.put("pagination", jsonObject1);
            jsonObject.put("sort", jsonObject2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getRequestBodyObject(jsonObject);
    }

    /**
     * Paging-only form of the overload above: search and sort go out as empty objects, e.g.
     * current 1, pageSize 20 gives {search:{}, pagination:{current:1,pageSize:20}, sort:{}}.
     */
    public RequestBody housesGridService(int current, int pageSize) {
        JSONObject jsonObject0 = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("current", current);
            jsonObject1.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject2 = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("search", jsonObject0);
            jsonObject.put("pagination", jsonObject1);
            jsonObject.put("sort", jsonObject2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getRequestBodyObject(jsonObject);
    }

    /**
     * Both ids are sent as JSON numbers at the top level.
     */
    public RequestBody collectHousesService(int sourceId, int sourceType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sourceId", sourceId);
            jsonObject.put("sourceType", sourceType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getRequestBodyObject(jsonObject);
    }

    /**
     * Same paging-only shape as housesGridService(int, int): empty search and sort objects around
     * the filled pagination object.
     */
    public RequestBody messageGridService(int current, int pageSize) {
        JSONObject jsonObject0 = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("current", current);
            jsonObject1.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject2 = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("search", jsonObject0);
            jsonObject.put("pagination", jsonObject1);
            jsonObject.put("sort", jsonObject2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getRequestBodyObject(jsonObject);
    }

    public RequestBody userGuestsService(int countryId, int stateOrProvinceId, String stateOrProvinceName,
                                         String firstName, String lastName,
                                         String phoneNumber, String email, String passportNo) {
        // The body is flat: firstName, lastName, phoneNumber, email and passportNo as top-level
        // keys.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("firstName", firstName);
            jsonObject.put("lastName", lastName);
            jsonObject.put("phoneNumber", phoneNumber);
            jsonObject.put("email", email);
            jsonObject.put("passportNo", passportNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getRequestBodyObject(jsonObject);
    }

    /**
     * Paged and sorted list with no filter: search goes out as an empty object, while pagination
     * and sort are filled from the arguments.
     */
    public RequestBody userGuestsGridService(int current, int pageSize,
                                             String sort_predicate, boolean sort_reverse) {
        JSONObject jsonObject0 = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("current", current);
            jsonObject1.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject2.put("predicate", sort_predicate);
            jsonObject2.put("reverse", sort_reverse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("search", jsonObject0);
            jsonObject.put("pagination", jsonObject1);
            jsonObject.put("sort", jsonObject2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getRequestBodyObject(jsonObject);
    }

    public RequestBody feedbackService(String contact, String content, int type) {
        // The body holds a single top-level content field.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getRequestBodyObject(jsonObject);
    }

    /**
     * Same paging-only shape as the other grid builders, with empty search and sort objects.
     */
    public RequestBody housesReviewsPostService(int current, int pageSize) {
        JSONObject jsonObject0 = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("current", current);
            jsonObject1.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject2 = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("search", jsonObject0);
            jsonObject.put("pagination", jsonObject1);
            jsonObject.put("sort", jsonObject2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getRequestBodyObject(jsonObject);
    }

    /**
     * Keys here are capitalised (UnitId, CheckInOn, GuestIds and so on). GuestIds must be
     * non-null; its ids are copied into a JSON array in list order, e.g. [4, 9] sends
     * GuestIds:[4,9], and an empty list sends an empty array.
     */
    public RequestBody orderService(int UnitId, String CheckInOn, String CheckOutOn, List<Integer> GuestIds, String Remark) {

        JSONArray jsonArray1 = new JSONArray();
        for (int i = 0; i < GuestIds.size(); i++) {
            jsonArray1.put(GuestIds.get(i));
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UnitId", UnitId);
            jsonObject.put("CheckInOn", CheckInOn);
            jsonObject.put("CheckOutOn", CheckOutOn);
            jsonObject.put("GuestIds", jsonArray1);
            jsonObject.put("Remark", Remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getRequestBodyObject(jsonObject);
    }

    /**
     * Status filter plus paging under the capitalised outer keys Search, Pagination and Sort,
     * unlike the lowercase grid builders; e.g. list [1, 3], current 1, pageSize 10 gives
     * {Search:{eBookingStatus:[1,3]}, Pagination:{current:1,pageSize:10}, Sort:{}}. The list must
     * be non-null.
     */
    public RequestBody orderListService(List<Integer> list, int current, int pageSize) {
        JSONArray jsonArray1 = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            jsonArray1.put(list.get(i));
        }
        JSONObject jsonObject0 = new JSONObject();
        try {
            jsonObject0.put("eBookingStatus", jsonArray1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("current", current);
            jsonObject1.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject2 = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Search", jsonObject0);
            jsonObject.put("Pagination", jsonObject1);
            jsonObject.put("Sort", jsonObject2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getRequestBodyObject(jsonObject);
    }

    public RequestBody orderDetailService(String orderNO) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The order number goes under the capitalised key OrderNO as a string.
            jsonObject.put("OrderNO", orderNO);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getRequestBodyObject(jsonObject);
    }

    public RequestBody orderPayDetailService(int orderId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The order id goes under the capitalised key OrderId as a JSON number.
            jsonObject.put("OrderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getRequestBodyObject(jsonObject);
    }

    /**
     * Writes the profile as flat top-level keys, with gender and avatarId as numbers; avatarId is
     * the only key made conditional here.
     */
    public RequestBody accountUpdateService(String firstName, String lastName, String passportNumber, int gender,
                                            String phoneNumber, String email, int avatarId, String fullName) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("firstName", firstName);
            jsonObject.put("lastName", lastName);
            jsonObject.put("gender", gender);
            jsonObject.put("phoneNumber", phoneNumber);
            jsonObject.put("email", email);
            //头像id 为 -1 时不传
            if (avatarId != -1) {
                jsonObject.put("avatarId", avatarId);
            }
            jsonObject.put("passportNumber", passportNumber);
            jsonObject.put("fullName", fullName);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getRequestBodyObject(jsonObject);
    }

    /**
     * Paged list with an empty search object and, unlike the other grid builders, no sort key at
     * all.
     */
    public RequestBody questionsGridService(int current, int pageSize) {
        JSONObject jsonObject0 = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("current", current);
            jsonObject1.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pagination", jsonObject1);
            jsonObject.put("search", jsonObject0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getRequestBodyObject(jsonObject);
    }

    /**
     * mediaIds must be non-null; its ids become a JSON array in list order, and isAnonymous is
     * sent as a JSON boolean.
     */
    public RequestBody reviewsUnitByOrderService(int rating, String title, String comment, int orderId, int unitId, boolean isAnonymous, List<Integer> mediaIds) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < mediaIds.size(); i++) {
            jsonArray.put(mediaIds.get(i));
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rating", rating);
            jsonObject.put("title", title);
            jsonObject.put("comment", comment);
            jsonObject.put("orderId", orderId);
            jsonObject.put("unitId", unitId);
            jsonObject.put("isAnonymous", isAnonymous);
            jsonObject.put("mediaIds", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getRequestBodyObject(jsonObject);
    }

    public RequestBody housesUnitDisabledService(String reason) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The reason text is the only field.
            jsonObject.put("reason", reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getRequestBodyObject(jsonObject);
    }

    /**
     * Assembles the listing in four pieces before the top-level object: the address, the rooms
     * with nested beds, the provider ids and the media ids. bean.address, bean.rooms, each room's
     * beds, bean.providerIds and bean.mediaIds must be non-null, since only JSONException is
     * caught and a null here throws NullPointerException out of the method.
     */
    public RequestBody housesPublishService(ReleaseHousesBean bean) {


        //详细地址
        JSONObject jsonObject6 = new JSONObject();
        try {
            // Only countryId, stateOrProvinceId and addressLine1 are copied from bean.address.
            jsonObject6.put("countryId", bean.address.countryId);
            jsonObject6.put("stateOrProvinceId", bean.address.stateOrProvinceId);
            jsonObject6.put("addressLine1", bean.address.addressLine1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //房间数组
        JSONArray jsonArray5 = new JSONArray();
        List<ReleaseHousesBean.RoomsBean> roomsBeanList = bean.rooms;
        // The try sits inside the loop and the append at its end is outside it, so a room whose
        // puts fail is still added, with whatever fields it had by then.
        for (int i = 0; i < roomsBeanList.size(); i++) {
            ReleaseHousesBean.RoomsBean roomsBean = roomsBeanList.get(i);
            JSONObject jsonObject5 = new JSONObject();
            try {
                jsonObject5.put("name", roomsBean.name);
                jsonObject5.put("displayOrder", roomsBean.displayOrder);

                //床的数组
                JSONArray jsonArray6 = new JSONArray();
                List<ReleaseHousesBean.RoomsBean.BedsBean> bedsBeanList = roomsBean.beds;
                // Bed puts share the room's try: one failing bed ends that room's bed loop and
                // leaves its beds key unset.
                for (int j = 0; j < bedsBeanList.size(); j++) {
                    ReleaseHousesBean.RoomsBean.BedsBean bedsBean = bedsBeanList.get(j);
                    JSONObject jsonObject7 = new JSONObject();
                    jsonObject7.put("bedType", bedsBean.bedType);
                    jsonObject7.put("quantity", bedsBean.quantity);
                    jsonArray6.put(jsonObject7);
                }

                jsonObject5.put("beds", jsonArray6);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray5.put(jsonObject5);
        }

        //周边产品id
        JSONArray jsonArray = new JSONArray();
        // Provider ids and, below, media ids are copied into JSON arrays in list order; an empty
        // list sends an empty array.
        for (int i = 0; i < bean.providerIds.size(); i++) {
            jsonArray.put(bean.providerIds.get(i));
        }

        //图片id
        JSONArray jsonArray1 = new JSONArray();
        for (int i = 0; i < bean.mediaIds.size(); i++) {
            jsonArray1.put(bean.mediaIds.get(i));
        }

        JSONObject jsonObject = new JSONObject();
        // The required keys are put first, then the optional ones; a JSONException stops at the
        // failing put, so any keys after it are missing but the partly built object is still sent.
        try {
            //房源类型
            jsonObject.put("propertyTypeId", bean.propertyTypeId);
            //入住时间
            jsonObject.put("checkInTimeForMinute", bean.checkInTimeForMinute);
            //退房时间
            jsonObject.put("checkOutTimeForMinute", bean.checkOutTimeForMinute);
            //最少入住几晚
            if (bean.minNight != 0) {
                // Zero is treated as unset: a minNight of 0 leaves the key out, while e.g. 2 sends
                // minNight:2; maxNight below follows the same rule.
                jsonObject.put("minNight", bean.minNight);
            }
            //最多入住几晚
            if (bean.maxNight != 0) {
                jsonObject.put("maxNight", bean.maxNight);
            }

            //地址
            jsonObject.put("address", jsonObject6);
            //最大人数
            jsonObject.put("maxOccupancyAdultQuantity", bean.maxOccupancyAdultQuantity);
            //浴室数量
            jsonObject.put("bathroomQuantity", bean.bathroomQuantity);
            //平日价格
            jsonObject.put("weekdayPrice", bean.weekdayPrice);
            //周末价格
            jsonObject.put("weekendPrice", bean.weekendPrice);

            //房间数组
            jsonObject.put("rooms", jsonArray5);

            //周边产品id
            jsonObject.put("providerIds", jsonArray);

            //房源标题
            jsonObject.put("unitName", bean.unitName);
            //简述
            if (!TextUtils.isEmpty(bean.summary)) {
                // This and each text field down to contractPeriodEndOn is added only when
                // TextUtils.isEmpty is false, so null and "" both leave the key out instead of
                // sending an empty value.
                jsonObject.put("summary", bean.summary);
            }

            //详细描述
            if (!TextUtils.isEmpty(bean.description)) {
                jsonObject.put("description", bean.description);
            }

            //附近的信息
            if (!TextUtils.isEmpty(bean.neighbourhood)) {
                jsonObject.put("neighbourhood", bean.neighbourhood);
            }

            //怎么来
            if (!TextUtils.isEmpty(bean.gettingHere)) {
                jsonObject.put("gettingHere", bean.gettingHere);
            }

            //可使用的地方
            if (!TextUtils.isEmpty(bean.accessYourPlace)) {
                jsonObject.put("accessYourPlace", bean.accessYourPlace);
            }

            //需要注意的地方
            if (!TextUtils.isEmpty(bean.thingsNote)) {
                jsonObject.put("thingsNote", bean.thingsNote);
            }

            //房源规则
            if (!TextUtils.isEmpty(bean.houseRule)) {
                jsonObject.put("houseRule", bean.houseRule);
            }

            //迎宾客语
            if (!TextUtils.isEmpty(bean.greetGuest)) {
                jsonObject.put("greetGuest", bean.greetGuest);
            }

            //此房源可租金起始日
            if (!TextUtils.isEmpty(bean.contractPeriodStartOn)) {
                // The contract period dates are passed through as the bean's strings; no date
                // parsing or check is done here.
                jsonObject.put("contractPeriodStartOn", bean.contractPeriodStartOn);
            }

            //此房源可租金结束日
            if (!TextUtils.isEmpty(bean.contractPeriodEndOn)) {
                jsonObject.put("contractPeriodEndOn", bean.contractPeriodEndOn);
            }

            //图片数组
            jsonObject.put("mediaIds", jsonArray1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends the whole listing as one application/json body through the same helper as every
        // other builder.
        return getRequestBodyObject(jsonObject);
    }
}
