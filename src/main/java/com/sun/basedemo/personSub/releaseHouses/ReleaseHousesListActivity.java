/*
 * Shows the current user's listings as a paged list that supports pull to refresh and load more,
 * and lets each row be published, unpublished or removed after a confirmation dialog. Network
 * callbacks never touch views directly: they update mList, mCurrent and mMessage and then post a
 * numeric code to the handler, which does the UI work. Every onResume drops the old list and asks
 * for page one, so the adapter is rebuilt on each return to the screen. When the intent carries an
 * integer list under "guests_selected_data", a confirm button appears in the title bar and the
 * list goes to the adapter.
 */
package com.sun.basedemo.personSub.releaseHouses;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.intf.ItemClickListener;
import com.sun.basedemo.manager.UIManager;
import com.sun.basedemo.network.NetworkManager;
import com.sun.basedemo.network.NetworkResult;
import com.sun.basedemo.network.service.ServiceParameterUtil;
import com.sun.basedemo.network.service.person.bean.HousesUnitGridBean;
import com.sun.basedemo.network.subscribers.ProgressSubscriber;
import com.sun.basedemo.network.subscribers.SubscriberOnErrorListener;
import com.sun.basedemo.network.subscribers.SubscriberOnNextListener;
import com.sun.basedemo.personSub.releaseHouses.adapter.ReleaseHousesListAdapter;
import com.sun.basedemo.utils.Constants;
import com.sun.basedemo.utils.ToastUtil;
import com.sun.basedemo.view.MyDialogUtil;
import com.sun.basedemo.view.shswiperefresh.RefreshAndLoadMoreManager;
import com.sun.basedemo.view.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的房源
 */

public class ReleaseHousesListActivity extends BaseActivity {

	@BindView(R.id.center_title)
	TextView mCenterTitle;// 中间标题

	@BindView(R.id.right_text)
	TextView mRightText;// 右侧按钮

	@BindView(R.id.sh_swipe_refresh_layout)
	SHSwipeRefreshLayout mSHSwipeRefreshLayout;// 刷新、加载

	@BindView(R.id.recycle_view)
	RecyclerView mRecyclerView;// recycleView列表

	@BindView(R.id.rl_empty_view)
	RelativeLayout mEmptyView;// 无数据

	@BindView(R.id.tv_add)
	TextView mAdd;// 添加房源

	/**
	 * Stays null when the intent has no "guests_selected_data" extra; it is passed as is to each
	 * new adapter.
	 */
	private ArrayList<Integer> mSelectedList;

	/**
	 * Holds the same list object the adapter renders, so clear, addAll and remove on it change
	 * what the adapter shows once it is notified.
	 */
	private List<HousesUnitGridBean.ListBean> mList;
	private ReleaseHousesListAdapter mAdapter;

	private int mPageSize = 10;// 每页显示的数量
	/**
	 * One-based page of the last page requested; load more advances it before the request and
	 * steps it back on an empty page or an error.
	 */
	private int mCurrent = 1;// 当前页
	/**
	 * Written by a network callback just before it posts 1005 or 1006; the handler reads it when
	 * it shows the toast.
	 */
	private String mMessage;

