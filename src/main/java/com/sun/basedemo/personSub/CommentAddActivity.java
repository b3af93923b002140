/*
 * Screen for reviewing a unit from an order: the user picks a 1 to 5 star score, writes text,
 * toggles an anonymous flag, attaches pictures, then taps the release text to post. setUpView
 * reads the order and unit ids from the intent and builds the picture grid. Tapping a grid cell
 * opens a bottom menu that starts camera or gallery capture through TakePhoto. takeSuccess hands
 * the compressed files to upload, whose results accumulate in mUploadsMultipleBeanList and rebuild
 * the grid. Network callbacks store text in mMessage and send a code to handler, which shows a
 * toast and, after a posted review, broadcasts DoneEvent and finishes.
 */
package com.sun.basedemo.personSub;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.event.DoneEvent;
import com.sun.basedemo.homeSub.housesDetail.ScoreStarUtil;
import com.sun.basedemo.intf.ItemClickListener;
import com.sun.basedemo.network.NetworkManager;
import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.ServiceParameterUtil;
import com.sun.basedemo.network.service.person.bean.UploadsMultipleBean;
import com.sun.basedemo.network.subscribers.ProgressSubscriber;
import com.sun.basedemo.network.subscribers.SubscriberOnErrorListener;
import com.sun.basedemo.network.subscribers.SubscriberOnNextListener;
import com.sun.basedemo.utils.TakePhotoUtil;
import com.sun.basedemo.utils.ToastUtil;
import com.sun.basedemo.view.BottomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements TakeResultListener to receive capture results, and InvokeListener so the TakePhoto
 * proxy can ask it for permission checks before acting.
 */
