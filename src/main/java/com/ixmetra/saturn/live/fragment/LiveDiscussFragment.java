/*
 * Shows a live meeting's comment list and lets a logged-in user post to it. Pull-to-refresh and
 * load-more both call getCommentNext, which fetches pages of 50 and uses mLastId as the cursor. A
 * Handler re-fetches the newest page every 60 seconds and merges new items at the top without
 * duplicates. mData is the one list shared by the adapter, the paging code, the poller and
 * sendComment, and each change to it is followed by notifyDataSetChanged. Comments are sent from
 * the send button or from the result of LiveDiscussInputActivity, and users who are not logged in
 * are sent to LoginActivity instead.
 */
package com.ixmetra.saturn.live.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseFragment;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.eventbus.EventLiveDiscussFragment;
import com.ixmetra.saturn.live.activity.LiveDiscussInputActivity;
import com.ixmetra.saturn.live.entity.LiveDiscussBean;
import com.ixmetra.saturn.live.entity.LiveDiscussEntity;
import com.ixmetra.saturn.live.entity.LiveDiscussSendEntity;
import com.ixmetra.saturn.mine.LoginActivity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.GlideManage;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.widget.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveDiscussFragment extends BaseFragment {
    public static final String KEY_PROMTP_LOGIN = "我来说两句";
    public static final String KEY_PROMTP_NOT_LOGIN = "参与互动讨论，请先登录";
    /**
     * Format string whose %s receives the display name of a tapped comment's author.
     */
    private static final String KEY_REPLY = "回复%s：";

    /**
     * Bundle key that newInstance writes and init reads back as mMeetingId.
     */
    private static final String KEY_PARAM_MEETING_ID = "PARAM_MEETING_ID";

    @BindView(R.id.rl_discuss)
    SmartRefreshLayout mRlDiscuss;
    @BindView(R.id.rv_discuss)
    RecyclerView mRvDiscuss;
    @BindView(R.id.et_content)
    EditText mEtContent;

    /**
     * Backing list of the adapter; index 0 is the top, where posted and polled comments are
     * inserted, and the last element's id becomes the paging cursor.
     */
    private List<LiveDiscussBean> mData;
    private CommonAdapter<LiveDiscussBean> mAdapter;

    /**
     * Paging cursor: empty means "load the first page and replace the list", otherwise it is the
     * id of the last loaded comment and the next page is appended.
     */
    private String mLastId;
    private String mMeetingId;

    /**
     * The meeting id goes into the arguments Bundle so it is still there when the framework
     * re-creates the fragment.
     */
    public static LiveDiscussFragment newInstance(String id) {
        LiveDiscussFragment fragment = new LiveDiscussFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PARAM_MEETING_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_live_discuss;
    }

    @Override
    public void init(View rootView) {
        if (getArguments() != null) {
            mMeetingId = getArguments().getString(KEY_PARAM_MEETING_ID);
        }

        mData = new ArrayList<>();
        mAdapter = new CommonAdapter<LiveDiscussBean>(getContext(), R.layout.item_live_discuss, mData) {
            @Override
            protected void convert(ViewHolder holder, LiveDiscussBean item, int position) {
                // The display name falls back to the mobile number when the name is empty, and the
                // tap handler below uses the same rule.
                showImage((CircleImageView) holder.getView(R.id.civ_avatar), item.getAvatar(), GlideManage.getUserAvatarOptions());
                String name = item.getName();
                holder.setText(R.id.tv_name, TextUtils.isEmpty(name) ? item.getMobile() : name);
                holder.setText(R.id.tv_time, item.getCreate_date());
                holder.setText(R.id.tv_content, item.getContent());
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Taps do nothing when logged out; otherwise the field is prefilled with the reply
                // prefix and callOnClick runs whatever click listener the field has.
                if (PreferencesWrapper.isLogin()) {
                    LiveDiscussBean bean = mData.get(position);
                    String name = TextUtils.isEmpty(bean.getName()) ? bean.getMobile() : bean.getName();
                    mEtContent.setText(String.format(KEY_REPLY, name));
                    mEtContent.callOnClick();
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvDiscuss.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRvDiscuss.setAdapter(mAdapter);


        mRlDiscuss.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the cursor to "" makes the success handler clear mData before adding
                // the page, because it tests mLastId rather than the argument.
                mLastId = "";
                getCommentNext(mLastId, mMeetingId, false);
            }
        });

        mRlDiscuss.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Passes the current cursor, so the server returns the page after the last loaded
                // comment and it is appended.
                getCommentNext(mLastId, mMeetingId, false);
            }
        });
        // autoRefresh fires the refresh listener above, which performs the first load.
        mRlDiscuss.autoRefresh();
        // Pending poll messages are removed before scheduling, so a second init does not start a
        // second polling chain.
        mHandler.removeMessages(0x123);
        mHandler.sendEmptyMessageDelayed(0x123, 1000 * 60);
    }

    // Polls for new comments once a minute
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getCommentNext("", mMeetingId, true);
            mHandler.sendEmptyMessageDelayed(0x123, 1000 * 60);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // A null token removes every pending message and callback, which ends the polling
            // chain.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hint is reset on each resume because login state can change while LoginActivity is
        // in front.
        setPrompt();
    }

    @OnClick({R.id.tv_send, R.id.view_empty})
    public void onViewClicked(View view) {
        // The text is read once before the switch so that both buttons act on the current field
        // contents.
        String content = mEtContent.getText().toString();
        switch (view.getId()) {
            case R.id.view_empty:
                // When logged in, the current draft is passed to LiveDiscussInputActivity, and its
                // result comes back through onActivityResult.
                if (PreferencesWrapper.isLogin())
                    LiveDiscussInputActivity.startActivity(this, content);
                else
                    startActivityWrap(LoginActivity.class);
                break;
            case R.id.tv_send:
                if (PreferencesWrapper.isLogin())
                    sendComment(content);
                else
                    startActivityWrap(LoginActivity.class);

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Only an OK result with data is sent; the field is cleared at once, without waiting for
        // the request to finish.
        if (resultCode == Activity.RESULT_OK && data != null) {
            sendComment(data.getStringExtra("LIVE_DISCUSS_CONTENT"));
            mEtContent.setText("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(EventLiveDiscussFragment eventLiveHalls) {
        // Runs on the main thread and copies the event's content into the input field only when
        // the key event is "REFRESH".
        if (eventLiveHalls.getKeyEvent() == "REFRESH") {
            String content = eventLiveHalls.getContent();
            mEtContent.setText(content);

        }

    }

    @Override
    protected boolean isRegisterEventbus() {
        return true;
    }

    private void sendComment(String content) {
        // Null or empty content shows a toast and sends no request.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入评论内容");
            return;
        }
        RequestParamsMap map = new RequestParamsMap();
        map.add("record_id", mMeetingId);
        map.add("content", content);
        request(HttpApi.getUrlWithHost("api/v1/right/user/comment"), map, LiveDiscussSendEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object result) {
                LiveDiscussSendEntity entity = (LiveDiscussSendEntity) result;
                // On success the new comment goes to index 0 and the list scrolls up to it;
                // mLastId is left alone because the last element does not change.
                if (entity.isSuccess()) {
                    LiveDiscussBean data = entity.getData();
                    mData.add(0, data);
                    mAdapter.notifyDataSetChanged();
                    mRvDiscuss.smoothScrollToPosition(0);
                    setPrompt();
                }
            }
        }, true, "");
    }

    private void setPrompt() {
        if (PreferencesWrapper.isLogin())
            mEtContent.setHint(KEY_PROMTP_LOGIN);
        else
            mEtContent.setHint(KEY_PROMTP_NOT_LOGIN);
    }

    /**
     * Posts the cursor as "id" with a page size of 50. isAutoRefresh selects a deduplicating merge
     * at the top; otherwise the page replaces or extends the list.
     */
    private void getCommentNext(String lastId, String meetingId, boolean isAutoRefresh) {
        RequestParamsMap map = new RequestParamsMap();
        map.add("id", lastId);
        map.add("record_id", meetingId);
        map.add("page_size", 50);
        request(HttpApi.getUrlWithHost("api/v1/normal/user/get_comment_list_pre"), map, LiveDiscussEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object result) {
                LiveDiscussEntity entity = (LiveDiscussEntity) result;
                // mRlDiscuss is nulled by unbind, so a response that arrives after the view is
                // gone is dropped here.
                if (mRlDiscuss == null)
                    return;


                if (entity.isSuccess()) {
                    List<LiveDiscussBean> data = entity.getData();
                    if (isAutoRefresh) {
                        addAutoRefreshData(data);
                    } else {
                        // Example: a refresh sets mLastId to "" and the page replaces mData; if
                        // the last item's id is "120", the next load-more sends id=120 and
                        // appends.
                        if (TextUtils.isEmpty(mLastId)) {
                            mData.clear();
                            mData.addAll(data);
                        } else {
                            mData.addAll(data);
                        }
                    }

                    // A poll inserts only at the top, so the last element and therefore the cursor
                    // stay the same after it.
                    if (mData.size() > 0)
                        mLastId = mData.get(mData.size() - 1).getId();
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast(entity.getErrormsgByLanguage(mActivity));
                }
                // One callback serves both refresh and load-more, so both indicators are finished,
                // and the failure path does the same.
                mRlDiscuss.finishRefresh();
                mRlDiscuss.finishLoadMore();
            }

            @Override
            public boolean onFailure(int errorCode, String errorMsg) {
                if (mRlDiscuss != null) {
                    mRlDiscuss.finishRefresh();
                    mRlDiscuss.finishLoadMore();
                }
                return super.onFailure(errorCode, errorMsg);
            }
        });
    }


    /**
     * Walks the page backwards and inserts each item at index 0, so new items keep the server's
     * order. Example: page [A,B,C] and mData [X] give [C,X], then [B,C,X], then [A,B,C,X]; an item
     * whose id is already present is skipped.
     */
    private void addAutoRefreshData(List<LiveDiscussBean> list) {
        if (list == null || list.size() == 0)
            return;
        for (int i = list.size() - 1; i >= 0; i--) {
            LiveDiscussBean bean = list.get(i);
            if (!inData(bean, mData)) {
                mData.add(0, bean);
            }
        }
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Linear search by id. A bean with an empty id is reported as absent, so it is always
     * inserted.
     */
    private boolean inData(LiveDiscussBean liveDiscussBean, List<LiveDiscussBean> list) {
        String id = liveDiscussBean.getId();
        if (TextUtils.isEmpty(id))
            return false;
        boolean result = false;
        for (LiveDiscussBean bean : list) {
            if (id.equals(bean.getId())) {
                result = true;
                break;
            }
        }
        return result;

    }
}
