package com.ixmetra.saturn.consultation;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.mine.entity.UserBean;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.util.LanguageUtil;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConsultationActivity extends BaseActivity {

    @BindView(R.id.tv_patient_info)
    TextView mTvPatientInfo;
    @BindView(R.id.tv_prompt_wait_main)
    TextView mTvPromptWaitMain;
    @BindView(R.id.ll_patient_info)
    View mLlPatientInfo;
    @BindView(R.id.tv_members_none)
    TextView mTvMembersNone;
    

    
    private String mImidFreeze; //当前画面被冻结的用户imid
    
    private String mImidMine;
    private String mNameMine;
    private String mAvatarMine;
    private String mHospital;
    private String mHospital_en;
    private String mProfessional;

    private String mRoomId;


    private PatientInfoBean mInfo;
    private String mDicomUrl;

    private boolean mDestroyRTC;

    private List<String> mAccounts = new ArrayList<>();
    private List<ConsultationDoctor> mDoctors = new ArrayList<>();
    private CommonAdapter<ConsultationDoctor> mAdapter;
    private List<ConsultationDoctor> mDoctorsNotIn = new ArrayList<>(); //被邀请方
    private CommonAdapter<ConsultationDoctor> mAdapterNotIn;
    private String mAccountMain;
    private String mAccountCalling;
    private Set<String> mImids = new HashSet<>();
    private Set<String> mImidsAllIn = new HashSet<>(); //包括已进入，未进入和自己的所有imid
    private boolean mNetworkAvailabel = true;
    private Set<String> mImidsToShowSmall = new HashSet<>();

    private boolean mIsNotAmbulance; //非急救模式


    /**
     * Called when a member leaves the room. Own and null accounts skip the list, toast and prompt
     * handling, but the surface and set cleanup at the end still runs for them.
     */
    public void onUserLeaveOut(String account) {
        LogUtil.i(TAG, "onUserLeaveOut, account=" + account);
        if(account != null && !account.equals(mImidMine)){
            for(ConsultationDoctor doctor : mDoctors){
                if(account.equals(doctor.getImId())){
                    if(mNetworkAvailabel){
                        showToastTopOrange(String.format(LanguageUtil.getStringByLanguage(this,"%s退出会诊", "%s exited the consultation."), doctor.getName()));
                    }
                    // Break right after removing from mDoctors: carrying on the for-each over a
                    // list that was just changed would throw ConcurrentModificationException.
                    mAccounts.remove(account);
                    mDoctors.remove(doctor);

                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
            if(account.equals(mAccountCalling)){ //呼叫方离开
                requestLeaveRoomWhilePcExit();
                String toastPromt = "";
                if(mNetworkAvailabel){
                    toastPromt = LanguageUtil.getStringByLanguage(this,"发起方网络中断或设备异常，本次会诊结束", "The organizer's network or the device is abnormal, the consultation is interrupted");
                }else{
                    toastPromt = LanguageUtil.getStringByLanguage(this,"网络异常，本次会诊结束", "The network connection is abnormal, the consulation is interrupted");
                }
                showToastTopRed(toastPromt);
                // Message 4331 is posted 5 s (5 * 1000 ms) after the end-of-consultation toast is
                // shown.
                mHandler.sendEmptyMessageDelayed(4331, 5 * 1000l);
            }
            if(account.equals(mAccountMain)){
                //主屏幕用户离开，显示等待其加入
                String prompt;
                if(isModeConsultationNormal()){
                    prompt = LanguageUtil.getStringByLanguage(this,"等待指导医生加入", "Please wait for the instructing doctor");
                }else{
                    prompt = LanguageUtil.getStringByLanguage(this,"暂无人共享画面", "暂无人共享画面");
                }
                mTvPromptWaitMain.setText(prompt);
                mTvPromptWaitMain.setVisibility(View.VISIBLE);
            }
            if(account.equals(mImidFreeze)){
                // Reset to an empty string, not null, so later equals checks against it stay
                // null-free.
                mImidFreeze = ""; //清除被冻结用户的imid
                setFreezeUI(false);
                hideToastTopFreeze();
                showToastTopRed(LanguageUtil.getStringByLanguage(this,"画面冻结已取消", "The screen is unfrozen"));
            }
        }
        // Runs for every account, so whatever the account, it is dropped from mImids and
        // mImidsAllIn and may then be offered again by getDoctorsAll.
        hideSmallSurfaceByImid(account, false, true);
        mImids.remove(account);
        mImidsAllIn.remove(account);
        if(mImidsToShowSmall.contains(account)){
            mImidsToShowSmall.remove(account);
        }
        hideMainSurfaceByImid(account);
    }

    private void getPatientInfo(int consultationId) {

        // Message 281 is scheduled 5 s ahead before the request is sent, whatever the request's
        // outcome.
        mHandler.sendEmptyMessageDelayed(281, 5*1000l);

        String strConsultationId = String.valueOf(consultationId);
        if(TextUtils.isEmpty(strConsultationId)){
            return;
        }
        RequestParamsMap map = new RequestParamsMap();
        map.add("consultation_id", consultationId);
        String urlRightNew = "api/v1/right/paddevice/get_appointment_by_consultation_id";
        request(HttpApi.getUrlWithHost(urlRightNew), map, PatientInfoEntity.class, new RequestCallbackSimply(){
            @Override
            public void onSuccess(Object entity) {
                PatientInfoEntity parserEntity  = (PatientInfoEntity) entity;
                // A failed response returns early and leaves the patient panel as it was.
                if (!parserEntity.isSuccess()) {
                    return;
                }

                mInfo = parserEntity.getData();
                //无预约信息时隐藏患者信息
                if(mInfo == null || mInfo.isWithoutOrder()){
                    mLlPatientInfo.setVisibility(View.GONE);
                    return;
                }
                String info = mInfo.getName();
                if(TextUtils.isEmpty(info)){
                    info = getString(R.string.consultion_name_unfilled);
                }
                // Sex "1" and "2" are mapped to localized words; any other non-empty value is
                // shown as received.
                String sex = mInfo.getSex(); //1.男 2.女
                if("1".equals(sex)){
                    sex = getString(R.string.consultation_man);
                }else if("2".equals(sex)){
                    sex = getString(R.string.consultation_women);
                }
                if(!TextUtils.isEmpty(sex)){
                    info += " / " + sex;
                }
                String year = mInfo.getYear();
                if(!TextUtils.isEmpty(year)){
                    // Value "1" picks the singular resource. With name "A", sex "2", year "3",
                    // month "1" the text is "A / <women> / 3<years> 1<month>".
                    int resId = "1".equals(year) ? R.string.consultation_patient_year : R.string.consultation_patient_years;
                    info += " / " + year + getString(resId);
                }
                String month = mInfo.getMonth();
                if(!TextUtils.isEmpty(month)){
                    int resId = "1".equals(month) ? R.string.consultation_patient_month : R.string.consultation_patient_months;
                    // Month follows the year with a space, not a slash.
                    info += " " + month + getString(resId);
                }
                mTvPatientInfo.setText(info);
                mLlPatientInfo.setVisibility(View.VISIBLE);

                mDicomUrl = mInfo.getDicom_url();

            }
        });
    }

    /**
     * 获取可邀请的、尚未进入会诊的人员列表
     */
    private void getDoctorsAll(int consultationId) {
        RequestParamsMap map = new RequestParamsMap();
        map.add("consultation_id", consultationId);
        String urlRightNew = "api/v1/right/paddevice/get_cooperation_personnel";
        request(HttpApi.getUrlWithHost(urlRightNew), map, DoctorsAllEntitiy.class, new RequestCallbackSimply(){
            @Override
            public void onSuccess(Object entity) {
                DoctorsAllEntitiy parserEntity  = (DoctorsAllEntitiy) entity;
                // Cleared before the success check, so a failed response leaves an empty list and
                // shows the "no members" label.
                mDoctorsNotIn.clear();
                if (parserEntity.isSuccess() && parserEntity.getData() != null) {
                    DoctorsAllEntitiy.DoctorsAllBean.PcdeviceBean pcDeviceData = parserEntity.getData().getPcdevice();
                    // mImidsAllIn also holds the own imid, so neither joined members nor this
                    // device are offered for invitation.
                    if(pcDeviceData != null && !mImidsAllIn.contains(pcDeviceData.getIm_account())){
                        ConsultationDoctor doctorCreator = new ConsultationDoctor(2,
                                pcDeviceData.getIm_account(), pcDeviceData.getName(), "");
                        doctorCreator.setHospital(pcDeviceData.getHospital_name());
                        doctorCreator.setHospital_id(pcDeviceData.getHospital_id());
                        doctorCreator.setProfessional(pcDeviceData.getCenter_name());

                        String state = pcDeviceData.getShow_state_n();
                        // show_state_n "1"→6, "2"→5, "3"→0, "4"→3; any other value keeps the state
                        // set by the constructor.
                        if("1".equals(state)){
                            doctorCreator.setState(6);
                        }else if("2".equals(state)){
                            doctorCreator.setState(5);
                        }else if("3".equals(state)){
                            doctorCreator.setState(0);
                        }else if("4".equals(state)){
                            doctorCreator.setState(3);
                        }
                        doctorCreator.setStateStr(pcDeviceData.getShow_state());

                        // The PC device is added before the doctors, so it always comes first in
                        // the list.
                        mDoctorsNotIn.add(doctorCreator);
                    }
                    List<DoctorsAllEntitiy.DoctorsAllBean.DoctorsBean> mems = parserEntity.getData().getDoctors();
                    if(mems == null){
                        mems = new ArrayList<>();
                    }
                    for(int i=0; i<mems.size(); i++){
                        DoctorsAllEntitiy.DoctorsAllBean.DoctorsBean mem = mems.get(i);

                        if(!mImidsAllIn.contains(mem.getIm_account())){
                            ConsultationDoctor doctor = new ConsultationDoctor(2, mem.getIm_account(), mem.getName(), "");
                            doctor.setHospital(mem.getHospital_name());
                            doctor.setHospital_id(mem.getHospital_id());
                            // Doctors take their room name as professional, whereas the PC device
                            // takes its center name.
                            doctor.setProfessional(mem.getRoom_name());

                            String state = mem.getShow_state_n();
                            if("1".equals(state)){
                                doctor.setState(6);
                            }else if("2".equals(state)){
                                doctor.setState(5);
                            }else if("3".equals(state)){
                                doctor.setState(0);
                            }else if("4".equals(state)){
                                doctor.setState(3);
                            }
                            doctor.setStateStr(mem.getShow_state());

                            mDoctorsNotIn.add(doctor);
                        }




                    }
                }
                mTvMembersNone.setVisibility(mDoctorsNotIn.size() == 0 ? View.VISIBLE : View.GONE);
                mAdapterNotIn.notifyDataSetChanged();

            }
        });
    }

    /**
     * 获取本机用户信息
     */
    private UserBean getMineMsg() {
        mImidMine = PreferencesWrapper.getImIdMine();
        // Own imid goes into both sets so getDoctorsAll never lists this user as invitable.
        mImids.add(mImidMine);
        mImidsAllIn.add(mImidMine);

        UserBean mine = PreferencesWrapper.getUserbeanMine();

        // Used only when no UserBean is stored; a stored bean's name replaces it even when that
        // name is empty.
        mNameMine = PreferencesWrapper.getUserName();
        if(mine != null){
            mNameMine = mine.getName();
            mAvatarMine = mine.getAvatar();
            mHospital = mine.getHospital_name();
            mHospital_en = mine.getHospital_name_en();
            mProfessional = mine.getProfessional();
        }
        return mine;
    }

    /**
     * Never returns null: an empty imid or no match yields a doctor with empty fields. Without a
     * break, the last match wins.
     */
    private ConsultationDoctor queryDoctorByImid(String imId) {
        ConsultationDoctor doctor = new ConsultationDoctor("", "", "", "");
        if(TextUtils.isEmpty(imId)){
            return doctor;
        }
        for(ConsultationDoctor dr : mDoctors){
            if(imId.equals(dr.getImId())){
                doctor = dr;
            }
        }
        return doctor;
    }


    private void hangup() {
        // mDestroyRTC makes hangup run at most once.
        if(mDestroyRTC){
            return;
        }
        // Preview is stopped, the room left, then RTC disabled; an exception skips the remaining
        // steps.
        try{
            AVChatManager.getInstance().stopVideoPreview();
            AVChatManager.getInstance().leaveRoom2(mRoomId, null);
            AVChatManager.getInstance().disableRtc();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Set even when a step threw, so a failed teardown is not retried.
        mDestroyRTC = true;
        LogUtil.i(TAG, "destroy rtc and leave room, mRoomId=" + mRoomId);
    }



}
