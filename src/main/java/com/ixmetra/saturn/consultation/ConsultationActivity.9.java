package com.ixmetra.saturn.consultation;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.consultation.LvpMsg.AvPointBean;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgBean;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgDoctorBean;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgEntity;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgPointEntity;
import com.ixmetra.saturn.consultation.doodle.BaseAction;
import com.ixmetra.saturn.consultation.doodle.DoodleViewTeamAvChat;
import com.ixmetra.saturn.util.NetworkUtils;
import com.ixmetra.saturn.util.ScreenUtils;
import com.google.gson.Gson;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.RequestCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConsultationActivity extends BaseActivity {

    /**
     * These three lists are parallel. Index i in mSurfaces, mFlSurfaces and mTvNames is the same
     * slot, so the eight ids must stay in matching order.
     */
    @BindViews({R.id.surface1, R.id.surface2, R.id.surface3, R.id.surface4, R.id.surface5, R.id.surface6, R.id.surface7,
        R.id.surface8})
    List<AVChatTextureViewRendererMine> mSurfaces;
    @BindViews({
        R.id.fl_surface1, R.id.fl_surface2, R.id.fl_surface3, R.id.fl_surface4, R.id.fl_surface5, R.id.fl_surface6,
        R.id.fl_surface7, R.id.fl_surface8
    })
    List<FrameLayout> mFlSurfaces;
    @BindViews({R.id.tv_name1, R.id.tv_name2, R.id.tv_name3, R.id.tv_name4, R.id.tv_name5, R.id.tv_name6, R.id
        .tv_name7, R.id.tv_name8})
    List<TextView> mTvNames;
    @BindView(R.id.doodleview_lvp)
    DoodleViewTeamAvChat mDoodleViewLvp;

    /**
     * Recipients of every broadcast notification in this screen.
     */
    private List<String> mAccounts = new ArrayList<>();
    /**
     * Users already joined; checked before a small window is shown.
     */
    private Set<String> mImids = new HashSet<>();
    private String mNameMine;
    private String mImidMine;

    private String mAccountMain;//主界面显示的人
    /**
     * Users waiting to join before they can be shown in a small window.
     */
    private Set<String> mImidsToShowSmall = new HashSet<>();

    private int mMode;
    private String mPaletteColor = "#ffffff";//画笔颜色
    private String mAccountCalling;
    private boolean mSmallSurfaceMax;//小窗口可以放大

    private String mHospital;
    private String mHospital_en;

    /**
     * Divisors in sendFullScreen; they must be non-zero before it runs.
     */
    private int mDoodleWidth;
    private int mDoodleHeight;
    private String mRoomId;
@BindView(R.id.surface_main)
AVChatSurfaceViewRendererMine mSurfaceMain;

/**
 * Shares a finished stroke with every account in mAccounts. The stroke is already drawn locally,
 * so it is removed again when there is no network or the send fails; this keeps the local drawing
 * from showing a line the others never received.
 */
private void sendPointsMsg(BaseAction ac, String doodleImage) {
    if (!NetworkUtils.isNetworkAvailable(ConsultationActivity.this)) {
        showToast(R.string.network_error);
        mDoodleViewLvp.removeAction(ac);
        return;
    }
    //发送画点消息
    AvPointBean avPointBean = new AvPointBean(mPaletteColor, ac.getShape(), ac.getPoints(), mImidMine,
        doodleImage);
    LvpMsgPointEntity points = new LvpMsgPointEntity(3, 0, avPointBean);
    String data = new Gson().toJson(points, LvpMsgPointEntity.class);
    Log.d("AVChatSurface", "points=" + data);
    NimUIKitImpl.sendCustomNotificationToAccounts(ConsultationActivity.this, mAccounts, data, new
        RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }

            @Override
            public void onFailed(int i) {
                showToast("画线发送失败");
                mDoodleViewLvp.removeAction(ac);
            }

            @Override
            public void onException(Throwable e) {
                showToast("画线发送失败");
                mDoodleViewLvp.removeAction(ac);
            }
        });

}

    /**
     * The local doodle is cleared only after the message is delivered, so a failed send leaves
     * both sides unchanged.
     */
    private void sendClearMsg() {
        LvpMsgBean lvpMsgBean = new LvpMsgBean();
        LvpMsgEntity avClearBean = new LvpMsgEntity(4, 0, lvpMsgBean);
        String data = new Gson().toJson(avClearBean, LvpMsgEntity.class);
        NimUIKitImpl.sendCustomNotificationToAccounts(ConsultationActivity.this, mAccounts, data,
            new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                mDoodleViewLvp.clear();
            }

            @Override
            public void onFailed(int i) {
                showToast("清除发送失败");
            }

            @Override
            public void onException(Throwable e) {
                showToast("清除发送失败");
            }
        });
    }

    private void sendFreezeMsg(boolean freeze) {
        LvpMsgBean iconCursor = new LvpMsgBean();
        iconCursor.setNick_name(mNameMine);
        // Type 7 freezes and type 8 unfreezes.
        LvpMsgEntity iconFreeze = new LvpMsgEntity(freeze ? 7 : 8, 0, iconCursor);
        String data = new Gson().toJson(iconFreeze, LvpMsgEntity.class);
        NimUIKitImpl.sendCustomNotificationToAccounts(ConsultationActivity.this, mAccounts, data,
            new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // The top banner changes only after successful delivery.
                    if (freeze) {
                        showToastTopFreezeComplete(getString(R.string.consultation_screen_frozen_by_me));
                    } else {
                        hideToastTopFreeze();
                        showToastTopRed(getString(R.string.consultation_screen_unfrozen));
                    }
                }

                @Override
                public void onFailed(int i) {
                    showToast("冻屏发送失败");
                }

                @Override
                public void onException(Throwable e) {
                    showToast("冻屏发送失败");
                }
            });
    }


    private void sendRevokeMsg() {
        LvpMsgBean iconRevoke = new LvpMsgBean();
        LvpMsgEntity revoke = new LvpMsgEntity(29, 0, iconRevoke);
        String data = new Gson().toJson(revoke, LvpMsgEntity.class);
        NimUIKitImpl.sendCustomNotificationToAccounts(ConsultationActivity.this, mAccounts, data,
            new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {

                }

                @Override
                public void onFailed(int i) {
                    showToast("撤销发送失败");
                }

                @Override
                public void onException(Throwable e) {
                    showToast("撤销发送失败");
                }
            });
    }

    /**
     * 设置摄像头
     *
     * @param is_front  是否是前置摄像头
     * @param is_shared 是否共享
     */
    private void sendCameraState(boolean is_front, boolean is_shared) {
        LvpMsgBean iconCamera = new LvpMsgBean();
        iconCamera.setIs_shared(is_shared);
        // Type 9 is sent for the front camera and type 10 otherwise.
        LvpMsgEntity setCamera = new LvpMsgEntity(is_front ? 9 : 10, 0, iconCamera);
        String data = new Gson().toJson(setCamera, LvpMsgEntity.class);
        NimUIKitImpl.sendCustomNotificationToAccounts(ConsultationActivity.this, mAccounts, data,
            new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {

                }

                @Override
                public void onFailed(int i) {
                    showToast("摄像头设置发送失败");
                }

                @Override
                public void onException(Throwable e) {
                    showToast("摄像头设置发送失败");
                }
            });
    }

    private void sendCameraControl(int operation) {
        LvpMsgBean iconBean = new LvpMsgBean();
        iconBean.setOperation(operation);
        LvpMsgEntity setOperation = new LvpMsgEntity(25, 0, iconBean);
        String data = new Gson().toJson(setOperation, LvpMsgEntity.class);
        // Sent only to the main account. Unlike sendBeatMsg, an empty mAccountMain is not checked
        // here.
        NimUIKitImpl.sendLvpCustomNotification(ConsultationActivity.this, mAccountMain, data, new
            RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {

                }

                @Override
                public void onFailed(int i) {
                    showToast("摄像头控制发送失败");
                }

                @Override
                public void onException(Throwable e) {
                    showToast("摄像头控制发送失败");
                }
            });
    }

    /**
     * Coordinates are sent as fractions of the doodle view size so receivers with other screen
     * sizes can scale them. For example, x=540 on a width of 1080 gives 0.5. mDoodleWidth and
     * mDoodleHeight must be set first: float division by zero gives Infinity or NaN rather than
     * throwing.
     */
    private void sendFullScreen(float x, float y) {
        float percentWidth = x / mDoodleWidth;
        float percentHeight = y / mDoodleHeight;
        LvpMsgBean lvpMsgBean = new LvpMsgBean();
        lvpMsgBean.setX(percentWidth);
        lvpMsgBean.setY(percentHeight);
        LvpMsgEntity avFullBean = new LvpMsgEntity(19, 0, lvpMsgBean);
        String data = new Gson().toJson(avFullBean, LvpMsgEntity.class);
        NimUIKitImpl.sendCustomNotificationToAccounts(ConsultationActivity.this, mAccounts, data,
            new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // The local doodle is cleared only after the message is delivered.
                    mDoodleViewLvp.clear();
                }

                @Override
                public void onFailed(int i) {
                    showToast("全屏发送失败");
                }

                @Override
                public void onException(Throwable e) {
                    showToast("全屏发送失败");
                }
            });
    }

    /**
     * Nothing is sent without a main account, and failures are silently ignored.
     */
    private void sendBeatMsg() {
        if (TextUtils.isEmpty(mAccountMain)) {
            return;
        }
        LvpMsgEntity beatMsgBean = new LvpMsgEntity(1, 2, new LvpMsgBean());
        String data = new Gson().toJson(beatMsgBean, LvpMsgEntity.class);
        NimUIKitImpl.sendLvpCustomNotification(ConsultationActivity.this, mAccountMain, data, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }

            @Override
            public void onFailed(int i) {
            }

            @Override
            public void onException(Throwable e) {
            }
        });
    }

    private void sendCallingMsg(int consultationId, String accid) {
        // With no recipients the call cannot proceed, so the screen closes.
        if(mAccounts.size()==0){
            showToast("该医院暂无医生账号");
            finish();
            return;
        }
        LvpMsgBean bean = new LvpMsgBean();
        bean.setIs_amb(false);
        bean.setGroup_name(mRoomId);
        bean.setConsultation_id(consultationId);
        bean.setNick_name(mNameMine);//呼叫发起人昵称
        bean.setProfessional("发起方");//呼叫发起人专业
        bean.setName("MVP");//呼叫发起人名称
        bean.setHospital(mHospital);
        bean.setHospital_en(mHospital_en);
        bean.setMode(mMode);

        LvpMsgEntity msg = new LvpMsgEntity(11, 0, bean);
        // The call goes only to accid, not to every account in mAccounts.
        NimUIKitImpl.sendLvpCustomNotification(ConsultationActivity.this, accid, new Gson().toJson(msg, LvpMsgEntity.class), new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }

            @Override
            public void onFailed(int i) {
                showToast("发送呼叫失败");
            }

            @Override
            public void onException(Throwable e) {
                showToast("发送呼叫失败");
            }
        });

    }

    private void sendCallingTransferMsg(ConsultationDoctor doctor) {
        LvpMsgDoctorBean cbean = new LvpMsgDoctorBean(doctor.getImId(), doctor.getAvatar(), doctor.getName());
        cbean.setHospital_id(doctor.getHospital_id());
        List<LvpMsgDoctorBean> members = new ArrayList<>();
        members.add(cbean);//实体类有转诊目标医生的基本信息字段
        LvpMsgBean bean = new LvpMsgBean();
        bean.setMember_list(members);
        LvpMsgEntity msg = new LvpMsgEntity(27, 0, bean);
        // Goes to mAccountCalling with a one-member list holding the target doctor.
        NimUIKitImpl.sendLvpCustomNotification(ConsultationActivity.this, mAccountCalling, new Gson().toJson(msg, LvpMsgEntity.class), new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }

            @Override
            public void onFailed(int i) {
                showToast("发送呼叫失败");
            }

            @Override
            public void onException(Throwable e) {
                showToast("发送呼叫失败");
            }
        });
    }

    /**
     * Hides the first small window showing imid and returns whether one was found. The loop stops
     * at the first match, and an empty imid returns false.
     */
    private boolean handleRepetition(String imid) {
        if (TextUtils.isEmpty(imid)) {
            return false;
        }
        boolean isRepetition = false;
        for (int i = 0; i < mSurfaces.size(); i++) {
            AVChatTextureViewRendererMine view = mSurfaces.get(i);
            if (imid.equals(view.getImid())) {
                isRepetition = true;
                view.setImid("");
                mFlSurfaces.get(i).setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                setDoctorDataSurfaceVisibleOrHide(imid,false,true);
                break;
            }
        }
        return isRepetition;
    }

    /**
     * Moves imid into a free small window and returns whether it is now placed. The old slot is
     * freed first, so one user never occupies two slots and the freed slot can be picked again.
     */
    private boolean showImidToSmallSurface(String imid) {
        handleRepetition(imid);
        final int index = getSurfaceEmptyIndexOfSurfaces();
        // Also rejects a negative index, meaning no free slot.
        if (!(index < mSurfaces.size() && index >= 0)) {
            return false;
        }
        //自动显示小画面：1、有空小画面；2、对方已接听。满足这2个条件后，直接显示小画面
        //查看对方是否已加入
        if (!mImids.contains(imid)) {
            //暂存该用户，待加入后显示视频
            mImidsToShowSmall.add(imid);
            return false;
        }
        FrameLayout flSurface = mFlSurfaces.get(index);
        AVChatTextureViewRendererMine surface = mSurfaces.get(index);
        // While sharing, the slot is claimed by setting the imid, but the video stays hidden.
        if (isSharing()) {
            surface.setImid(imid);
            setDoctorDataSurfaceVisibleOrHide(imid,true,true);
            flSurface.setVisibility(View.GONE);
            surface.setVisibility(View.GONE);
            surface.setHide(true);
        } else {
            flSurface.setVisibility(View.VISIBLE);
            surface.setVisibility(View.VISIBLE);
            surface.setHide(false);
            showImidToSurface(imid, surface);
            setDoctorDataSurfaceVisibleOrHide(imid,true,false);

        }
        // Only the user's own window gets the enlarged position, and only when mSmallSurfaceMax is
        // set.
        if (mSmallSurfaceMax && imid.equals(mImidMine)) {
            setFlSurfaceTop(flSurface,true);
        } else {
            setFlSurfaceTop(flSurface,false);
        }

        mTvNames.get(index).setText(getNameByImid(imid));
        return true;
    }

    /**
     * Without mSmallSurfaceMax the view is always raised. With it, the view is moved and raised
     * only when setPosition is true.
     */
    private void setFlSurfaceTop(View view,boolean setPosition) {
        if (!mSmallSurfaceMax) {
            view.bringToFront();
            mLlToastPrompt.bringToFront();
        }else{
            if(setPosition){
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                int margin1command = ScreenUtils.dpToPxInt(this,10);
                // Offsets are taken from the stored original margins, so repeated calls do not add
                // up. At density 2, 10dp is 20px: top becomes origin + 60px and left becomes
                // origin - 20px.
                params.topMargin = mFlSurface1TopMarginOrigin + margin1command*3;
                params.leftMargin = mFlSurface1LeftMarginOrigin - margin1command;
                view.bringToFront();
                // The toast prompt is raised after the surface so it stays on top.
                mLlToastPrompt.bringToFront();
            }
        }
    }

    /**
     * Acts only in image consultation mode and only when imid is the current main account.
     */
    private void hideMainSurfaceByImid(String imid) {
        if (isModeConsultationImage() && !TextUtils.isEmpty(imid) && !TextUtils.isEmpty(mAccountMain) && imid.equals
            (mAccountMain)) {
            stopMainSurface();
        }

    }
    /**
     * Clearing mAccountMain to "" makes later calls that check for an empty main account, such as
     * sendBeatMsg, skip sending.
     */
    private void stopMainSurface() {
        if (!TextUtils.isEmpty(mAccountMain)) {
            stopVideoInSurface(mAccountMain);
            mAccountMain = "";
            mSurfaceMain.setImid("");
        }
        // In image consultation mode the waiting prompt is shown even when no main video was
        // running.
        if(isModeConsultationImage()){
            mTvPromptWaitMain.setVisibility(View.VISIBLE);
        }
    }

    @BindView(R.id.tv_prompt_wait_main)
    TextView mTvPromptWaitMain;

    @BindView(R.id.ll_toast_prompt)
    View mLlToastPrompt;
    /**
     * Base margins that setFlSurfaceTop offsets from.
     */
    private int mFlSurface1TopMarginOrigin;
    private int mFlSurface1LeftMarginOrigin;

}