	private ReleaseHousesListActivity mContext;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_release_houses);
	}

	@Override
	public void setModel() {

	}

	@Override
	public void setUpView() {
		// Must be set before init(), which reads resources through mContext.
		mContext = this;

		init();
		setSwipeRefreshLayout();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 每次进入清空数据，从第一页开始获取
		mCurrent = 1;
		// With mList null, the next onNext takes the replace branch and calls setRecycleView, so a
		// new adapter is built for the first page.
		mList = null;
		getData(Constants.DATA_COMMON_LOAD);
	}

	private void init() {
		mCenterTitle.setText(R.string.release_houses_title);

		// Null when the extra is absent; the confirm button in the title bar then stays hidden.
		mSelectedList = getIntent().getIntegerArrayListExtra("guests_selected_data");
		if (mSelectedList != null) {
			mRightText.setVisibility(View.VISIBLE);

			mRightText.setText(R.string.button_sure);
			mRightText.setTextColor(mContext.getResources().getColor(R.color.color_FD3F57));
		}
	}

	private void setSwipeRefreshLayout() {
		RefreshAndLoadMoreManager.getInstance()
				.setSwipeRefreshLayout(mSHSwipeRefreshLayout, new RefreshAndLoadMoreManager.RefreshAndLoadMoreListener() {
					@Override
					public void onRefresh() {
						// 刷新从第一页开始，成功后才重置当前页
						getData(Constants.DATA_REFRESH);
					}

					@Override
					public void onLoadMore() {
						// Page advances before the request, e.g. 2 becomes 3; getData steps it
						// back if page 3 comes back empty or fails.
						mCurrent += 1;
						getData(Constants.DATA_LOAD_MORE);
					}
				});
	}

	/**
	 * 获取房源列表
	 *
	 * @param type 0：首次加载，1：刷新，2：加载更多
	 */
	private void getData(final int type) {
		// These two values go into the request unchanged along with the page number and the page
		// size of 10.
		String predicate = "";
		boolean reverse = true;

		// A refresh asks for page 1 explicitly but leaves mCurrent alone until it succeeds, so a
		// failed refresh keeps the paging position. Only the initial load passes true as the
		// ProgressSubscriber flag, together with the loading text.
		NetworkManager.getInstance().housesUnitGridService(
				new ProgressSubscriber<NetworkResult<HousesUnitGridBean>>(mContext, new SubscriberOnNextListener<NetworkResult<HousesUnitGridBean>>() {
					@Override
					public void onNext(NetworkResult<HousesUnitGridBean> networkResult) {
						// 设置刷新或者加载状态
						if (type == Constants.DATA_REFRESH) {
							mCurrent = 1;
							// Refresh keeps the same list object the adapter holds, clearing it in
							// place. If no load has set mList yet, the result replaces it below.
							if (mList != null) {
								mList.clear();
							}
							// Code 1000 makes the handler end the pull-to-refresh state.
							handler.sendEmptyMessage(1000);
						} else if (type == Constants.DATA_LOAD_MORE) {
							handler.sendEmptyMessage(1001);
						}

						List<HousesUnitGridBean.ListBean> beanList = networkResult.getData().list;

						// 如果当前页没有数据且不是第一页，则减小当前页
						if (beanList.size() <= 0 && mCurrent > 1) {
							// Example: load more asks for page 3, the reply is empty, mCurrent
							// drops back to 2, and the next load more asks for page 3 again. Page
							// 1 is never stepped below.
							mCurrent -= 1;
						}

						// The adapter exists only after setRecycleView has seen a non-empty list.
						// If the first load came back empty, mList is set but mAdapter is null,
						// and the else branch replaces the list and calls setRecycleView again.
						if (mList != null && mAdapter != null) {
							// 没有更多数据了；刷新回来空页则显示空视图
							if (beanList.size() == 0) {
								// After a refresh, mList has just been cleared, so an empty page
								// sends 1002 and setRecycleView shows the empty view. For load
								// more, 1003 shows the no-more-data toast and the rows already
								// shown stay as they are.
								handler.sendEmptyMessage(type == Constants.DATA_REFRESH ? 1002 : 1003);
							} else {
								mList.addAll(beanList);
								handler.sendEmptyMessage(1004);
							}
						} else {
							// The response's own list becomes mList and, through setRecycleView,
							// the adapter's data.
							mList = beanList;
							handler.sendEmptyMessage(1002);
						}
					}
				}, new SubscriberOnErrorListener() {
					@Override
					public void OnError(Throwable e) {
						// 设置刷新或者加载状态；加载更多失败则退回当前页
						if (type == Constants.DATA_REFRESH) {
							handler.sendEmptyMessage(1000);
						} else if (type == Constants.DATA_LOAD_MORE) {
							// Undoes the page advance made in onLoadMore, so the same page is
							// asked for again next time.
							mCurrent -= 1;
							handler.sendEmptyMessage(1001);
						}

						ToastUtil.showToast(e.getMessage());
					}
				}, type == Constants.DATA_COMMON_LOAD, mContext.getResources().getString(R.string.loading)),
				ServiceParameterUtil.getInstance().userGuestsGridService(type == Constants.DATA_REFRESH ? 1 : mCurrent, mPageSize, predicate, reverse));
	}

	/**
	 * A Handler built with no arguments uses the looper of the thread that creates it, here the
	 * thread that constructs the activity. Codes: 1000 ends refresh, 1001 ends load more, 1002
	 * rebuilds the list or shows the empty view, 1003 shows no more data, 1004 redraws rows, 1005
	 * redraws and shows mMessage, 1006 only shows mMessage.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1000:
					// 结束刷新
					RefreshAndLoadMoreManager.getInstance().setRefreshResult(mSHSwipeRefreshLayout, true);
					break;
				case 1001:
					// 结束加载
					RefreshAndLoadMoreManager.getInstance().setLoadMoreResult(mSHSwipeRefreshLayout);
					break;
				case 1002:
					setRecycleView();
					break;
				case 1003:
					ToastUtil.showToast(mContext.getResources().getString(R.string.no_more_data));
					break;
				case 1004:
					mAdapter.notifyDataSetChanged();
					break;
				case 1005:
					mAdapter.notifyDataSetChanged();
					ToastUtil.showToast(mMessage);
					break;
				case 1006:
					ToastUtil.showToast(mMessage);
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Builds a new adapter and layout manager on every call. An empty or null list hides the
	 * refresh layout and shows the empty view.
	 */
	private void setRecycleView() {
		if (mList != null && mList.size() > 0) {
			mSHSwipeRefreshLayout.setVisibility(View.VISIBLE);
			mEmptyView.setVisibility(View.GONE);

			mAdapter = new ReleaseHousesListAdapter(mContext, mList, mSelectedList);
			mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
			mRecyclerView.setAdapter(mAdapter);

			// Clicking a row itself does nothing; only the two buttons in the row act.
			mAdapter.setItemClickListener(new ItemClickListener() {
				@Override
				public void click(View view, int position) {
				}
			});

			// The publish/stop button leads to the publish or unpublish choice, and the stop
			// button to disable. Both pass the adapter position into mList.
			mAdapter.setPublishClickListener(new ItemClickListener() {
				@Override
				public void click(View view, int position) {
					showTipDialog(position, true);
				}
			});
			mAdapter.setStopClickListener(new ItemClickListener() {
				@Override
				public void click(View view, int position) {
					showTipDialog(position, false);
				}
			});
		} else {
			ToastUtil.showToast(mContext.getResources().getString(R.string.toast_no_data));
			mSHSwipeRefreshLayout.setVisibility(View.GONE);
			mEmptyView.setVisibility(View.VISIBLE);
		}
	}

	@OnClick(R.id.tv_add)
	public void addClick() {
		// Starts the first step of adding a listing.
		UIManager.getInstance().showReleaseHousesOneActivity(mContext);
	}

	/**
	 * 发布
	 *
	 * @param position
	 */
	private void publish(final int position) {
		// The row id is read from mList when the request is built. On success the row's
		// isPublished flag is flipped and code 1005 redraws the rows, so the button shows the new
		// state. A failed result or an error only shows a toast through code 1006.
		NetworkManager.getInstance().housesUnitPublishService(
				new ProgressSubscriber<NetworkResult<String>>(mContext, new SubscriberOnNextListener<NetworkResult<String>>() {
					@Override
					public void onNext(NetworkResult<String> networkResult) {
						if (networkResult.isSuccess()) {
							mMessage = mContext.getResources().getString(R.string.toast_release_houses16);

							mList.get(position).isPublished = true;

							handler.sendEmptyMessage(1005);
						} else {
							mMessage = networkResult.getMessage();
							handler.sendEmptyMessage(1006);
						}
					}
				}, new SubscriberOnErrorListener() {
					@Override
					public void OnError(Throwable e) {
						mMessage = e.getMessage();
						handler.sendEmptyMessage(1006);
					}
				}, true, mContext.getResources().getString(R.string.loading_release_houses1)), mList.get(position).id);
	}

	/**
	 * 停用
	 *
	 * @param position
	 */
	private void unpublish(final int position) {
		NetworkManager.getInstance().housesUnitUnPublishService(
				new ProgressSubscriber<NetworkResult<String>>(mContext, new SubscriberOnNextListener<NetworkResult<String>>() {
					@Override
					public void onNext(NetworkResult<String> networkResult) {
						if (networkResult.isSuccess()) {
							mMessage = mContext.getResources().getString(R.string.toast_release_houses17);

							// Mirror of publish: on success the row is marked unpublished and
							// redrawn through 1005.
							mList.get(position).isPublished = false;

							handler.sendEmptyMessage(1005);
						} else {
							mMessage = networkResult.getMessage();
							handler.sendEmptyMessage(1006);
						}
					}
				}, new SubscriberOnErrorListener() {
					@Override
					public void OnError(Throwable e) {
						mMessage = e.getMessage();
						handler.sendEmptyMessage(1006);
					}
				}, true, mContext.getResources().getString(R.string.loading_release_houses2)), mList.get(position).id);
	}

	/**
	 * 停用并从列表移除
	 *
	 * @param position
	 */
	private void disable(final int position) {
		NetworkManager.getInstance().housesUnitDisabledService(
				new ProgressSubscriber<NetworkResult<String>>(mContext, new SubscriberOnNextListener<NetworkResult<String>>() {
					@Override
					public void onNext(NetworkResult<String> networkResult) {
						if (networkResult.isSuccess()) {
							mMessage = mContext.getResources().getString(R.string.toast_release_houses17);

							// On success the row at the captured position is removed from mList,
							// and code 1005 notifies the adapter.
							mList.remove(position);

							handler.sendEmptyMessage(1005);
						} else {
							mMessage = networkResult.getMessage();
							handler.sendEmptyMessage(1006);
						}
					}
				}, new SubscriberOnErrorListener() {
					@Override
					public void OnError(Throwable e) {
						mMessage = e.getMessage();
						handler.sendEmptyMessage(1006);
					}
				}, true, mContext.getResources().getString(R.string.loading_release_houses2)), mList.get(position).id,
				ServiceParameterUtil.getInstance().housesUnitDisabledService(""));
	}

	/**
	 * 显示弹出框确认操作
	 *
	 * @param position
	 * @param clickLeft 是否点击左侧
	 */
	private void showTipDialog(final int position, final boolean clickLeft) {
		// The row is read once here. Its isPublished value picks the message now, and the confirm
		// handler checks it again to choose the request.
		final HousesUnitGridBean.ListBean listBean = mList.get(position);

		MyDialogUtil dialogUtil = new MyDialogUtil();
		String title = "";
		String message;

		String leftButtonText = mContext.getResources().getString(R.string.button_cancel);

		// 左侧按钮为发布或停用，右侧按钮为删除
		if (clickLeft) {
			// 停用
			if (listBean.isPublished) {
				message = mContext.getResources().getString(R.string.release_houses_list2);
			}
			// 发布
			else {
				message = mContext.getResources().getString(R.string.release_houses_list1);
			}
		} else {
			message = mContext.getResources().getString(R.string.release_houses_list3);
		}

		String rightButtonText = mContext.getResources().getString(R.string.button_sure);
		// The dialog's left button is cancel and does nothing. Only the right, confirm button
		// sends a request, and it picks the same branch as the message above, so the action
		// matches the text that was shown.
		dialogUtil.showDialog(mContext, title, message, leftButtonText, new MyDialogUtil.LeftClickListener() {
			@Override
			public void leftClick() {

			}
		}, rightButtonText, new MyDialogUtil.RightClickListener() {
			@Override
			public void rightClick() {
				if (clickLeft) {
					// 停用
					if (listBean.isPublished) {
						unpublish(position);
					}
					// 发布
					else {
						publish(position);
					}
				} else {
					disable(position);
				}
			}
		});
	}
}
