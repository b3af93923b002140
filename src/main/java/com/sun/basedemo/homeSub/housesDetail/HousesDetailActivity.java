/*
 * Shows the detail page for one listing, whose int id and stay-date string come from the launching
 * intent. setUpView starts four independent requests: detail, host, reviews and related listings.
 * Each success stores its data in a field and posts its own code (1000 to 1003) to handlerSetData,
 * which fills the matching sections on the main thread in whatever order the replies arrive. Once
 * the detail is shown, a short-lived thread measures the header and hands off to a second handler,
 * which builds a pair of tab strips: one floats and follows scrolling to highlight the section in
 * view, and tapping it scrolls to that section. The click handlers (collect, call, copy address,
 * choose dates, reserve, more comments) read mHousesDetailBean or mHousesHostBean, so they need
 * those replies to have arrived first.
 */
package com.sun.basedemo.homeSub.housesDetail;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;
import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.base.MyApplication;
import com.sun.basedemo.intf.ClickListener;
import com.sun.basedemo.intf.ItemClickListener;
import com.sun.basedemo.manager.UIManager;
import com.sun.basedemo.network.NetworkManager;
import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.ServiceParameterUtil;
import com.sun.basedemo.network.service.houses.bean.CommentBean;
import com.sun.basedemo.network.service.houses.bean.HousesDetailBean;
import com.sun.basedemo.network.service.houses.bean.HousesHostBean;
import com.sun.basedemo.network.service.houses.bean.HousesRelatedBean;
import com.sun.basedemo.network.subscribers.ProgressSubscriber;
import com.sun.basedemo.network.subscribers.SubscriberOnErrorListener;
import com.sun.basedemo.network.subscribers.SubscriberOnNextListener;
import com.sun.basedemo.personSub.CommentPicAdapter;
import com.sun.basedemo.utils.Constants;
import com.sun.basedemo.utils.DateUtil;
import com.sun.basedemo.utils.DensityUtils;
import com.sun.basedemo.utils.MoneyUtil;
import com.sun.basedemo.utils.ToastUtil;
import com.sun.basedemo.view.MyDialogUtil;
import com.sun.basedemo.view.anchorView.CustomScrollView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HousesDetailActivity extends BaseActivity {


    @BindView(R.id.fl_frame)
    FrameLayout mFrameLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rl_title)
    RelativeLayout mRLTitle;
    @BindView(R.id.tv_model_title)
    TextView mTVTitle;
    @BindView(R.id.recycle_view_model)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_date)
    RelativeLayout mRLDate;
    @BindView(R.id.tv_in_date)
    TextView mTVInDate;
    @BindView(R.id.tv_in_week)
    TextView mTVInWeek;
    @BindView(R.id.tv_out_date)
    TextView mTVOutDate;
    @BindView(R.id.tv_out_week)
    TextView mTVOutWeek;
    @BindView(R.id.tv_days)
    TextView mTVDays;
    @BindView(R.id.ll_desc)
    LinearLayout mLLDesc;
    @BindView(R.id.tv_desc)
    TextView mDesc;
    @BindView(R.id.tv_houses_detail_address)
    TextView mTVAddress;
    @BindView(R.id.tv_houses_detail_address_pic)
    ImageView mHousesDetailAddressPic;
    @BindView(R.id.tv_houses_detail_owner_desc_name)
    TextView mTVHousesDetailOwnerDescName;
    @BindView(R.id.tv_houses_detail_owner_desc_authentication)
    TextView mTVHousesDetailOwnerDescAuthentication;
    @BindView(R.id.iv_owner_icon)
    ImageView mOwnerIcon;
    @BindView(R.id.recycle_view_service_facilities)
    RecyclerView mRecyclerViewProvider;
    @BindView(R.id.iv_user_icon)
    ImageView mCommentUserIcon;
    @BindView(R.id.tv_phone_num)
    TextView mCommentUserPhone;
    @BindView(R.id.tv_date)
    TextView mCommentDate;
    @BindView(R.id.tv_score)
    TextView mCommentUserScore;
    @BindView(R.id.tv_houses_detail_comment_desc)
    TextView mCommentUserDesc;
    @BindView(R.id.recycle_view_comment_pic)
    RecyclerView mCommentUserPicRecycleView;
    @BindView(R.id.tv_houses_detail_comment_num)
    TextView mCommentTitleNum;
    @BindView(R.id.recycle_view_admission_instructions)
    RecyclerView mAdmissionInstructionsRecycleView;
    @BindView(R.id.recycle_view_desc)
    RecyclerView mDescRecycleView;
    @BindView(R.id.tv_bottom_price)
    TextView mBottomPrice;
    //数据
    private HousesDetailActivity mContext;
    /**
     * Stay string of three '-'-separated parts: check-in yyyyMMdd, check-out yyyyMMdd, night
     * count. setDate parses it, and a date-chooser result replaces it.
     */
    private String mDate;
    /**
     * Listing id sent with every fetch; it is 0 when the intent has no home_choose_id extra.
     */
    private int mId;
    private HousesDetailBean mHousesDetailBean;
    private HousesHostBean mHousesHostBean;
    /**
     * Related listings in display order; the click listener indexes into this same list, so it
     * must not be swapped for another list without rebuilding the adapter.
     */
    private List<HousesRelatedBean> mHousesRelatedBeanList;
    private HousesDetailProviderAdapter mHousesDetailProviderAdapter;
    private NotesAdapter mNotesAdapter;
    private DescAdapter mDescAdapter;
    private List<DescBean> mDescBeanList;
    private CommentPicAdapter mCommentPicAdapter;
    private HousesRelatedsAdapter mHousesRelatedsAdapter;

    @BindView(R.id.tv_houses_detail_comment_more)
    TextView mCommentUserMore;
    @BindView(R.id.iv_collection)
    ImageView mCollection;
    @BindView(R.id.rl_owner)
    RelativeLayout mRLOwner;
    @BindView(R.id.iv_star_1)
    ImageView mCommentUserStart1;
    @BindView(R.id.iv_star_2)
    ImageView mCommentUserStart2;
    @BindView(R.id.iv_star_3)
    ImageView mCommentUserStart3;
    @BindView(R.id.iv_star_4)
    ImageView mCommentUserStart4;
    @BindView(R.id.iv_star_5)
    ImageView mCommentUserStart5;
    @BindView(R.id.tv_houses_detail_comment_title_score)
    TextView mCommentTitleScore;
    @BindView(R.id.iv_houses_detail_big_star1)
    ImageView mCommentTitleStr1;
    @BindView(R.id.iv_houses_detail_big_star2)
    ImageView mCommentTitleStr2;
    @BindView(R.id.iv_houses_detail_big_star3)
    ImageView mCommentTitleStr3;
    @BindView(R.id.iv_houses_detail_big_star4)
    ImageView mCommentTitleStr4;
    @BindView(R.id.iv_houses_detail_big_star5)
    ImageView mCommentTitleStr5;
    @BindView(R.id.recycle_view_housing_recommendation)
    RecyclerView mRelatedsRecycleView;
    @BindView(R.id.ll_address)
    LinearLayout mLLAddress;
    @BindView(R.id.ll_head)
    LinearLayout mLLHead;
    @BindView(R.id.ll_call_phone)
    LinearLayout mLLCallPhone;
    @BindView(R.id.rl_head)
    RelativeLayout mRLHead;
    @BindView(R.id.real_tab)
    TabLayout mRealTab;
    @BindView(R.id.temp_tab)
    TabLayout mTempTab;
    @BindView(R.id.ll_comment)
    LinearLayout mLLComment;
    @BindView(R.id.ll_tip)
    LinearLayout mLLTip;
    @BindView(R.id.ll_recommend)
    LinearLayout mLLRecommend;
    @BindView(R.id.ll_container)
    LinearLayout mLLContainer;
    @BindView(R.id.custom_scroll_view)
    CustomScrollView mCustomScrollView;


    @Override
    public void setContent() {
        setContentView(R.layout.activity_houses_detail);
    }

    @Override
    public void setModel() {

    }

    @Override
    public void setUpView() {
        mContext = this;
        // Gives the status bar a colour with alpha 0 and turns on light mode. setModelData and
        // setView then push content down by the status-bar height themselves.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_00000000), 0);
        StatusBarUtil.setLightMode(this);
        //获取参数
        mDate = getIntent().getStringExtra("home_choose_date");
        mId = getIntent().getIntExtra("home_choose_id", 0);
        // The four calls do not depend on each other, and their replies can come back in any
        // order. Each one therefore posts a distinct message code instead of drawing directly.
        getData();
        getHostData();
        getCommentData();
        getRelatedsData();
    }


    /**
     * Fetches the listing detail with a progress dialog showing the loading text. A non-success
     * result or an error stores nothing and posts nothing, so the detail-driven sections stay as
     * laid out.
     */
    private void getData() {
        //获取数据
        NetworkManager.getInstance().housesDetailService(new ProgressSubscriber<NetworkResult<HousesDetailBean>>(mContext, new SubscriberOnNextListener<NetworkResult<HousesDetailBean>>() {
            @Override
            public void onNext(NetworkResult<HousesDetailBean> housesDetailBeanNetworkResult) {
                if (housesDetailBeanNetworkResult.isSuccess()) {
                    mHousesDetailBean = housesDetailBeanNetworkResult.getData();
                    // Code 1000 drives the banner, header, tab setup, description, facilities,
                    // comments, notes and extra descriptions in one pass.
                    handlerSetData.sendEmptyMessage(1000);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
            }
        }, true, mContext.getResources().getString(R.string.loading)), mId);
    }

    /**
     * Fetches the host card. Only success stores the bean and posts 1001; failure leaves
     * mHousesHostBean null, which setHostData tolerates.
     */
    private void getHostData() {
        NetworkManager.getInstance().housesHostService(new ProgressSubscriber<NetworkResult<HousesHostBean>>(mContext, new SubscriberOnNextListener<NetworkResult<HousesHostBean>>() {
            @Override
            public void onNext(NetworkResult<HousesHostBean> housesHostBeanNetworkResult) {
                if (housesHostBeanNetworkResult.isSuccess()) {
                    mHousesHostBean = housesHostBeanNetworkResult.getData();
                    handlerSetData.sendEmptyMessage(1001);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
            }
        }, true, mContext.getResources().getString(R.string.loading)), mId);
    }

    /**
     * Fetches the review list for this listing and posts 1002. setCommentData also needs
     * mHousesDetailBean for the totals, so it is run again on 1000.
     */
    private void getCommentData() {
        NetworkManager.getInstance().housesReviewsService(new ProgressSubscriber<NetworkResult<List<CommentBean>>>(mContext, new SubscriberOnNextListener<NetworkResult<List<CommentBean>>>() {
            @Override
            public void onNext(NetworkResult<List<CommentBean>> commentBeanNetworkResult) {
                if (commentBeanNetworkResult.isSuccess()) {
                    // If the reviews land before the detail, the 1002 pass hides the comment block
                    // because mHousesDetailBean is still null. The later 1000 pass shows it with
                    // both sets of data.
                    mCommentBeanList = commentBeanNetworkResult.getData();
                    handlerSetData.sendEmptyMessage(1002);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
            }
        }, true, mContext.getResources().getString(R.string.loading)), mId);
    }

    /**
     * Fetches the related-listing strip; drawing it on 1003 needs nothing from the other replies.
     */
    private void getRelatedsData() {
        NetworkManager.getInstance().housesRelatedsService(new ProgressSubscriber<NetworkResult<List<HousesRelatedBean>>>(mContext, new SubscriberOnNextListener<NetworkResult<List<HousesRelatedBean>>>() {
            @Override
            public void onNext(NetworkResult<List<HousesRelatedBean>> listNetworkResult) {
                if (listNetworkResult.isSuccess()) {
                    mHousesRelatedBeanList = listNetworkResult.getData();
                    handlerSetData.sendEmptyMessage(1003);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
            }
        }, true, mContext.getResources().getString(R.string.loading)), mId);
    }

    /**
     * setView must run here, after the header is filled. It starts the delayed measurement of
     * mLLHead, whose bottom depends on the content set by setModelData and the later calls.
     */
    private void setData() {
        //头部信息
        setModelData();
        setView();
        setDescData();
        setProviderData();
    }


    private List<String> mTagList = new ArrayList<>();

    //房源
    private void setModelData() {
        // Moves the title bar down by the status-bar height, taken from the platform dimen
        // status_bar_height.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mRLTitle.getLayoutParams());
        lp.setMargins(0, getStatusBarHeight(), 0, 0);
        mRLTitle.setLayoutParams(lp);
        //时间
        setDate(mDate);
        // The tags go into a two-column grid, so n tags take ceil(n/2) rows; for example, 5 tags
        // fill 3 rows.
        mTagList = mHousesDetailBean.tags;
        mTVTitle.setText(mHousesDetailBean.name);
        HousesDetailTagAdapter adapter = new HousesDetailTagAdapter(mContext, mTagList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
    }

    @OnClick(R.id.rl_date)
    public void dateClick() {
        // Sends the listing's display price as a string, together with its id, to the date
        // chooser; the chosen range comes back through onActivityResult.
        UIManager.getInstance().showChooseHousesDateActivity(mContext, "" + mHousesDetailBean.displayPrice, mHousesDetailBean.id);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when the chooser returns without setting a result, leaves the dates
        // and price untouched. Only the HOME_DATE_RESULT_CODE request is handled.
        if (data != null) {
            String result = data.getStringExtra("home_result");
            String resultPrice = data.getStringExtra("houses_calendar_price_result");
            boolean isSamePrice = data.getBooleanExtra("houses_calendar_is_same_price_result", false);
            switch (requestCode) {
                case Constants.HOME_DATE_RESULT_CODE:
                    // The new range replaces mDate, so reserving and opening related listings use
                    // it. resultPrice must be a numeric string, because new BigDecimal throws
                    // NumberFormatException otherwise. The home_houses_price suffix is appended
                    // only when isSamePrice is false, which means the nights do not all cost the
                    // same.
                    mDate = result;
                    //时间
                    setDate(result);
                    //价格
                    mBottomPrice.setText(mContext.getResources().getString(R.string.RMB) + MoneyUtil.setScaleMyselfZore(new BigDecimal(resultPrice)) + (isSamePrice ? "" : mContext.getResources().getString(R.string.home_houses_price)));
                    break;
            }
        }
    }


    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        // Looks up the platform dimen status_bar_height through this activity's resources, without
        // the id-0 check that the Context overload below has.
        Resources resources = mContext.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }


    /**
     * Splits on '-' and reads fixed offsets: chars 0-3 are the year, 4-5 the month and 6-7 the
     * day. The input needs at least three parts, each date needs at least 8 chars, and the third
     * part needs to be an integer; otherwise the index, substring or parseInt call throws.
     */
    private void setDate(String result) {
        String[] resultArr = result.split("-");
        String dateIn = resultArr[0];
        String yearIn = dateIn.substring(0, 4);
        String monthIn = dateIn.substring(4, 6);
        String dayIn = dateIn.substring(6, 8);

        // Check-out is parsed the same way. Both weekday lookups pass DateUtil a dashed
        // year-month-day string rebuilt from the pieces.
        String dateOut = resultArr[1];
        //入住日期
        mTVInWeek.setText(DateUtil.getWeekOfOneDay(yearIn + "-" + monthIn + "-" + dayIn));
        //离开日期
        String yearOut = dateOut.substring(0, 4);
        String monthOut = dateOut.substring(4, 6);
        String dayOut = dateOut.substring(6, 8);
        // Dates show as month.day; for example, the chars 0,3,1,5 at offsets 4 to 7 display as
        // 03.15.
        mTVInDate.setText(monthIn + "." + dayIn);
        mTVOutDate.setText(monthOut + "." + dayOut);
        mTVOutWeek.setText(DateUtil.getWeekOfOneDay(yearOut + "-" + monthOut + "-" + dayOut));
        //天数
        String days = resultArr[2];
        // The third part fills the home_choose_date_days format as an int. For example, "…-…-3"
        // shows the night count 3.
        mTVDays.setText(String.format(mContext.getResources().getString(R.string.home_choose_date_days), Integer.parseInt(days)));
    }

    /**
     * True means the next tap on the more link expands the description; descMoreClick flips it
     * after each tap.
     */
    private boolean mIsShowDescMore = true;

    //描述
    private void setDescData() {
        //房屋描述
        if (!TextUtils.isEmpty(mHousesDetailBean.summary)) {
            // Both branches start collapsed at two lines. The summary is put on its own line above
            // the description only when it is non-empty.
            mDesc.setMaxLines(2);
            mDesc.setText(mHousesDetailBean.summary + "\n" + mHousesDetailBean.description);
        } else {
            mDesc.setMaxLines(2);
            mDesc.setText(mHousesDetailBean.description);
        }
        //位置
        mTVAddress.setText(mHousesDetailBean.propertyAddress.fullAddress);

        // With no map image URL the image view is hidden; otherwise Glide loads the URL into it.
        // propertyAddress must be non-null here and in addressCopyClick.
        if (TextUtils.isEmpty(mHousesDetailBean.propertyAddress.mediaUrl)) {
            mHousesDetailAddressPic.setVisibility(View.GONE);
        } else {
            Glide.with(mContext).load(mHousesDetailBean.propertyAddress.mediaUrl).into(mHousesDetailAddressPic);
        }
    }


    /**
     * A null host bean leaves the whole owner card as laid out. The logo is loaded with a circular
     * crop.
     */
    private void setHostData() {
        if (mHousesHostBean != null) {
            //头像
            if (!TextUtils.isEmpty(mHousesHostBean.logo)) {
                Glide.with(mContext).load(mHousesHostBean.logo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mOwnerIcon);
            }
            mTVHousesDetailOwnerDescName.setText(mHousesHostBean.name);
            // The certification flag picks between two label strings.
            mTVHousesDetailOwnerDescAuthentication.setText(mHousesHostBean.isCertification ? mContext.getResources().getString(R.string.houses_detail_owner_desc_authentication) : mContext.getResources().getString(R.string.houses_detail_owner_desc_not_authentication));
            if (!TextUtils.isEmpty(mHousesHostBean.contactNumber)) {
                // The call row is only ever made visible here, when the host has a contact number;
                // callPhoneClick reads that same number.
                mLLCallPhone.setVisibility(View.VISIBLE);
            }
        }
    }


    @OnClick(R.id.tv_desc_more)
    public void descMoreClick() {
        // Expanding sets 1000 max lines, far more than any description is expected to need;
        // collapsing goes back to the two lines set in setDescData.
        if (mIsShowDescMore) {
            mDesc.setMaxLines(1000);
            mDesc.setText(mHousesDetailBean.summary + "\n" + mHousesDetailBean.description);
        } else {
            mDesc.setMaxLines(2);
            mDesc.setText(mHousesDetailBean.summary + "\n" + mHousesDetailBean.description);
        }
        mIsShowDescMore = !mIsShowDescMore;
    }


    @OnClick(R.id.tv_houses_detail_address_copy)
    public void addressCopyClick() {
        // Copies the full address text and always confirms with a toast.
        CopyToClipboard(mHousesDetailBean.propertyAddress.fullAddress);
        ToastUtil.showToast(mContext.getResources().getString(R.string.toast_copy_success));
    }

    private void CopyToClipboard(String text) {
        // Uses the application-wide context for the clipboard service; setText puts the plain
        // string on the clipboard.
        ClipboardManager clip = (ClipboardManager) MyApplication.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setText(text);
    }

    /**
     * Shows at most 8 facilities in a 4-column grid, which is two full rows. With more than 8,
     * only the first 8 are kept and isShowMore tells the adapter to offer the full list. For
     * example, 11 facilities give 8 cells plus the more entry; 8 or fewer, or null, pass through
     * unchanged.
     */
    private void setProviderData() {
        List<HousesDetailBean.ProviderBean> providers = mHousesDetailBean.providers;
        List<HousesDetailBean.ProviderBean> resultProviders = new ArrayList<>();
        boolean isShowMore = false;
        if (providers != null && providers.size() > 8) {
            for (int i = 0; i < providers.size(); i++) {
                if (i < 8) {
                    resultProviders.add(providers.get(i));
                }
            }
            isShowMore = true;
        } else {
            resultProviders = providers;
        }
        mHousesDetailProviderAdapter = new HousesDetailProviderAdapter(mContext, resultProviders, isShowMore);
        mRecyclerViewProvider.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecyclerViewProvider.setAdapter(mHousesDetailProviderAdapter);

        // The adapter's click, which is tied to the more entry when isShowMore is set, opens the
        // full facility list page.
        mHousesDetailProviderAdapter.setClickListener(new ClickListener() {
            @Override
            public void click() {
                //服务设施详情页
                UIManager.getInstance().showProviderListActivity(mContext);
            }
        });
    }

    /**
     * Reviews for this listing from getCommentData; only the first entry is drawn on this page.
     */
    private List<CommentBean> mCommentBeanList;

    /**
     * Hides the block when the detail is missing or has zero reviews. Otherwise it shows the
     * average score, the big stars and the count from the detail, then the first review, if that
     * list has arrived and is non-empty.
     */
    private void setCommentData() {
        //如果没有评论，不展示评论模块
        if (mHousesDetailBean == null || mHousesDetailBean.reviewCount == 0) {
            mLLComment.setVisibility(View.GONE);
        } else {
            //---------评论---------
            mLLComment.setVisibility(View.VISIBLE);
            // The average is turned into a string here and again for setStar, which parses it back
            // to a double.
            mCommentTitleScore.setText(mHousesDetailBean.reviewRatingAverage + "");
            //星星
            setStar(mCommentTitleStr1, mCommentTitleStr2, mCommentTitleStr3, mCommentTitleStr4, mCommentTitleStr5, mHousesDetailBean.reviewRatingAverage + "");
            // reviewCount fills the houses_detail_comment_num format.
            mCommentTitleNum.setText(String.format(getResources().getString(R.string.houses_detail_comment_num), mHousesDetailBean.reviewCount));
            if (mCommentBeanList != null && !mCommentBeanList.isEmpty()) {
                CommentBean bean = mCommentBeanList.get(0);
                //头像
                if (!TextUtils.isEmpty(bean.avatar)) {
                    Glide.with(mContext).load(bean.avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mCommentUserIcon);
                }
                mCommentUserPhone.setText(bean.reviewerName);
                mCommentDate.setText(bean.createdOn);
                mCommentUserScore.setText(bean.rating + "");
                // The small stars are passed in reverse order, so the view bound to iv_star_5
                // takes setStar's first slot and filling starts from that view.
                setStar(mCommentUserStart5, mCommentUserStart4, mCommentUserStart3, mCommentUserStart2, mCommentUserStart1, bean.rating + "");
                mCommentUserDesc.setText(bean.comment);
                // The picture grid, three per row, is built only when the review has media URLs;
                // otherwise the list keeps whatever it had.
                if (bean.mediaUrls != null && bean.mediaUrls.size() > 0) {
                    mCommentPicAdapter = new CommentPicAdapter(mContext, bean.mediaUrls);
                    mCommentUserPicRecycleView.setAdapter(mCommentPicAdapter);
                    mCommentUserPicRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
                }
            }
        }
    }

    /**
     * Turns a 0-5 score into five star views. A whole score n shows n full stars. A fractional
     * score shows full stars for its whole part plus one half star, and any star past that is
     * hidden. For example, 3.5 gives full stars 1-3, a half star 4, and star 5 gone. Scores of 0
     * or less, above 5, or NaN match no branch and leave the views unchanged. The string must
     * parse as a double.
     */
    private void setStar(ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, String score) {
        double doubleScore = Double.parseDouble(score);
        if (doubleScore > 0.0 && doubleScore < 1.0) {
            setStarView(star1, true, 0, star2, false, 0, star3, false, 0, star4, false, 0, star5, false, 0);
        } else if (doubleScore == 1.0) {
            setStarView(star1, true, 1, star2, false, 0, star3, false, 0, star4, false, 0, star5, false, 0);
        } else if (doubleScore > 1.0 && doubleScore < 2.0) {
            setStarView(star1, true, 1, star2, true, 0, star3, false, 0, star4, false, 0, star5, false, 0);
        } else if (doubleScore == 2.0) {
            setStarView(star1, true, 1, star2, true, 1, star3, false, 0, star4, false, 0, star5, false, 0);
        } else if (doubleScore > 2.0 && doubleScore < 3.0) {
            setStarView(star1, true, 1, star2, true, 1, star3, true, 0, star4, false, 0, star5, false, 0);
        } else if (doubleScore == 3.0) {
            setStarView(star1, true, 1, star2, true, 1, star3, true, 1, star4, false, 0, star5, false, 0);
        } else if (doubleScore > 3.0 && doubleScore < 4.0) {
            setStarView(star1, true, 1, star2, true, 1, star3, true, 1, star4, true, 0, star5, false, 0);
        } else if (doubleScore == 4.0) {
            setStarView(star1, true, 1, star2, true, 1, star3, true, 1, star4, true, 1, star5, false, 0);
        } else if (doubleScore > 4.0 && doubleScore < 5.0) {
            setStarView(star1, true, 1, star2, true, 1, star3, true, 1, star4, true, 1, star5, true, 0);
        } else if (doubleScore == 5.0) {
            setStarView(star1, true, 1, star2, true, 1, star3, true, 1, star4, true, 1, star5, true, 1);
        }
    }

    /**
     * For each star, the flag sets VISIBLE or GONE and the level picks the image: 0 gives the half
     * star and anything else the full star. Hidden stars still get the half-star image.
     */
    private void setStarView(ImageView star1, boolean visible1, int level1, ImageView star2, boolean visible2, int level2, ImageView star3, boolean visible3, int level3, ImageView star4, boolean visible4, int level4, ImageView star5, boolean visible5, int level5) {
        star1.setVisibility(visible1 ? View.VISIBLE : View.GONE);
        star1.setImageResource(level1 == 0 ? R.drawable.houses_detail_star_big_half : R.drawable.houses_detail_star_big);
        star2.setVisibility(visible2 ? View.VISIBLE : View.GONE);
        star2.setImageResource(level2 == 0 ? R.drawable.houses_detail_star_big_half : R.drawable.houses_detail_star_big);
        star3.setVisibility(visible3 ? View.VISIBLE : View.GONE);
        star3.setImageResource(level3 == 0 ? R.drawable.houses_detail_star_big_half : R.drawable.houses_detail_star_big);
        star4.setVisibility(visible4 ? View.VISIBLE : View.GONE);
        star4.setImageResource(level4 == 0 ? R.drawable.houses_detail_star_big_half : R.drawable.houses_detail_star_big);
        star5.setVisibility(visible5 ? View.VISIBLE : View.GONE);
        star5.setImageResource(level5 == 0 ? R.drawable.houses_detail_star_big_half : R.drawable.houses_detail_star_big);
    }

    @OnClick(R.id.tv_houses_detail_comment_more)
    public void commentMoreClick() {
        // Opens the full review list for this listing's id.
        UIManager.getInstance().showCommentListActivity(mContext, mHousesDetailBean.id);
    }

    private void setNotes() {
        // Passes the detail's notesIns list to a vertical list for the check-in notes.
        mNotesAdapter = new NotesAdapter(mContext, mHousesDetailBean.notesIns);
        mAdmissionInstructionsRecycleView.setAdapter(mNotesAdapter);
        mAdmissionInstructionsRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Builds up to three titled sections in a fixed order: neighbourhood, things to note, and
     * getting here. Blank fields are skipped, so the list can end up empty, and the Chinese titles
     * are set here rather than taken from resources.
     */
    private void setDesc() {
        mDescBeanList = new ArrayList<>();
        if (!TextUtils.isEmpty(mHousesDetailBean.neighbourhood)) {
            mDescBeanList.add(new DescBean("邻居描述", mHousesDetailBean.neighbourhood));
        }
        if (!TextUtils.isEmpty(mHousesDetailBean.thingsNote)) {
            mDescBeanList.add(new DescBean("注意事项", mHousesDetailBean.thingsNote));
        }
        if (!TextUtils.isEmpty(mHousesDetailBean.gettingHere)) {
            mDescBeanList.add(new DescBean("房源地址描述", mHousesDetailBean.gettingHere));
        }
        mDescAdapter = new DescAdapter(mContext, mDescBeanList);
        mDescRecycleView.setAdapter(mDescAdapter);
        mDescRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Related listings scroll sideways. Tapping one opens another detail page for that listing's
     * id with the current stay string, so this screen can stack on itself.
     */
    private void setRelatedsData() {
        mHousesRelatedsAdapter = new HousesRelatedsAdapter(mContext, mHousesRelatedBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRelatedsRecycleView.setLayoutManager(linearLayoutManager);
        mRelatedsRecycleView.setAdapter(mHousesRelatedsAdapter);
        mHousesRelatedsAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void click(View v, int pos) {
                UIManager.getInstance().showHousesDetailActivity(mContext, mDate, mHousesRelatedBeanList.get(pos).id);
            }
        });
    }

    /**
     * A no-argument Handler attaches to the looper of the thread that creates the activity, so
     * every section below is drawn on that thread. The codes are 1000 detail, 1001 host, 1002
     * reviews, 1003 related, 1004 collection changed, and 1005 message-only toast.
     */
    private Handler handlerSetData = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    // setBanner goes first; it also sets the bottom price and the collection icon
                    // from the fresh detail.
                    setBanner();
                    setData();
                    setCommentData();
                    setNotes();
                    setDesc();
                    break;
                case 1001:
                    setHostData();
                    break;
                case 1002:
                    setCommentData();
                    break;
                case 1003:
                    setRelatedsData();
                    break;
                case 1004:
                    // mMessage and isCollection are set by the network callback before it posts
                    // 1004, so the icon and the toast match the new state.
                    mCollection.setImageResource(mHousesDetailBean.isCollection ? R.drawable.home_collection_selected : R.drawable.houses_collection);
                    ToastUtil.showToast(mMessage);
                    break;
                case 1005:
                    ToastUtil.showToast(mMessage);
                    break;
            }
        }
    };

    /**
     * Section containers in the same order as the tabs, so tab i scrolls to entry i and scrolling
     * past entry i highlights tab i. setScrollView fills it.
     */
    private List<LinearLayout> mAnchorLinearLayoutList = new ArrayList<>();


    /**
     * Calls TabLayout only when the index changes, not on every scroll event. setScrollPosition
     * with updateSelectedText moves the indicator and text highlight without selecting the tab, so
     * onTabSelected does not fire and scroll back.
     */
    private void setScrollPos(int newPos) {
        if (lastPos != newPos) {
            mRealTab.setScrollPosition(newPos, 0, true);
        }
        lastPos = newPos;
    }

    /**
     * Index of the tab currently highlighted by scrolling; it starts on the first tab.
     */
    private int lastPos = 0;

    /**
     * Full display height in pixels, from the resources' display metrics.
     */
    private int getScreenHeight() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Same lookup as getStatusBarHeight(), but it returns 0 when the platform dimen is not found.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @OnClick(R.id.ll_collection)
    public void collectionClick() {
        // Chooses add or remove from the locally kept isCollection flag, which the success
        // callbacks update.
        if (mHousesDetailBean.isCollection) {
            collectDeleteHouses(mHousesDetailBean.id);
        } else {
            collectHouses(mHousesDetailBean.id);
        }
    }

    /**
     * Text for the next toast, set by the collect callbacks just before they post 1004 or 1005.
     */
    private String mMessage;

    /**
     * Sends the add request with parameters built by ServiceParameterUtil from the id and 1.
     * Success sets isCollection and posts 1004. A non-success reply posts 1005 with the server
     * message, and an error posts 1005 with the exception message.
     */
    private void collectHouses(final int id) {
        NetworkManager.getInstance().collectAddService(new ProgressSubscriber<NetworkResult<String>>(mContext, new SubscriberOnNextListener<NetworkResult<String>>() {
            @Override
            public void onNext(NetworkResult<String> networkResult) {
                if (networkResult.isSuccess()) {
                    mMessage = mContext.getResources().getString(R.string.home_collect_houses_success);
                    // The flag changes only after the server confirms, so a failed request leaves
                    // both the icon and the next click's choice as they were.
                    mHousesDetailBean.isCollection = true;
                    handlerSetData.sendEmptyMessage(1004);
                } else {
                    mMessage = networkResult.getMessage();
                    handlerSetData.sendEmptyMessage(1005);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                mMessage = e.getMessage();
                handlerSetData.sendEmptyMessage(1005);
            }
        }, true, mContext.getResources().getString(R.string.home_collect_houses)), ServiceParameterUtil.getInstance().collectHousesService(id, 1));
    }

    /**
     * Same flow as collectHouses for removal, except the raw id is the request argument.
     */
    private void collectDeleteHouses(final int id) {
        NetworkManager.getInstance().collectDeleteService(new ProgressSubscriber<NetworkResult<String>>(mContext, new SubscriberOnNextListener<NetworkResult<String>>() {
            @Override
            public void onNext(NetworkResult<String> networkResult) {
                if (networkResult.isSuccess()) {
                    mMessage = mContext.getResources().getString(R.string.home_collect_houses_delete_success);
                    mHousesDetailBean.isCollection = false;
                    handlerSetData.sendEmptyMessage(1004);
                } else {
                    mMessage = networkResult.getMessage();
                    handlerSetData.sendEmptyMessage(1005);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                mMessage = e.getMessage();
                handlerSetData.sendEmptyMessage(1005);
            }
        }, true, mContext.getResources().getString(R.string.home_collect_houses_delete)), id);
    }

    @OnClick(R.id.tv_call_phone)
    public void callPhoneClick() {
        // Shows the host number in a two-button dialog. Only the call button continues: it checks
        // or requests CALL_PHONE, calls on grant, and shows a settings hint toast on denial.
        // mHousesHostBean must be non-null.
        new MyDialogUtil().showDialog(mContext, "", mHousesHostBean.contactNumber, mContext.getResources().getString(R.string.person_kefu_cancel), null, mContext.getResources().getString(R.string.person_kefu_call), new MyDialogUtil.RightClickListener() {
            @Override
            public void rightClick() {
                SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.CALL_PHONE, new CheckRequestPermissionListener() {
                    @Override
                    public void onPermissionOk(Permission permission) {
                        callPhone();
                    }

                    @Override
                    public void onPermissionDenied(Permission permission) {
                        ToastUtil.showToast("请在设置中授权后才能拨打电话");
                    }
                });
            }
        });
    }

    /**
     * ACTION_CALL starts the call directly instead of opening the dialer, which is why CALL_PHONE
     * is requested first. The number is trimmed and its hyphens removed; for example, " 12-34-56 "
     * becomes tel:123456.
     */
    private void callPhone() {
        Intent intent = new Intent();
        //设置拨打电话的动作
        intent.setAction(Intent.ACTION_CALL);
        //设置拨打电话的号码
        intent.setData(Uri.parse("tel:" + mHousesHostBean.contactNumber.trim().replace("-", "")));
        //开启打电话的意图
        startActivity(intent);
    }

    @OnClick(R.id.tv_reserve)
    public void reserveClick() {
        // Passes the current stay string and detail bean, plus the bottom price exactly as shown,
        // including the currency prefix and any suffix.
        UIManager.getInstance().showOrderActivity(mContext, mDate, mHousesDetailBean, mBottomPrice.getText().toString().trim());
    }


    //banner相关

    private void setBanner() {
        // Banner pictures come from unit, then room-type, then property media, in that order. Each
        // list must be non-null because size() is called on it.
        List<String> mList = new ArrayList<>();
        if (mHousesDetailBean.unitMedias.size() > 0) {
            mList.addAll(mHousesDetailBean.unitMedias);
        }
        if (mHousesDetailBean.roomTypeMedias.size() > 0) {
            mList.addAll(mHousesDetailBean.roomTypeMedias);
        }
        if (mHousesDetailBean.propertyMedias.size() > 0) {
            mList.addAll(mHousesDetailBean.propertyMedias);
        }
        // When all three lists are empty the list gets the single string "test", so the pager
        // adapter never gets an empty list.
        if (mList.size() == 0) {
            mList.add("test");
        }
        // The same price line appears after a date change, but here the suffix comes from
        // isMultiPrice instead of the chooser's isSamePrice flag.
        HousesPicturePagerAdapter adapter = new HousesPicturePagerAdapter(mContext, mList);
        mViewPager.setAdapter(adapter);
        //价格
        mBottomPrice.setText(mContext.getResources().getString(R.string.RMB) + MoneyUtil.setScaleMyselfZore(mHousesDetailBean.displayPrice) + (mHousesDetailBean.isMultiPrice ? mContext.getResources().getString(R.string.home_houses_price) : ""));
        //收藏
        mCollection.setImageResource(mHousesDetailBean.isCollection ? R.drawable.home_collection_selected : R.drawable.houses_collection);

    }

    //true 表示滚动监听，false代表Tab点击
    private boolean isScroll;

    /**
     * Shows the scroll view and places it below the status bar plus 44dp. It then measures the
     * header on a background thread after a 300 ms sleep, which gives the newly set content time
     * to be laid out before mLLHead.getBottom() is read.
     */
    private void setView() {
        mCustomScrollView.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mCustomScrollView.getLayoutParams());
        lp.setMargins(0, getStatusBarHeight() + DensityUtils.dip2px(mContext, 44), 0, 0);
        mCustomScrollView.setLayoutParams(lp);
        //以下逻辑用作数据设置后，设置Tab显示位置
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // An interrupted sleep is only logged; the measurement still runs and may read a
                // header that has not been laid out yet.
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Message message = Message.obtain();
                Bundle bundle = new Bundle();
                // The offset is the header bottom plus 20dp, minus the status bar and the 44dp
                // offset. For example, if dip2px gives 60 for 20dp and 132 for 44dp, then a bottom
                // of 900 with a status bar of 72 gives 900 + 60 - 72 - 132 = 756.
                bundle.putInt("houses_detail_head_height", (mLLHead.getBottom() + DensityUtils.dip2px(mContext, 20) - getStatusBarHeight() - DensityUtils.dip2px(mContext, 44)));
                message.setData(bundle);
                handler.sendMessage(message);
            }
        });
        thread.start();
    }

    /**
     * Runs on the main thread: it gives the in-flow tab strip a top margin equal to the measured
     * offset, then builds the tabs. Each 1000 message leads here once.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int height = msg.getData().getInt("houses_detail_head_height");
            LinearLayout.LayoutParams tempTabLP = new LinearLayout.LayoutParams(mTempTab.getLayoutParams());
            tempTabLP.setMargins(0, height, 0, 0);
            mTempTab.setLayoutParams(tempTabLP);
            setScrollView();
        }
    };
    /**
     * Kept in a field so the listener can remove itself after its first layout pass.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener;

    /**
     * Builds three or four tabs: description, reviews only when reviewCount is non-zero, notes and
     * recommendations. The anchor list is filled under the same condition, so indices line up.
     * Both strips get identical tabs: mTempTab holds the spot in the content and mRealTab floats
     * over it through translationY.
     */
    private void setScrollView() {
        String tabStr = "描述";
        if (mHousesDetailBean != null && mHousesDetailBean.reviewCount != 0) {
            tabStr = tabStr + "-点评";
        }
        tabStr = tabStr + "-须知";
        tabStr = tabStr + "-推荐";
        final String[] tabText = tabStr.split("-");
        if (mHousesDetailBean == null || mHousesDetailBean.reviewCount == 0) {
            mLLComment.setVisibility(View.GONE);
        }
        for (int i = 0; i < tabText.length; i++) {
            mTempTab.addTab(mTempTab.newTab().setText(tabText[i]));
            mRealTab.addTab(mRealTab.newTab().setText(tabText[i]));
        }
        mAnchorLinearLayoutList.add(mLLDesc);
        if (mHousesDetailBean != null && mHousesDetailBean.reviewCount != 0) {
            mAnchorLinearLayoutList.add(mLLComment);
        }
        mAnchorLinearLayoutList.add(mLLTip);
        mAnchorLinearLayoutList.add(mLLRecommend);
        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int screenH = getScreenHeight();
                int statusBarH = getStatusBarHeight(mContext);
                int tabH = mTempTab.getHeight();
                // Minimum height for the last section so it can still be scrolled under the tab
                // strip. For example, a screen of 1920 with a status bar of 72 and a tab of 144
                // gives 1920 - 72 - 144 - 48 = 1656 pixels; a shorter recommendation block is
                // stretched to that.
                int lastH = screenH - statusBarH - tabH - 48;
                LinearLayout anchorView = mAnchorLinearLayoutList.get(mAnchorLinearLayoutList.size() - 1);
                if (anchorView.getHeight() < lastH) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.height = lastH;
                    anchorView.setLayoutParams(params);
                }
                // The floating strip starts exactly over the in-flow strip and only becomes
                // visible once that position is known; the listener then removes itself so this
                // runs once.
                mRealTab.setTranslationY(mTempTab.getTop());
                mRealTab.setVisibility(View.VISIBLE);
                mLLContainer.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            }
        };
        mLLContainer.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        mCustomScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A finger going down hands the highlight back to scroll tracking. Returning false
                // lets the scroll view handle the touch as usual.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isScroll = true;
                }
                return false;
            }
        });
        mCustomScrollView.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                int[] location = new int[2];
                mLLHead.getLocationOnScreen(location);
                // Passes the header's on-screen y to the scroll view's setTab.
                mCustomScrollView.setTab(location[1]);
                //处理滚动后 Tab的显示
                int translation = Math.max(y, mTempTab.getTop());
                // The strip stays at its in-content spot until the scroll reaches it, then pins to
                // the top by following y. For example, with a temp tab top of 756, y = 300 puts it
                // at 756 and y = 900 puts it at 900.
                mRealTab.setTranslationY(translation);

                //处理滚动后mLLHead的显示
                if (y >= mTempTab.getTop()) {
                    // Once the strip is pinned the header is hidden; before that it is shifted up
                    // by y so it scrolls with the content.
                    mLLHead.setVisibility(View.GONE);
                } else {
                    mLLHead.setVisibility(View.VISIBLE);
                    mLLHead.setTranslationY(0 - y);
                }

                //处理Tab的高亮
                if (isScroll) {
                    // The first match from the end wins and the walk stops there; with no match
                    // the highlight stays. For example, with a tab height of 144 and anchor tops
                    // of 0, 1200 and 2600, y = 1100 gives 1244 > 1190, so tab 1.
                    for (int i = tabText.length - 1; i >= 0; i--) {
                        // A section counts as reached once its top is under the floating tab, the
                        // spot a tab tap scrolls it to below. Walking from the last anchor down
                        // picks the deepest section already passed.
                        if (y + mRealTab.getHeight() > mAnchorLinearLayoutList.get(i).getTop() - 10) {
                            setScrollPos(i);
                            return;
                        }
                    }
                }

            }
        });

        mRealTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clearing isScroll stops the smooth scroll below from moving the highlight until
                // the next touch.
                isScroll = false;
                int pos = tab.getPosition();
                int top = mAnchorLinearLayoutList.get(pos).getTop();
                Log.e("AAAAA", pos + "--------" + top);
                // Scrolls the anchor's top to just under the floating tab, where the highlight
                // check counts it as reached, so the tapped tab stays the one highlighted.
                mCustomScrollView.smoothScrollTo(0, top - mRealTab.getHeight());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the already selected tab does nothing, so it does not scroll back to its
            // section.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
