/*
 * Lets the user add a new guest, or edit or delete an existing one, choosing the mode by whether a
 * guest bean came with the intent. setUpView sets the title, the delete text and the input fields
 * for that mode. The confirm button validates all four inputs before it sends an add or edit
 * request, and the delete text sends a delete by the bean's id. Every request callback stores its
 * text in mMessage and posts message 1000, which the handler shows as a toast; a successful
 * request also finishes the activity.
 */
package com.sun.basedemo.personSub;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.network.NetworkManager;
import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.ServiceParameterUtil;
import com.sun.basedemo.network.service.person.bean.UserGuestsGridBean;
import com.sun.basedemo.network.subscribers.ProgressSubscriber;
import com.sun.basedemo.network.subscribers.SubscriberOnErrorListener;
import com.sun.basedemo.network.subscribers.SubscriberOnNextListener;
import com.sun.basedemo.utils.ToastUtil;
import com.sun.basedemo.view.CustomItemView;

/**
 * 租客编辑页面
 */
public class UserGuestsEditActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView mCenterTitle;
    @BindView(R.id.right_text)
    TextView mRightText;
    @BindView(R.id.civ_first_name)
    CustomItemView mCIVFirstName;
    @BindView(R.id.civ_last_name)
    CustomItemView mCIVLastName;
    @BindView(R.id.civ_id)
    CustomItemView mCIVID;
    @BindView(R.id.civ_phone_num)
    CustomItemView mCIVPhoneNum;

    /**
     * Same object as this, kept so the anonymous callbacks can use the activity as their context.
     */
    private UserGuestsEditActivity mContext;
    /**
     * True when no guest bean arrived; sureClick uses it to pick add over edit.
     */
    private boolean mIsAdd;
    /**
     * Toast text shared by the request callbacks and the handler; it is read when message 1000 is
     * handled, not when it is sent, so a value written in between is the one shown.
     */
    private String mMessage;
    /**
     * Guest being edited; null in add mode, and its id keys both the edit and the delete request.
     */
    private UserGuestsGridBean.ListBean mBean;

    /**
     * Built with the default constructor, so it handles messages on the looper of the thread that
     * creates the activity, and every toast is shown from that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000://显示提示信息
                    ToastUtil.showToast(mMessage);
                    break;
            }
        }
    };

    @Override
    public void setContent() {
        setContentView(R.layout.activity_tenant_edit);
    }

    @Override
    public void setModel() {
    }

    @Override
    public void setUpView() {
        mContext = this;
        // A missing extra leaves mBean null, which selects add mode.
        mBean = getIntent().getParcelableExtra("user_guests_grid_bean");
        if (mBean == null){//添加
            mIsAdd = true;
            mCenterTitle.setText(R.string.person_tenant_add1);
            // Hiding the delete text means deleteClick, and with it delete's use of mBean.id, can
            // only be reached in edit mode.
            mRightText.setVisibility(View.GONE);
        }else {
            mCenterTitle.setText(R.string.person_tenant_edit);
            mRightText.setVisibility(View.VISIBLE);
            mRightText.setText(R.string.button_delete);

            mIsAdd = false;
            // Fills the inputs with the stored values, so saving without changes sends those
            // values again.
            mCIVFirstName.setRightInputText(mBean.firstName);
            mCIVLastName.setRightInputText(mBean.lastName);
            mCIVID.setRightInputText(mBean.passportNo);
            mCIVPhoneNum.setRightInputText(mBean.phoneNumber);
        }
    }

    @OnClick(R.id.right_text)
    public void deleteClick() {
        delete();
    }

    @OnClick(R.id.tv_sure)
    public void sureClick() {
        // Nothing is sent while any field is blank, because checkData has already shown which
        // field is missing.
        if (checkData()) {
            if (mIsAdd) {
                add();
            } else {
                edit();
            }
        }
    }

    private void add(){
        // Each input is trimmed, so leading and trailing spaces never reach the request.
        String firstName = mCIVFirstName.getRightInputText().toString().trim();
        String lastName = mCIVLastName.getRightInputText().toString().trim();
        String id = mCIVID.getRightInputText().toString().trim();
        String phone = mCIVPhoneNum.getRightInputText().toString().trim();

        // The ProgressSubscriber gets the activity, the success and error listeners, true and the
        // loading text; the request body comes from ServiceParameterUtil, with the four inputs
        // placed among fixed zero and empty-string arguments.
        NetworkManager.getInstance().userGuestsService(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<String>>() {
            @Override
            public void onNext(NetworkResult<String> networkResult) {
                if (networkResult.isSuccess()){
                    mMessage = mContext.getResources().getString(R.string.person_tenant_add_success);
                    handler.sendEmptyMessage(1000);
                    // finish comes after the post, so the toast still appears once the page
                    // closes; on failure the page stays open so the user can correct the input.
                    finish();
                }else {
                    mMessage = networkResult.getMessage();
                    handler.sendEmptyMessage(1000);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                mMessage = e.getMessage();
                handler.sendEmptyMessage(1000);
            }
        }, true, mContext.getResources().getString(R.string.loading)), ServiceParameterUtil.getInstance().userGuestsService(0, 0, "", firstName, lastName, phone, "", id));
    }

    private void edit(){
        String firstName = mCIVFirstName.getRightInputText().toString().trim();
        String lastName = mCIVLastName.getRightInputText().toString().trim();
        String id = mCIVID.getRightInputText().toString().trim();
        String phone = mCIVPhoneNum.getRightInputText().toString().trim();

        // Sends the same body as add, plus mBean.id, to the edit service.
        NetworkManager.getInstance().userGuestsEditService(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<String>>() {
            @Override
            public void onNext(NetworkResult<String> networkResult) {
                if (networkResult.isSuccess()){
                    mMessage = mContext.getResources().getString(R.string.person_tenant_edit_success);
                    handler.sendEmptyMessage(1000);
                    finish();
                }else {
                    mMessage = networkResult.getMessage();
                    handler.sendEmptyMessage(1000);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                mMessage = e.getMessage();
                handler.sendEmptyMessage(1000);
            }
        }, true, mContext.getResources().getString(R.string.loading)), mBean.id, ServiceParameterUtil.getInstance().userGuestsService(0, 0, "", firstName, lastName, phone, "", id));
    }

    private void delete(){
        // Sends only mBean.id; the success and failure handling is the same as for add and edit.
        NetworkManager.getInstance().userGuestsDeleteService(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<String>>() {
            @Override
            public void onNext(NetworkResult<String> networkResult) {
                if (networkResult.isSuccess()){
                    mMessage = mContext.getResources().getString(R.string.person_tenant_edit_success);
                    handler.sendEmptyMessage(1000);
                    finish();
                }else {
                    mMessage = networkResult.getMessage();
                    handler.sendEmptyMessage(1000);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                mMessage = e.getMessage();
                handler.sendEmptyMessage(1000);
            }
        }, true, mContext.getResources().getString(R.string.loading)), mBean.id);
    }

    private boolean checkData(){
        // Starts false, so only the final branch, reached when every field has text, lets the
        // request go ahead.
        boolean isPass = false;

        // Checks run from top to bottom and stop at the first blank field, so only one toast
        // shows; for example, empty first and last names report only the first name. Text is
        // trimmed first, so a field holding only spaces counts as blank.
        if (TextUtils.isEmpty(mCIVFirstName.getRightInputText().toString().trim())){
            ToastUtil.showToast(R.string.toast_person_tenant_edit_1);
        }else if (TextUtils.isEmpty(mCIVLastName.getRightInputText().toString().trim())){
            ToastUtil.showToast(R.string.toast_person_tenant_edit_2);
        }else if (TextUtils.isEmpty(mCIVID.getRightInputText().toString().trim())){
            ToastUtil.showToast(R.string.toast_person_tenant_edit_3);
        }else if (TextUtils.isEmpty(mCIVPhoneNum.getRightInputText().toString().trim())){
            ToastUtil.showToast(R.string.toast_person_tenant_edit_4);
        }else {
            isPass = true;
        }

        return isPass;
    }
}
