/*
 * Ninth step of adding a listing: five rows each open a text editor, and each returned text is
 * stored and shown shortened in its row. The step then writes the five texts into the
 * ReleaseHousesBean passed along from the earlier steps and sends the whole bean to the publish
 * service. On success it shows a toast and pops the screens back to the listing list. Network
 * results reach the UI through a handler, with mMessage set just before the message is posted.
 */
package com.sun.basedemo.personSub.releaseHouses;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.intf.ClickListener;
import com.sun.basedemo.manager.ScreenManager;
import com.sun.basedemo.manager.UIManager;
import com.sun.basedemo.network.NetworkManager;
import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.ServiceParameterUtil;
import com.sun.basedemo.network.subscribers.ProgressSubscriber;
import com.sun.basedemo.network.subscribers.SubscriberOnErrorListener;
import com.sun.basedemo.network.subscribers.SubscriberOnNextListener;
import com.sun.basedemo.personSub.releaseHouses.bean.ReleaseHousesBean;
import com.sun.basedemo.utils.Constants;
import com.sun.basedemo.utils.ToastUtil;
import com.sun.basedemo.view.CustomItemView;

/**
 * 添加房源9
 */

public class ReleaseHousesNineActivity extends BaseActivity {
	@BindView(R.id.center_title)
	TextView mCenterTitle;// 中间标题

	@BindView(R.id.civ_1)
	CustomItemView mCiv1;

	@BindView(R.id.civ_2)
	CustomItemView mCiv2;

	@BindView(R.id.civ_3)
	CustomItemView mCiv3;

	@BindView(R.id.civ_4)
	CustomItemView mCiv4;

	@BindView(R.id.civ_5)
	CustomItemView mCiv5;

	/**
	 * Each stays null until its editor returns, so a row never edited is written to the bean as
	 * null.
	 */
	private String mStr1;// 标题
	private String mStr2;// 房源描述
	private String mStr3;// 周边
	private String mStr4;// 生活必需品
	private String mStr5;// 交通

	private ReleaseHousesBean mReleaseHousesBean;
	private String mMessage;

