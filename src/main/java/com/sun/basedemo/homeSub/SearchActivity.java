/*
 * Lets the user type a search term or pick one from a stored history. The chosen term goes back to
 * the caller as the "home_result" extra with HOME_SEARCH_RESULT_CODE, and the screen finishes.
 * History lives in SPUtils under "sp_search_history_data" as one comma-joined string, newest
 * first. setUpView reads it into mList and builds the list, and setIntentAndFinish rewrites it on
 * every pick.
 */
package com.sun.basedemo.homeSub;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sun.basedemo.R;
import com.sun.basedemo.base.BaseActivity;
import com.sun.basedemo.intf.ItemClickListener;
import com.sun.basedemo.utils.Constants;
import com.sun.basedemo.utils.SPUtils;
import com.sun.basedemo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索页
 */
public class SearchActivity extends BaseActivity {
    private SearchActivity mContext;
    private String mHistoryData;
    private List<String> mList;
    private SearchAdapter mAdapter;
    @BindView(R.id.tv_desc)
    TextView mDesc;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ed_search)
    EditText mEDSearch;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_search);
    }

    @Override
    public void setModel() {

    }

    @Override
    public void setUpView() {
        mContext = this;
        // An empty default means no history. setData then hides the heading and builds no adapter,
        // leaving mList null.
        mHistoryData = SPUtils.getString("sp_search_history_data", "");
        setData();
    }

    private void setData() {
        if (TextUtils.isEmpty(mHistoryData)) {
            mDesc.setVisibility(View.GONE);
        } else {
            mDesc.setVisibility(View.VISIBLE);
            // Both branches give a mutable list. Without a comma, the list holds the whole string
            // as its one entry.
            if (mHistoryData.contains(",")) {
                String[] split = mHistoryData.split(",");
                mList = new ArrayList<>(Arrays.asList(split));
            } else {
                mList = new ArrayList<>();
                mList.add(mHistoryData);
            }
            mAdapter = new SearchAdapter(mContext, mList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void click(View view, int pos) {
                    // A tapped history entry is returned just as a typed term would be.
                    setIntentAndFinish(mList.get(pos));
                }
            });
        }
    }

    @OnClick(R.id.right_text)
    public void sureClick() {
        // Surrounding whitespace is trimmed. A blank entry shows a toast and keeps the screen
        // open.
        String searchData = mEDSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchData)) {
            ToastUtil.showToast(mContext.getString(R.string.toast_tip));
        } else {
            setIntentAndFinish(searchData);
        }
    }

    private void setIntentAndFinish(String searchData) {
        Intent intent = new Intent();
        intent.putExtra("home_result", searchData);
        setResult(Constants.HOME_SEARCH_RESULT_CODE, intent);
        // mHistoryData still holds the value read in setUpView, so mList is read below only when
        // setData has filled it.
        if (TextUtils.isEmpty(mHistoryData)) {
            SPUtils.setString("sp_search_history_data", searchData);
        } else {
            // The new term goes first, old entries equal to it are dropped, and only old entries
            // at indices 0-8 are kept, so the history holds at most ten. For example, history
            // "a,b,c" with term "b" becomes "b,a,c", and with term "d" it becomes "d,a,b,c".
            StringBuilder data = new StringBuilder();
            data.append(searchData);
            for (int i = 0; i < mList.size(); i++) {
                if (!mList.get(i).equals(searchData)) {
                    if (i < 9) {
                        data.append(",").append(mList.get(i));
                    }
                }
            }
            SPUtils.setString("sp_search_history_data", data.toString());
        }
        finish();
    }


}
