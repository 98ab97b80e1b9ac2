/*
 * Screen where the user types a consultation number and asks to join. init fills the field with
 * the saved room id. The join button hides the keyboard and rejects an empty number with a toast.
 * Otherwise it posts a JOIN_CONSULTATION EventMainActivity with the number and "0" and shows a
 * loading dialog, which stays until a HIDE_DIALOG event arrives. sendSyncReceiveMsg sends a
 * command-22 custom notification and keeps it as the pending request. The dialog then closes
 * either when a matching response arrives through mObserverCustomNotification, or two seconds
 * after a successful send, when the handler opens ConsultationActivity.
 */
package com.ixmetra.saturn.consultation;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgBean;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgEntity;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.eventbus.EventConsultationNoActivity;
import com.ixmetra.saturn.eventbus.EventMainActivity;
import com.google.gson.Gson;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsultationNoActivity extends BaseActivity {

    /**
     * Message code for the delayed timeout that ends the wait after a sync notification has been
     * sent.
     */
    private static final int REQUEST_CHECK_PC_MINE_STATE = 25;

    @BindView(R.id.et_no)
    EditText mEtNo;

    private LvpMsgEntity mLvpMsgEntity;
    private String mRoomId;

    /**
     * Created without an explicit Looper, so it runs on the thread that built the activity and may
     * touch views and the dialog directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REQUEST_CHECK_PC_MINE_STATE:
                    hideLoadingDialog();

                    // Clearing the pending request means a reply arriving after the timeout no
                    // longer matches in the observer, which requires mLvpMsgEntity to be non-null.
                    mLvpMsgEntity = null;
                    // Reads the number from the field again rather than using mRoomId. The other
                    // three arguments are fixed at 0, "" and 0.
                    ConsultationActivity.startActivity(ConsultationNoActivity.this, mEtNo.getText().toString().trim(), 0, "", 0);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_consultation_no;
    }

    @Override
    public void init() {
        // Pre-fills the field with the last stored consultation room id.
        mEtNo.setText(PreferencesWrapper.getConsultationRoomId());
    }

    @Override
    protected String getTopTitle() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_join, R.id.ll_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the background only dismisses the keyboard.
            case R.id.ll_content:
                hideKeyboard(view);
                break;
            case R.id.btn_join:
                hideKeyboard(view);

                // Trimming makes a spaces-only entry count as empty: "  " becomes "", shows the
                // toast and posts nothing.
                mRoomId = mEtNo.getText().toString().trim();
                if (TextUtils.isEmpty(mRoomId)) {
                    showToast("请输入会诊号");
                    return;
                }

                // This screen does not join by itself. It hands the number to the
                // EventMainActivity subscriber and waits behind the dialog for a HIDE_DIALOG
                // event.
                EventBus.getDefault().post(new EventMainActivity("JOIN_CONSULTATION", mRoomId, "0"));
                showLoadingDialog();
                break;
        }
    }

    @Override
    protected boolean isRegisterEventbus() {
        // onReceive is an EventBus subscriber, so it gets events only while this activity is
        // registered.
        return true;
    }

    /**
     * 注册/注销系统自定义通知（通过第三方服务器发送的自定义通知）观察者
     */
    private void registerCustomNotificationObserver(boolean enable){
        // Passing false with the same observer instance is what removes it, so
        // mObserverCustomNotification must not be replaced between the register and unregister
        // calls.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(mObserverCustomNotification, enable);
    }

    /**
     * 自定义通知的接收
     */
    Observer<CustomNotification> mObserverCustomNotification = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification customNotification) {
            String content = customNotification.getContent();
            Log.d(TAG, "CustomNotification content=" + content);

            // 应答回传LvpMsgBean
            try {
                // Malformed JSON makes Gson throw, and null content makes fromJson return null, so
                // getCmd throws. Both cases end in the catch below, which only prints the trace.
                LvpMsgEntity lvpMsgEntity = new Gson().fromJson(content, LvpMsgEntity.class);
                // Only replies to command 22, the command that sendSyncReceiveMsg sends, are
                // considered.
                if(lvpMsgEntity.getCmd() == 22 && lvpMsgEntity.isResponse()) {
                    // Matching seq ties the reply to the request saved in mLvpMsgEntity. With no
                    // pending request, nothing is hidden.
                    if (mLvpMsgEntity != null && lvpMsgEntity.getSeq() == mLvpMsgEntity.getSeq()) {
                        hideLoadingDialog();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * 事件接收区域
     * @param eventConsultationNoActivity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(EventConsultationNoActivity eventConsultationNoActivity) {
        String keyEvent = eventConsultationNoActivity.getKeyEvent();
        // keyEvent must be non-null, because a switch on a null String throws
        // NullPointerException.
        switch (keyEvent) {
            case "HIDE_DIALOG":
                hideLoadingDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 发送同步通知
     */
    private void sendSyncReceiveMsg() {
        LvpMsgBean data = new LvpMsgBean();
        data.setState(2);

        // Stored in the field so the observer can match the reply's seq and the timeout can clear
        // it. Command 22 is the value the observer checks for.
        mLvpMsgEntity = new LvpMsgEntity(22, 0, data);
        Gson gson = new Gson();
        String content = gson.toJson(mLvpMsgEntity, LvpMsgEntity.class);
        // Sent to the IM account id stored as this user's own.
        NimUIKitImpl.sendLvpCustomNotification(this, PreferencesWrapper.getImIdMine(), content, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

                // 发送成功后开始同步指令超时计时
                mHandler.sendEmptyMessageDelayed(REQUEST_CHECK_PC_MINE_STATE, 2000);
            }

            @Override
            public void onFailed(int i) {
                hideLoadingDialog();
            }

            @Override
            public void onException(Throwable throwable) {
                hideLoadingDialog();
            }
        });
    }

    protected void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and then the keyboard is left as it is.
        if(imm == null) {
            return;
        } else {
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user explicitly forced it open.
            imm.hideSoftInputFromWindow(v.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);/* hide inputMethod */
        }
    }


}