	private ReleaseHousesNineActivity mContext;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_release_houses_nine);
	}

	@Override
	public void setModel() {

	}

	@Override
	public void setUpView() {
		mContext = this;

		mCenterTitle.setText(R.string.release_houses_title9);
		// The bean built up by the earlier steps. It is passed to each editor and filled by
		// setReleaseHousesBean before sending.
		mReleaseHousesBean = getIntent().getParcelableExtra("release_houses_bean");

		setClick();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A null intent, such as leaving the editor without a result, changes nothing.
		if (data != null) {
			String result;
			// The row is chosen by resultCode, which each editor is expected to send back as the
			// code it was opened with.
			switch (resultCode) {
				case Constants.RELEASE_HOUSES_CONTENT_CODE3:
					mStr1 = data.getStringExtra("release_houses_content_result");

					result = mStr1;
					// Only the display is shortened, and the full text stays in mStr1. Example: a
					// 14-character title shows its first 10 characters followed by "...", and a
					// title of 10 characters or fewer is shown whole.
					if (result.length() > 10) {
						result = result.substring(0, 10) + "...";
					}

					mCiv1.setRightText(result);
					break;
				case Constants.RELEASE_HOUSES_CONTENT_CODE4:
					mStr2 = data.getStringExtra("release_houses_content_result");

					result = mStr2;
					if (result.length() > 10) {
						result = result.substring(0, 10) + "...";
					}

					mCiv2.setRightText(result);
					break;
				case Constants.RELEASE_HOUSES_CONTENT_CODE5:
					mStr3 = data.getStringExtra("release_houses_content_result");

					result = mStr3;
					if (result.length() > 10) {
						result = result.substring(0, 10) + "...";
					}

					mCiv3.setRightText(result);
					break;
				case Constants.RELEASE_HOUSES_CONTENT_CODE6:
					mStr4 = data.getStringExtra("release_houses_content_result");

					result = mStr4;
					if (result.length() > 10) {
						result = result.substring(0, 10) + "...";
					}

					mCiv4.setRightText(result);
					break;
				case Constants.RELEASE_HOUSES_CONTENT_CODE7:
					mStr5 = data.getStringExtra("release_houses_content_result");

					result = mStr5;
					if (result.length() > 10) {
						result = result.substring(0, 10) + "...";
					}

					mCiv5.setRightText(result);
					break;
				default:
					break;
			}
		}
	}

	private void setClick() {
		// Each row passes its own code, CODE3 through CODE7, which onActivityResult uses to tell
		// the replies apart. The first two rows pass true and one hint string, the last three pass
		// false and another.
		mCiv1.setClickListener(new ClickListener() {
			@Override
			public void click() {
				UIManager.getInstance().showReleaseHousesContentActivity(mContext, mReleaseHousesBean,
						mContext.getResources().getString(R.string.release_houses_nine_1)
						, mContext.getResources().getString(R.string.release_houses_nine_7), true,
						Constants.RELEASE_HOUSES_CONTENT_CODE3, 0);
			}
		});
		mCiv2.setClickListener(new ClickListener() {
			@Override
			public void click() {
				UIManager.getInstance().showReleaseHousesContentActivity(mContext, mReleaseHousesBean,
						mContext.getResources().getString(R.string.release_houses_nine_2)
						, mContext.getResources().getString(R.string.release_houses_nine_7), true,
						Constants.RELEASE_HOUSES_CONTENT_CODE4, 0);
			}
		});
		mCiv3.setClickListener(new ClickListener() {
			@Override
			public void click() {
				UIManager.getInstance().showReleaseHousesContentActivity(mContext, mReleaseHousesBean,
						mContext.getResources().getString(R.string.release_houses_nine_3)
						, mContext.getResources().getString(R.string.release_houses_nine_6), false,
						Constants.RELEASE_HOUSES_CONTENT_CODE5, 0);
			}
		});
		mCiv4.setClickListener(new ClickListener() {
			@Override
			public void click() {
				UIManager.getInstance().showReleaseHousesContentActivity(mContext, mReleaseHousesBean,
						mContext.getResources().getString(R.string.release_houses_nine_4)
						, mContext.getResources().getString(R.string.release_houses_nine_6), false,
						Constants.RELEASE_HOUSES_CONTENT_CODE6, 0);
			}
		});
		mCiv5.setClickListener(new ClickListener() {
			@Override
			public void click() {
				UIManager.getInstance().showReleaseHousesContentActivity(mContext, mReleaseHousesBean,
						mContext.getResources().getString(R.string.release_houses_nine_5)
						, mContext.getResources().getString(R.string.release_houses_nine_6), false,
						Constants.RELEASE_HOUSES_CONTENT_CODE7, 0);
			}
		});
	}

	// 下一步
	@OnClick(R.id.tv_next)
	public void nextClick() {
		// The texts are copied into the bean first, because release() builds the request
		// parameters from the bean.
		setReleaseHousesBean();

		release();
	}

	private void release() {
		NetworkManager.getInstance().housesPublishService(
				new ProgressSubscriber<NetworkResult<String>>(mContext, new SubscriberOnNextListener<NetworkResult<String>>() {
					@Override
					public void onNext(NetworkResult<String> networkResult) {
						if (networkResult.isSuccess()) {
							// On success the toast text is set first, then code 1000 shows it and
							// closes the flow. A failed result sends code 1001 with the server's
							// message instead.
							mMessage = mContext.getResources().getString(R.string.toast_release_houses15);

							handler.sendEmptyMessage(1000);
						} else {
							mMessage = networkResult.getMessage();
							handler.sendEmptyMessage(1001);
						}
					}
				}, new SubscriberOnErrorListener() {
					@Override
					public void OnError(Throwable e) {

					}
				}, true, mContext.getResources().getString(R.string.toast_release_houses14)),
				ServiceParameterUtil.getInstance().housesPublishService(mReleaseHousesBean));
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1000:
					ToastUtil.showToast(mMessage);

					// Closes every activity on the ScreenManager stack except the listing list.
					// The list then resumes and reloads from page one in its onResume.
					ScreenManager.getInstance().popAllActivityExcept(ReleaseHousesListActivity.class);
					break;
				case 1001:
					ToastUtil.showToast(mMessage);
					break;
				default:
					break;
			}
		}
	};

	private void setReleaseHousesBean() {
		// Overwrites the five text fields every time, including with null for rows never edited.
		mReleaseHousesBean.summary = mStr1;
		mReleaseHousesBean.description = mStr2;
		mReleaseHousesBean.neighbourhood = mStr3;
		mReleaseHousesBean.thingsNote = mStr4;
		mReleaseHousesBean.gettingHere = mStr5;
	}
}
