/*
 * Launches the app's screens from one place. Each method builds an explicit Intent for one target
 * activity, attaches extras under fixed string keys, and starts it. The single shared instance
 * comes from getInstance, which creates it lazily under a class lock; the object holds no other
 * state, so its methods can be called in any order. Most methods fire and forget with
 * startActivity. The search, date, address, houses-date, bed and content screens use
 * startActivityForResult instead, so their answers return to the fragment or activity passed in,
 * under a request code from Constants or from the caller. Release-houses steps two to nine pass
 * one ReleaseHousesBean forward under the same key.
 */
package com.sun.basedemo.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sun.basedemo.home.HomeActivity;
import com.sun.basedemo.home.HomeFragment;
import com.sun.basedemo.home.WelcomeGuideActivity;
import com.sun.basedemo.homeSub.ChooseAddressActivity;
import com.sun.basedemo.homeSub.ChooseDateActivity;
import com.sun.basedemo.homeSub.SearchActivity;
import com.sun.basedemo.homeSub.housesDetail.ChooseHousesDateActivity;
import com.sun.basedemo.homeSub.housesDetail.HousesDetailActivity;
import com.sun.basedemo.homeSub.housesDetail.OrderActivity;
import com.sun.basedemo.homeSub.housesDetail.ProviderListActivity;
import com.sun.basedemo.network.service.houses.bean.HousesDetailBean;
import com.sun.basedemo.network.service.person.bean.UserGuestsGridBean;
import com.sun.basedemo.personSub.CommentAddActivity;
import com.sun.basedemo.personSub.CommentDetailActivity;
import com.sun.basedemo.personSub.CommentListActivity;
import com.sun.basedemo.personSub.CommentListBean;
import com.sun.basedemo.personSub.HousesViewedActivity;
import com.sun.basedemo.personSub.IntegralActivity;
import com.sun.basedemo.personSub.KeFuActivity;
import com.sun.basedemo.personSub.PersonalDataActivity;
import com.sun.basedemo.personSub.QuestionDetailActivity;
import com.sun.basedemo.personSub.QuestionGridActivity;
import com.sun.basedemo.personSub.UserGuestsEditActivity;
import com.sun.basedemo.personSub.UserGuestsGridActivity;
import com.sun.basedemo.personSub.order.OrderDetailActivity;
import com.sun.basedemo.personSub.order.OrderListActivity;
import com.sun.basedemo.personSub.order.OrderPayDetailActivity;
import com.sun.basedemo.personSub.releaseHouses.ReleaseHousesContentActivity;
import com.sun.basedemo.personSub.releaseHouses.ReleaseHousesEightActivity;
import com.sun.basedemo.personSub.releaseHouses.ReleaseHousesFiveActivity;
import com.sun.basedemo.personSub.releaseHouses.ReleaseHousesFourActivity;
import com.sun.basedemo.personSub.releaseHouses.ReleaseHousesListActivity;
import com.sun.basedemo.personSub.releaseHouses.ReleaseHousesNineActivity;
import com.sun.basedemo.personSub.releaseHouses.ReleaseHousesOneActivity;
import com.sun.basedemo.personSub.releaseHouses.ReleaseHousesSevenActivity;
import com.sun.basedemo.personSub.releaseHouses.ReleaseHousesSixActivity;
import com.sun.basedemo.personSub.releaseHouses.ReleaseHousesThreeActivity;
import com.sun.basedemo.personSub.releaseHouses.ReleaseHousesTwoActivity;
import com.sun.basedemo.personSub.releaseHouses.ReleaseHousesTwoSelectBedActivity;
import com.sun.basedemo.personSub.releaseHouses.bean.ReleaseHousesBean;
import com.sun.basedemo.personSub.setting.FeedbackActivity;
import com.sun.basedemo.personSub.setting.SettingActivity;
import com.sun.basedemo.registerAndLogin.ForgetPwdActivity;
import com.sun.basedemo.registerAndLogin.LoginByEmailActivity;
import com.sun.basedemo.registerAndLogin.RegisterUserEmailActivity;
import com.sun.basedemo.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * activity跳转统一管理类
 */
public class UIManager<T> {