public class CommentAddActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
	@BindView(R.id.center_title)
	TextView mCenterTitle;
	@BindView(R.id.right_text)
	TextView mRightText;
	@BindView(R.id.iv_star_5)
	ImageView mUserStart5;
	@BindView(R.id.iv_star_4)
	ImageView mUserStart4;
	@BindView(R.id.iv_star_3)
	ImageView mUserStart3;
	@BindView(R.id.iv_star_2)
	ImageView mUserStart2;
	@BindView(R.id.iv_star_1)
	ImageView mUserStart1;
	@BindView(R.id.et_comment)
	EditText mComment;
	@BindView(R.id.iv_anonymous)
	ImageView mAnonymous;
	@BindView(R.id.recycle_view)
	RecyclerView mPicRecycleView;
	/**
	 * Both ids come from intent extras and fall back to 0 when the caller omits them; they are
	 * only used when sending the review.
	 */
	private int mOrderId;
	private int mUnitId;
	/**
	 * Empty means no star has been chosen yet, which rightTextClick rejects; the star handlers
	 * only ever store 1 to 5, which addComment parses to an int.
	 */
	private String mScore = "";
	/**
	 * Anonymous flag, kept in step with the mAnonymous icon and sent with the review.
	 */
	private boolean mTag = false;
	private CommentAddActivity mContext;
	/**
	 * Null until the first successful upload; later uploads append to it, so it holds every
	 * picture uploaded while this screen is open and supplies both the grid urls and the review
	 * ids.
	 */
	private List<UploadsMultipleBean> mUploadsMultipleBeanList;
	/**
	 * Grid contents: uploaded urls followed, when there is room, by one empty string that serves
	 * as the add cell.
	 */
	private List<String> mList;
	private CommentAddPicAdapter mCommentAddPicAdapter;
	/**
	 * Handoff from the network callbacks to handler: written just before sendEmptyMessage and read
	 * in handleMessage.
	 */
	private String mMessage;
	// 1000: comment posted, 1001: request failed, 1002: pictures uploaded
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1000:
					ToastUtil.showToast(mMessage);
					EventBus.getDefault().post(new DoneEvent(true));
					finish();
					break;
				case 1001:
					ToastUtil.showToast(mMessage);
					break;
				case 1002:
					// Rebuilds the grid from the accumulated upload list so the new pictures show
					// up.
					setData();
					ToastUtil.showToast(mMessage);
					break;
				
			}
		}
	};
	
	@Override
	public void setContent() {
		setContentView(R.layout.activity_comment_add);
	}
	
	@Override
	public void setModel() {
	
	}
	
	@Override
	public void setUpView() {
		mContext = this;
		mCenterTitle.setText(R.string.person_comment_detail);
		mRightText.setText(mContext.getResources().getString(R.string.button_release));
		mRightText.setTextColor(mContext.getResources().getColor(R.color.color_FD3F57));
		
		mOrderId = getIntent().getIntExtra("order_id", 0);
		mUnitId = getIntent().getIntExtra("unit_id", 0);
		// The first call runs with no uploads, leaving mList as a single placeholder, so the grid
		// shows just one add cell.
		setData();
	}
	
	@OnClick(R.id.iv_star_1)
	public void star1Click() {
		// Each star handler stores its own number as a string and redraws all five icons; the five
		// handlers differ only in that value.
		mScore = "1";
		setStar();
	}
	
	@OnClick(R.id.iv_star_2)
	public void star2Click() {
		mScore = "2";
		setStar();
	}
	
	@OnClick(R.id.iv_star_3)
	public void star3Click() {
		mScore = "3";
		setStar();
	}
	
	@OnClick(R.id.iv_star_4)
	public void star4Click() {
		mScore = "4";
		setStar();
	}
	
	@OnClick(R.id.iv_star_5)
	public void star5Click() {
		mScore = "5";
		setStar();
	}
	
	@OnClick(R.id.iv_anonymous)
	public void anonymousClick() {
		if (mTag) {
			mAnonymous.setImageResource(R.drawable.icon_unselected);
		} else {
			mAnonymous.setImageResource(R.drawable.icon_selected);
		}
		// Flipped after the icon changes, so the icon shown always matches the new value of mTag.
		mTag = !mTag;
	}
	
	@OnClick(R.id.right_text)
	public void rightTextClick() {
		// Checks run in order, score first and then trimmed text, so a blank form reports the
		// missing score; addComment is only reached when both are present.
		if (TextUtils.isEmpty(mScore)) {
			ToastUtil.showToast(mContext.getResources().getString(R.string.person_comment_add7));
		} else if (TextUtils.isEmpty(mComment.getText().toString().trim())) {
			ToastUtil.showToast(mContext.getResources().getString(R.string.person_comment_add6));
		} else {
			addComment();
		}
	}
	
	private void setStar() {
		// A fresh ScoreStarUtil is made on each click; it receives all five icons together with
		// the chosen score.
		ScoreStarUtil scoreStarUtil = new ScoreStarUtil();
		scoreStarUtil.setCommentAddStar(mUserStart1, mUserStart2, mUserStart3, mUserStart4, mUserStart5, mScore + "");
	}
	
	private void setData() {
		// Reuses the same list object on later calls, emptying it before refilling.
		if (mList == null) {
			mList = new ArrayList<>();
		} else {
			mList.clear();
		}
		if (mUploadsMultipleBeanList != null) {
			for (int i = 0; i < mUploadsMultipleBeanList.size(); i++) {
				// At most the first ten uploaded urls are copied.
				if (i < 10) {
					UploadsMultipleBean uploadsMultipleBean = mUploadsMultipleBeanList.get(i);
					mList.add(uploadsMultipleBean.url);
				}
			}
		}
		// Placeholder rule: 3 uploads give 3 urls plus an empty add cell, 4 items in all; 9 or
		// more uploads leave no add cell.
		if (mList.size() < 9) {
			mList.add("");
		}
		// A new adapter is made on every rebuild, so the click listener below is attached again
		// each time.
		mCommentAddPicAdapter = new CommentAddPicAdapter(mContext, mList);
		mPicRecycleView.setAdapter(mCommentAddPicAdapter);
		mPicRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
		mCommentAddPicAdapter.setItemClickListener(new ItemClickListener() {
			@Override
			public void click(View v, int pos) {
				// pos is not consulted, so any cell, whether a picture or the add cell, opens the
				// same three-item menu.
				final BottomDialog bottomDialog = new BottomDialog(mContext, R.layout.dialog_bottom_layout, new int[]{R.id.tv_take_photo, R.id.tv_select_photo, R.id.tv_cancel});
				bottomDialog.setOnBottomMenuItemClickListener(new BottomDialog.OnBottomMenuItemClickListener() {
					@Override
					public void onBottomMenuItemClick(BottomDialog dialog, View view) {
						switch (view.getId()) {
							case R.id.tv_take_photo:
								TakePhotoUtil.getTakePhotoUtil().getPhotoFromCamera(getTakePhoto(), false);
								break;
							case R.id.tv_select_photo:
								// The selection limit is 10 minus the grid size: with 3 pictures
								// plus the add cell that is 10 - 4 = 6, and on an empty grid it is
								// 10 - 1 = 9.
								TakePhotoUtil.getTakePhotoUtil().getPhotoFromLocal(getTakePhoto(), false, 10 - mList.size(), false);
								break;
							case R.id.tv_cancel:
								bottomDialog.dismiss();
								break;
						}
					}
				});
				bottomDialog.show();
			}
		});
	}
	
	/**
	 * Posts the review with the ids of the uploaded pictures.
	 */
	private void addComment() {
		// Picture ids go out in upload order; with nothing uploaded the list is empty.
		List<Integer> list = new ArrayList<>();
		if (mUploadsMultipleBeanList != null) {
			for (int i = 0; i < mUploadsMultipleBeanList.size(); i++) {
				list.add(mUploadsMultipleBeanList.get(i).id);
			}
		}
		// onNext sends code 1000 on success, which closes the screen, or 1001 with the server
		// message on failure. The OnError body is empty, so errors reported there produce no toast
		// from this class.
		NetworkManager.getInstance().reviewsUnitByOrderService(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<String>>() {
			@Override
			public void onNext(NetworkResult<String> networkResult) {
				if(networkResult.isSuccess()) {
					mMessage = mContext.getResources().getString(R.string.person_feedback_commit_success);
					handler.sendEmptyMessage(1000);
				}else {
					mMessage = networkResult.getMessage();
					handler.sendEmptyMessage(1001);
				}
			}
		}, new SubscriberOnErrorListener() {
			@Override
			public void OnError(Throwable e) {
			
			}
		}, true, mContext.getResources().getString(R.string.commit_order)), ServiceParameterUtil.getInstance().reviewsUnitByOrderService(Integer.parseInt(mScore), "", mComment.getText().toString().trim(), mOrderId, mUnitId, mTag, list));
		
	}
	
	
	/**
	 * Held only when a permission check answers WAIT, so onRequestPermissionsResult can hand it
	 * back once the user responds.
	 */
	private InvokeParam invokeParam;
	/**
	 * Created lazily by getTakePhoto; every access in this class goes through that method, so the
	 * proxy exists before it is used.
	 */
	private TakePhoto takePhoto;
	
	/**
	 * 保存裁剪之后的图片数据
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		getTakePhoto().onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}
	
	
	/**
	 * 获取TakePhoto实例
	 */
	public TakePhoto getTakePhoto() {
		if (takePhoto == null) {
			// The proxy built from TakePhotoInvocationHandler.of(this) routes calls through invoke
			// below for permission checks. TakePhotoImpl reports results back to this activity
			// through takeSuccess, takeFail and takeCancel.
			takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
		}
		return takePhoto;
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Camera and gallery results are forwarded to TakePhoto, which turns them into
		// takeSuccess, takeFail or takeCancel.
		getTakePhoto().onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void takeSuccess(TResult result) {
		Log.e("takePhoto", "takeSuccess");
		List<File> fileList = new ArrayList<>();
		// Uses each image's compressed path, so the files sent are the compressed copies; all
		// images from one pick go in a single upload.
		for (int i = 0; i < result.getImages().size(); i++) {
			fileList.add(new File(result.getImages().get(i).getCompressPath()));
		}
		upload(fileList);
	}
	
	@Override
	public void takeFail(TResult result, String msg) {
		// Failure and cancel are only logged; the grid and the upload list stay unchanged.
		Log.e("takePhoto", "takeFail===" + msg);
	}
	
	@Override
	public void takeCancel() {
		Log.e("takePhoto", "takeCancel");
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions,
				grantResults);
		// Passes the saved invokeParam, so a call that was waiting on permission can be handled
		// with the user's answer.
		PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
	}
	
	@Override
	
	public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
		PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
		// Only a WAIT result is stored; other results return at once without touching invokeParam.
		if (PermissionManager.TPermissionType.WAIT.equals(type)) {
			this.invokeParam = invokeParam;
		}
		return type;
	}
	
	/*****************************上传图片接口******************************/
	
	
	private void upload(final List<File> fileList) {
		MultipartBody.Part[] parts = new MultipartBody.Part[fileList.size()];
		for (int i = 0; i < fileList.size(); i++) {
			File file = fileList.get(i);
			RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
			MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
			parts[i] = part;
		}
		NetworkManager.getInstance().uploadsMultipleService(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<List<UploadsMultipleBean>>>() {
			@Override
			public void onNext(NetworkResult<List<UploadsMultipleBean>> listNetworkResult) {
				if (listNetworkResult.isSuccess()) {
					// The first success adopts the returned list itself; later successes append to
					// it.
					if (mUploadsMultipleBeanList == null) {
						mUploadsMultipleBeanList = listNetworkResult.getData();
					} else {
						mUploadsMultipleBeanList.addAll(listNetworkResult.getData());
					}
					mMessage = mContext.getResources().getString(R.string.upload_success);
					// Code 1002 makes the handler rebuild the grid and then show the toast.
					handler.sendEmptyMessage(1002);
				} else {
					mMessage = listNetworkResult.getMessage();
					handler.sendEmptyMessage(1001);
				}
				
				
			}
		}, new SubscriberOnErrorListener() {
			// Empty, so a failed upload leaves the grid as it was.
			@Override
			public void OnError(Throwable e) {
			}
		}, true, mContext.getResources().getString(R.string.upload)), parts);
	}
	
	
}
