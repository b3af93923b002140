/*
 * Shows the profile page: the stored user's avatar and name, or a default icon and login text when
 * no user is saved, plus entries that open other screens. setData reads the saved user string and
 * sets mIsLogin. The click handlers read mIsLogin on each tap, so most entries open their screen
 * when logged in and the login screen otherwise. setData runs again on LoginEvent and
 * ChangePersonDataEvent posts, keeping the header and mIsLogin in step with the stored user.
 */
package com.sun.basedemo.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseFragment;
import com.sun.basedemo.event.ChangePersonDataEvent;
import com.sun.basedemo.event.LoginEvent;
import com.sun.basedemo.intf.ClickListener;
import com.sun.basedemo.manager.UIManager;
import com.sun.basedemo.network.service.person.UserBean;
import com.sun.basedemo.utils.SPUtils;
import com.sun.basedemo.view.CustomItemView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonFragment extends BaseFragment {


    @BindView(R.id.left_icon)
    ImageView mLeftIcon;
    @BindView(R.id.center_title)
    TextView mCenterTitle;
    @BindView(R.id.right_icon)
    ImageView mRightIcon;
    @BindView(R.id.iv_user_icon)
    ImageView mUserIcon;
    @BindView(R.id.tv_user_name)
    TextView mUserName;
    @BindView(R.id.civ_person_integral)
    CustomItemView mCIVPersonIntegral;
    @BindView(R.id.civ_person_tenant)
    CustomItemView mCIVPersonTenant;
    @BindView(R.id.civ_person_kefu)
    CustomItemView mCIVPersonKeFu;
    @BindView(R.id.civ_person_help)
    CustomItemView mCIVPersonHelp;
    @BindView(R.id.civ_person_houses_list)
    CustomItemView mCIVPersonHousesList;

    private HomeActivity mContext;
    /**
     * Only setData changes this; it stays false until setUpView has read the stored user.
     */
    private boolean mIsLogin = false;

    @Override
    protected int setContentView() {
        return R.layout.fragment_person;
    }

    @Override
    protected void setModel() {

    }

    @Override
    protected void setUpView() {
        mContext = (HomeActivity) getActivity();
        mLeftIcon.setVisibility(View.GONE);
        mCenterTitle.setText(R.string.app_mine);
        mRightIcon.setImageResource(R.drawable.person_setting);
        setView();
        setData();
        // Paired with unregister in onDestroy; the two event handlers receive posts only in
        // between.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setView() {

        // The listeners are set once and test mIsLogin when clicked, so a later setData result
        // takes effect without setting them again.
        mCIVPersonIntegral.setClickListener(new ClickListener() {
            @Override
            public void click() {
                if (mIsLogin) {
                    UIManager.getInstance().showIntegralActivity(mContext);
                } else {
                    UIManager.getInstance().showLoginActivity(mContext);
                }
            }
        });
        mCIVPersonTenant.setClickListener(new ClickListener() {
            @Override
            public void click() {
                if (mIsLogin) {
                    UIManager.getInstance().showUserGuestsGridActivity(mContext, null);
                } else {
                    UIManager.getInstance().showLoginActivity(mContext);
                }
            }
        });
        mCIVPersonKeFu.setClickListener(new ClickListener() {
            @Override
            public void click() {
                if (mIsLogin) {
                    UIManager.getInstance().showKeFuActivity(mContext);
                } else {
                    UIManager.getInstance().showLoginActivity(mContext);
                }
            }
        });
        // Help is the one entry here that opens without a login check.
        mCIVPersonHelp.setClickListener(new ClickListener() {
            @Override
            public void click() {
                UIManager.getInstance().showQuestionGridActivity(mContext);
            }
        });
        mCIVPersonHousesList.setClickListener(new ClickListener() {
            @Override
            public void click() {
                if (mIsLogin) {
                    UIManager.getInstance().showReleaseHousesListActivity(mContext);
                } else {
                    UIManager.getInstance().showLoginActivity(mContext);
                }
            }
        });
    }

    /**
     * Runs from setUpView and from both event handlers. It rewrites the icon, the name and
     * mIsLogin every time, so nothing from an earlier user is left behind.
     */
    private void setData() {
        String bean = SPUtils.getString("sp_user_bean", "");
        if (!TextUtils.isEmpty(bean)) {
            mIsLogin = true;
            // The stored string is parsed by Gson as UserBean JSON; a string that is not valid
            // JSON makes fromJson throw here.
            UserBean userBean = new Gson().fromJson(bean, UserBean.class);
            // With no avatar the default icon is shown, as on the logged-out path.
            if (!TextUtils.isEmpty(userBean.avatar)) {
                // Glide loads the avatar with a circle crop into mUserIcon; the image arrives
                // after this call returns.
                Glide.with(mContext).load(userBean.avatar)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(mUserIcon);
            } else {
                mUserIcon.setImageResource(R.drawable.user_icon_def);
            }
            if (!TextUtils.isEmpty(userBean.name)) {
                mUserName.setText(userBean.name);
            } else {
                // A user without a name still shows the login/register text, even though mIsLogin
                // is true.
                mUserName.setText(mContext.getResources().getString(R.string.person_my_login_register));
            }
        } else {
            mIsLogin = false;
            mUserIcon.setImageResource(R.drawable.user_icon_def);
            mUserName.setText(mContext.getResources().getString(R.string.person_my_login_register));
        }

    }

    /**
     * Settings opens whether or not a user is logged in.
     */
    @OnClick({R.id.right_icon})
    public void settingClick() {
        UIManager.getInstance().showSettingActivity(mContext);
    }

    @OnClick({R.id.iv_user_icon})
    public void userIconClick() {
        // The icon opens personal data only when logged in, following the same mIsLogin test as
        // the list entries.
        if (mIsLogin) {
            UIManager.getInstance().showPersonalDataActivity(mContext);
        } else {
            UIManager.getInstance().showLoginActivity(mContext);
        }
    }

    @OnClick({R.id.tv_my_order})
    public void myOrderClick() {
        if (mIsLogin) {
            UIManager.getInstance().showOrderListActivity(mContext);
        } else {
            UIManager.getInstance().showLoginActivity(mContext);
        }
    }

    @OnClick({R.id.tv_my_comment})
    public void myCommentClick() {
        if (mIsLogin) {
            UIManager.getInstance().showCommentListActivity(mContext, -1);
        } else {
            UIManager.getInstance().showLoginActivity(mContext);
        }
    }

    @OnClick({R.id.tv_my_scan})
    public void myScanClick() {
        if (mIsLogin) {
            UIManager.getInstance().showHousesViewedActivity(mContext);
        } else {
            UIManager.getInstance().showLoginActivity(mContext);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(LoginEvent event) {
        // Both branches call setData, so the header follows the stored user string rather than
        // event.isLogin.
        if (event.isLogin) {
            setData();
        } else {
            setData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePersonDataEvent(ChangePersonDataEvent event) {
        // Events with isChange false are ignored and leave the header as it is.
        if (event.isChange) {
            setData();
        }
    }
}