    /**
     * 单例
     */
    private static UIManager instance = null;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating an instance.
     */
    public static UIManager getInstance() {
        if (instance == null) {
            synchronized (UIManager.class) {
                if (instance == null) {
                    instance = new UIManager();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private UIManager() {
    }

    public void showHomeActivity(Context context, int data, int type) {
        Intent intent = new Intent(context, HomeActivity.class);
        // The same Context both builds the explicit Intent and starts it. No method here adds
        // FLAG_ACTIVITY_NEW_TASK, so callers pass an Activity as the context.
        context.startActivity(intent);
    }

    /**
     * 展示 欢迎页面
     */
    public void showWelcomeGuideActivity(Context context) {
        context.startActivity(new Intent(context, WelcomeGuideActivity.class));
    }

    /**
     * 展示 联系客服
     */
    public void showKeFuActivity(Context context) {
        context.startActivity(new Intent(context, KeFuActivity.class));
    }

    /**
     * 展示 入住人
     */
    public void showUserGuestsGridActivity(Context context, List<Integer> guests) {
        Intent intent = new Intent(context, UserGuestsGridActivity.class);
        // The cast requires guests to be an ArrayList; any other List implementation throws
        // ClassCastException here before anything is started.
        intent.putIntegerArrayListExtra("guests_selected_data", (ArrayList<Integer>) guests);
        context.startActivity(intent);
    }

    /**
     * 展示 编辑入住人
     */
    public void showUserGuestsEditActivity(Context context, UserGuestsGridBean.ListBean listBean) {
        Intent intent = new Intent(context, UserGuestsEditActivity.class);
        // ListBean must be Serializable or Parcelable for this putExtra overload to compile. The
        // target must read it back under the same "user_guests_grid_bean" key.
        intent.putExtra("user_guests_grid_bean", listBean);
        context.startActivity(intent);
    }

    /**
     * 展示 浏览过
     */
    public void showHousesViewedActivity(Context context) {
        context.startActivity(new Intent(context, HousesViewedActivity.class));
    }

    /**
     * 展示评论详情
     */
    public void showCommentDetailActivity(Context context, CommentListBean.ListBean item) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        // The comment item is passed under "comment_list_bean"; like the guest bean, it must be
        // Serializable or Parcelable.
        intent.putExtra("comment_list_bean", item);
        context.startActivity(intent);
    }

    /**
     * 展示 我的积分
     */
    public void showIntegralActivity(Context context) {
        context.startActivity(new Intent(context, IntegralActivity.class));
    }

    /**
     * 展示 设置
     */
    public void showSettingActivity(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    /**
     * 展示 意见反馈
     */
    public void showFeedbackActivity(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    /**
     * 展示 个人资料
     */
    public void showPersonalDataActivity(Context context) {
        context.startActivity(new Intent(context, PersonalDataActivity.class));
    }

    /**
     * 展示 订单列表
     */
    public void showOrderListActivity(Context context) {
        context.startActivity(new Intent(context, OrderListActivity.class));
    }

    /**
     * 展示 订单详情
     */
    public void showOrderDetailActivity(Context context, String orderNo) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        // The order number goes in as a String here, but showOrderPayDetailActivity stores an int
        // under the same "order_no" key. Each target must therefore read it with the getter that
        // matches the type.
        intent.putExtra("order_no", orderNo);
        context.startActivity(intent);
    }

    /**
     * 展示 订单支付详情
     */
    public void showOrderPayDetailActivity(Context context, int orderNo, String totalMoney) {
        Intent intent = new Intent(context, OrderPayDetailActivity.class);
        // Here the order number is an int, and the total travels separately as a String under
        // "order_total_money".
        intent.putExtra("order_no", orderNo);
        intent.putExtra("order_total_money", totalMoney);

        context.startActivity(intent);
    }

    /**
     * 展示 注册
     */
    public void showRegisterActivity(Context context) {
        context.startActivity(new Intent(context, RegisterUserEmailActivity.class));
    }

    public void showForgetPwdActivity(Context context) {
        context.startActivity(new Intent(context, ForgetPwdActivity.class));
    }

    /**
     * 展示 登录
     */
    public void showLoginActivity(Context context) {
        context.startActivity(new Intent(context, LoginByEmailActivity.class));
    }

    /**
     * 展示 搜索
     */
    public void showSearchActivity(HomeFragment fragment, Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        // The request goes through the fragment, so the result is delivered to HomeFragment's
        // onActivityResult with HOME_SEARCH_RESULT_CODE as the request code.
        fragment.startActivityForResult(intent, Constants.HOME_SEARCH_RESULT_CODE);
    }

    /**
     * 展示 选择时间
     */
    public void showChooseDateActivity(HomeFragment fragment, Context context) {
        Intent intent = new Intent(context, ChooseDateActivity.class);
        // HOME_DATE_RESULT_CODE is also used by the Activity overload and by
        // showChooseHousesDateActivity. The receiving component, not the code, tells these
        // requests apart.
        fragment.startActivityForResult(intent, Constants.HOME_DATE_RESULT_CODE);
    }

    /**
     * Overload for activity callers; the chosen date returns to that activity's onActivityResult.
     */
    public void showChooseDateActivity(Activity context) {
        Intent intent = new Intent(context, ChooseDateActivity.class);
        context.startActivityForResult(intent, Constants.HOME_DATE_RESULT_CODE);
    }

    /**
     * 展示 选择城市
     */
    public void showChooseAddressActivity(HomeFragment fragment, Context context) {
        Intent intent = new Intent(context, ChooseAddressActivity.class);
        // Delivers the chosen city back to the fragment under HOME_ADDRESS_RESULT_CODE.
        fragment.startActivityForResult(intent, Constants.HOME_ADDRESS_RESULT_CODE);
    }

    /**
     * 展示 房屋详情
     */
    public void showHousesDetailActivity(Context context, String date, int id) {
        Intent intent = new Intent(context, HousesDetailActivity.class);
        // The date string and integer house id go under "home_choose_date" and "home_choose_id";
        // the target must read these exact keys and types.
        intent.putExtra("home_choose_date", date);
        intent.putExtra("home_choose_id", id);
        context.startActivity(intent);
    }

    /**
     * 展示 房屋出租者列表
     */
    public void showProviderListActivity(Context context) {
        context.startActivity(new Intent(context, ProviderListActivity.class));
    }

    /**
     * 展示 房屋留言评论列表
     */
    public void showCommentListActivity(Context context, int houses_id) {
        Intent intent = new Intent(context, CommentListActivity.class);
        // The house id travels as an int, so the reader needs getIntExtra with the same key.
        intent.putExtra("houses_id", houses_id);
        context.startActivity(intent);
    }

    /**
     * 展示 订单页
     */
    public void showOrderActivity(Context context, String date, HousesDetailBean item, String count) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("order_date", date);
        intent.putExtra("order_houses_detail_bean", item);
        // The total price is passed as a String, not a number, under "order_total_price"; the
        // house bean must be Serializable or Parcelable.
        intent.putExtra("order_total_price", count);
        context.startActivity(intent);
    }

    /**
     * 展示租借时间 选择
     */
    public void showChooseHousesDateActivity(HousesDetailActivity context, String text, int id) {
        Intent intent = new Intent(context, ChooseHousesDateActivity.class);
        intent.putExtra("choose_houses_date_price", text);
        intent.putExtra("choose_houses_date_id", id);
        // Typed to HousesDetailActivity so the chosen dates come back to it under
        // HOME_DATE_RESULT_CODE. The price text and house id travel as extras.
        context.startActivityForResult(intent, Constants.HOME_DATE_RESULT_CODE);
    }

    /**
     * 展示常见问题列表
     */
    public void showQuestionGridActivity(Context context) {
        context.startActivity(new Intent(context, QuestionGridActivity.class));
    }

    /**
     * 展示常见问题详情
     */
    public void showQuestionDetailActivity(Context context, String question_content) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        // The question text is passed whole as a String, with no id lookup.
        intent.putExtra("question_content", question_content);
        context.startActivity(intent);
    }

    /**
     * 展示 我的房源列表
     */
    public void showReleaseHousesListActivity(Context context) {
        Intent intent = new Intent(context, ReleaseHousesListActivity.class);
        context.startActivity(intent);
    }

    /**
     * 展示 发布房源 第一步
     */
    public void showReleaseHousesOneActivity(Context context) {
        Intent intent = new Intent(context, ReleaseHousesOneActivity.class);
        context.startActivity(intent);
    }

    /**
     * 展示 发布房源 第二步
     */
    public void showReleaseHousesTwoActivity(Context context, ReleaseHousesBean housesBean, int bedroomNum) {
        Intent intent = new Intent(context, ReleaseHousesTwoActivity.class);
        // Step two receives the bean built so far plus the bedroom count under
        // "release_houses_bedroom_num". Steps three to nine take only the bean, under the same
        // "release_houses_bean" key.
        intent.putExtra("release_houses_bean", housesBean);
        intent.putExtra("release_houses_bedroom_num", bedroomNum);
        context.startActivity(intent);
    }

    /**
     * 展示 编辑 床
     */
    public void ReleaseHousesTwoSelectBedActivity(Activity context) {
        Intent intent = new Intent(context, ReleaseHousesTwoSelectBedActivity.class);
        // Nothing is passed in. The selection returns to the calling activity under
        // RELEASE_HOUSES_SELECT_BED_RESULT_CODE.
        context.startActivityForResult(intent, Constants.RELEASE_HOUSES_SELECT_BED_RESULT_CODE);
    }

    /**
     * 展示 发布房源 第三步
     */
    public void showReleaseHousesThreeActivity(Context context, ReleaseHousesBean housesBean) {
        Intent intent = new Intent(context, ReleaseHousesThreeActivity.class);
        // Each step method stores the bean under the same key, so every step can read the form
        // state in the same way.
        intent.putExtra("release_houses_bean", housesBean);
        context.startActivity(intent);
    }


    /**
     * 展示 发布房源 第四步
     */
    public void showReleaseHousesFourActivity(Context context, ReleaseHousesBean housesBean) {
        Intent intent = new Intent(context, ReleaseHousesFourActivity.class);
        intent.putExtra("release_houses_bean", housesBean);
        context.startActivity(intent);
    }

    /**
     * 展示 发布房源 第五步
     */
    public void showReleaseHousesFiveActivity(Context context, ReleaseHousesBean housesBean) {
        Intent intent = new Intent(context, ReleaseHousesFiveActivity.class);
        intent.putExtra("release_houses_bean", housesBean);
        context.startActivity(intent);
    }

    /**
     * 展示 发布房源 第6步
     */
    public void showReleaseHousesSixActivity(Context context, ReleaseHousesBean housesBean) {
        Intent intent = new Intent(context, ReleaseHousesSixActivity.class);
        intent.putExtra("release_houses_bean", housesBean);
        context.startActivity(intent);
    }

    /**
     * 展示 发布房源 第7步
     */
    public void showReleaseHousesSevenActivity(Context context, ReleaseHousesBean housesBean) {
        Intent intent = new Intent(context, ReleaseHousesSevenActivity.class);
        intent.putExtra("release_houses_bean", housesBean);
        context.startActivity(intent);
    }

    /**
     * 展示 发布房源 第8步
     */
    public void showReleaseHousesEightActivity(Context context, ReleaseHousesBean housesBean) {
        Intent intent = new Intent(context, ReleaseHousesEightActivity.class);
        intent.putExtra("release_houses_bean", housesBean);
        context.startActivity(intent);
    }

    /**
     * 展示 发布房源 第9步
     */
    public void showReleaseHousesNineActivity(Context context, ReleaseHousesBean housesBean) {
        Intent intent = new Intent(context, ReleaseHousesNineActivity.class);
        intent.putExtra("release_houses_bean", housesBean);
        context.startActivity(intent);
    }

    /**
     * 展示 发布房源 title内容框 步骤
     */
    public void showReleaseHousesContentActivity(Activity context, ReleaseHousesBean housesBean, String title, String hint, boolean necessary, int requestCode, int step) {
        // Shared by several steps: title, hint and the necessary flag set up the input screen, and
        // step tells the target which step opened it.
        Intent intent = new Intent(context, ReleaseHousesContentActivity.class);
        intent.putExtra("release_houses_bean", housesBean);
        intent.putExtra("release_houses_content_title", title);
        intent.putExtra("release_houses_content_hint_text", hint);
        intent.putExtra("release_houses_content_is_necessary", necessary);
        // requestCode is used twice: once as this extra and again as the real request code below.
        // The target can therefore read the value the caller will see. For example, 5 here arrives
        // in the calling activity's onActivityResult with requestCode 5.
        intent.putExtra("release_houses_content_code", requestCode);
        intent.putExtra("release_houses_content_step", step);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 展示 评论添加
     */
    public void showCommentAddActivity(Activity context, int orderId, int unitId) {
        Intent intent = new Intent(context, CommentAddActivity.class);
        // Order id and unit id are ints under "order_id" and "unit_id". This uses plain
        // startActivity, so no result returns to the calling activity.
        intent.putExtra("order_id", orderId);
        intent.putExtra("unit_id", unitId);
        context.startActivity(intent);
    }
}
