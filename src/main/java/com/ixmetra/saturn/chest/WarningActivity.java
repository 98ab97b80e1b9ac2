/*
 * Shows a form that sends a patient warning to chosen rooms through the add_warn endpoint. init
 * starts loading the room list into mPickItemLayoutWnQuick. When a RecordBean came with the
 * intent, init shows the patient summary and preselects symptom and diagnosis ids from the record.
 * Otherwise it shows the name and gender inputs. On confirm, any picked image is uploaded first so
 * that its returned path is in mWnEcgs before addWarning builds the request; a successful response
 * plays the default notification sound, vibrates and closes the screen.
 */
package com.ixmetra.saturn.chest;

import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.base.BaseEntity;
import com.ixmetra.saturn.chest.entity.PicUploadEntity;
import com.ixmetra.saturn.chest.entity.RecordBean;
import com.ixmetra.saturn.chest.entity.WarningRoomBean;
import com.ixmetra.saturn.chest.entity.WarningRoomEntity;
import com.ixmetra.saturn.db.Constant;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.GlideEngine;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.util.StringUtil;
import com.ixmetra.saturn.widget.EditTextDiffer;
import com.ixmetra.saturn.widget.PickItemLayout;
import com.ixmetra.saturn.widget.WhetherLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class WarningActivity extends BaseActivity {
    @BindView(R.id.tv_patient_info)
    TextView mTvPatientInfo;
    @BindView(R.id.ll_patient_info_edit)
    LinearLayout mLlPatientInfoEdit;
    @BindView(R.id.et_name)
    EditTextDiffer mEtName;
    @BindView(R.id.wl_gender)
    WhetherLayout mWlGender;
    @BindView(R.id.pick_item_layout_wn_symptom)
    PickItemLayout mPickItemLayoutWnSymptom;//选择症状
    @BindView(R.id.pick_item_layout_wn_symptom_detail)
    PickItemLayout mPickItemLayoutWnSymptomDetail;//选择症状具体表现
    @BindView(R.id.fl_wn_ecgs)
    FrameLayout mFlWnEcgs;
    @BindView(R.id.iv_wn_ecgs)
    ImageView mIvWnEcgs;//心电图
    @BindView(R.id.ll_wn_diagnosis_code)
    LinearLayout mLlWnDiagnosisCode;
    @BindView(R.id.pick_item_layout_wn_diagnosis_code)
    PickItemLayout mPickItemLayoutWnDiagnosisCode;
    @BindView(R.id.pick_item_layout_wn_quick)
    PickItemLayout mPickItemLayoutWnQuick;//需要通知快速启动的科室

    private static final String KEY_PARAM_RECORD_ID = "PARAM_RECORD_ID";//病案id
    private static final String KEY_PARAM_RECORD_BEAN = "PARAM_RECORD_BEAN";//病案信息
    private String mRecordId;
    /**
     * Null when the screen was opened without a record; this decides which input rows init shows
     * and where addWarning takes name and gender from.
     */
    private RecordBean mRecordBean;
    /**
     * Set only by a successful upload and never cleared, so a later send without a new pick reuses
     * the last uploaded path.
     */
    private String mWnEcgs;//心电图图片地址
    /**
     * Replaced by each new pick; when it is non-null, confirm uploads the image before sending.
     */
    private LocalMedia mLocalMedia;//选择的本地图片

    /**
     * 开启
     *
     * @param context
     * @param recordBean
     */
    public static void startActivity(Context context, RecordBean recordBean) {
        // The record travels as a Parcelable extra that init reads back under the same key;
        // passing null opens the form in manual-entry mode.
        Intent intent = new Intent(context, WarningActivity.class);
        intent.putExtra(KEY_PARAM_RECORD_BEAN, recordBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_warning;
    }

    @Override
    protected String getTopTitle() {
        return "预警";
    }

    @Override
    protected void init() {
        // The room request is asynchronous, so the pick list is filled later in its callback,
        // whichever branch below runs.
        getWannRoomList();
        mRecordBean = getIntent().getParcelableExtra(KEY_PARAM_RECORD_BEAN);
        if (mRecordBean != null) {
            mLlPatientInfoEdit.setVisibility(View.GONE);
            mLlWnDiagnosisCode.setVisibility(View.VISIBLE);
            // Only non-empty parts among name, gender text and age are collected, so missing
            // fields leave no empty pieces in the joined summary.
            List<String> list = new ArrayList<>();
            String name = mRecordBean.getName();
            if (!TextUtils.isEmpty(name)) {
                list.add(name);
            }
            String gender = mRecordBean.getGender();
            String sexStr = Constant.getSexStr(this, gender);
            if (!TextUtils.isEmpty(sexStr)) {
                list.add(sexStr);
            }
            String age = mRecordBean.getAge();
            if (!TextUtils.isEmpty(age)) {
                list.add(age + "岁");
            }
            String s = StringUtil.arrayToString(list, "，");

            String allMessage = "即将为患者" + s + "向医院发送预警信息，开启绿色通道：";
            SpannableString spannableString = new SpannableString(allMessage);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.blue));
            // The prefix 即将为患者 is five characters long, so the blue span starts right after it and
            // spans s; for an s of 8 characters it covers indices 5 to 13.
            int startIndex = 5;
            int endIndex = startIndex + s.length();
            spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            mTvPatientInfo.setText(spannableString);
            // The record's saved symptom and diagnosis ids are preselected, and addWarning later
            // reads them back from these pickers.
            mPickItemLayoutWnSymptom.setIdsPicked(mRecordBean.getDistress_case());
            mPickItemLayoutWnDiagnosisCode.setIdsPicked(mRecordBean.getCp_diagnosis_code());

        } else {
            // Without a record, name and gender come from these inputs, and the diagnosis row is
            // hidden.
            mLlPatientInfoEdit.setVisibility(View.VISIBLE);
            mLlWnDiagnosisCode.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.btn_ensure, R.id.fl_wn_ecgs, R.id.iv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.btn_ensure:
                // At least one room must be chosen, and this check runs before any upload, so
                // nothing is sent or uploaded while the room list is empty.
                if (mPickItemLayoutWnQuick.isEmptyWrap()) {
                    showToast("请选择需要通知快速启动的科室");
                } else {
                    // addWarning runs only inside the upload's success callback, so wn_ecgs
                    // carries the returned file path; if the upload reports failure, nothing is
                    // sent.
                    if (mLocalMedia != null) {
                        showLoadingDialog();
                        uploadPics(mLocalMedia, PicUploadEntity.class, new RequestCallbackSimply() {
                            @Override
                            public void onSuccess(Object response) {
                                PicUploadEntity entity = (PicUploadEntity) response;
                                if (entity.isSuccess()) {
                                    mWnEcgs = entity.getData().getFile();
                                    addWarning();
                                }
                            }
                        }, false, "");
                    } else {
                        // Without a newly picked image, wn_ecgs is sent with whatever mWnEcgs
                        // holds, which is null unless an earlier upload succeeded.
                        addWarning();
                    }
                }
                break;
            case R.id.fl_wn_ecgs:
                // Opens a single-selection, compressing image gallery; the Android Q transform
                // flag is true only when running on exactly API level 29.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_WeChat_style)
                        .selectionMode(PictureConfig.SINGLE)
                        .isAndroidQTransform(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q)
                        .isCompress(true)
                        .minimumCompressSize(7 * 1024)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Single mode keeps only the first result; a null or empty result
                                // leaves the earlier choice and preview in place.
                                if (result != null && result.size() > 0) {
                                    mLocalMedia = result.get(0);
                                    showImage(mIvWnEcgs, mLocalMedia.getPath());
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            default:
                break;
        }
    }

    private void getWannRoomList() {
        RequestParamsMap params = new RequestParamsMap();
        // The room list is requested with is_off set to 0, and the response is turned into
        // parallel id and name arrays where index i refers to the same room in both.
        params.add("is_off", "0");
        request(HttpApi.getUrlWithHost("api/v1/right/Warn/get_warn_room_list"), params, WarningRoomEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object response) {
                WarningRoomEntity entity = (WarningRoomEntity) response;
                if (entity.isSuccess()) {
                    List<WarningRoomBean> list = entity.getData();
                    if (list != null) {
                        int size = list.size();
                        // A missing or empty list leaves the pick list as it was, so confirm keeps
                        // refusing with the room toast.
                        if (size > 0) {
                            String[] names = new String[size];
                            String[] ids = new String[size];
                            for (int i = 0; i < size; i++) {
                                WarningRoomBean bean = list.get(i);
                                names[i] = bean.getName();
                                ids[i] = bean.getWarn_room_id();
                                mPickItemLayoutWnQuick.setIdsAndNames(ids, names);
                            }
                        }
                    }
                }
            }
        }, true);
    }

    /**
     * 添加预警
     */
    private void addWarning() {
        RequestParamsMap params = new RequestParamsMap();
        // Record mode sends the record's name, gender, age and case_id; manual mode reads name and
        // gender from the inputs and adds no age or case_id.
        if (mRecordBean != null) {
            params.add("name", mRecordBean.getName());
            params.add("gender", mRecordBean.getGender());
            params.add("age", mRecordBean.getAge());
            params.add("case_id", mRecordBean.getCase_id());

        } else {
            params.addValueByDiffer(mEtName);
            params.addIdsByDiffer(mWlGender);
        }
        // These three pickers are read in both modes, including the diagnosis picker whose row is
        // hidden without a record.
        params.addIdsByDiffer(mPickItemLayoutWnSymptom);
        params.addIdsByDiffer(mPickItemLayoutWnDiagnosisCode);
        params.addIdsByDiffer(mPickItemLayoutWnQuick);
        params.add("wn_ecgs", mWnEcgs);
        request(HttpApi.getUrlWithHost("api/v1/right/Warn/add_warn"), params, BaseEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object response) {
                BaseEntity entity = (BaseEntity) response;
                // Sound and vibration fire before finish, and the server's message is toasted on
                // success and on failure alike.
                if (entity.isSuccess()) {
                    playSystemMusic();
                    vibrator();
                    finish();
                }
                showToast(entity.getErrormsg());
            }
        }, true);
    }

    /**
     * 播放系统铃声
     */
    public void playSystemMusic() {
        new RingtoneManager(this);
        // Plays the device's current default notification sound.
        Ringtone ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        ringtone.play();
    }

    /**
     * 振动开启
     */
    private void vibrator() {
        // vibrate(long) gives a single 500 ms pulse.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // 震动一次
        vibrator.vibrate(500);
    }

}
