/*
 * Collects the profile for a chosen role and sends it for audit. init reads the role flag and an
 * optional UserBean from the intent, copies the bean into the five text fields and the avatar
 * address, and shows one input block. Each row opens a GetText editor for a result;
 * onActivityResult stores the returned text in the matching field and redraws it. commitInfo
 * checks the five text fields before posting them with the uploaded avatar address. The same
 * fields back both role blocks, so each show method updates the doctor and practitioner views
 * together.
 */
package com.ixmetra.saturn.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.base.GetText;
import com.ixmetra.saturn.chest.entity.PicUploadEntity;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.eventbus.EventCareerChooseActivity;
import com.ixmetra.saturn.eventbus.EventPersonInfoActivity;
import com.ixmetra.saturn.mine.entity.UserBean;
import com.ixmetra.saturn.mine.entity.UserEntity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.GlideEngine;
import com.ixmetra.saturn.request.GlideManage;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.widget.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills in the profile for the role chosen in CareerChooseActivity: a doctor gives hospital,
 * department, title and phone; a medical practitioner gives company, department, title and phone.
 * The profile goes to complete_info and is then audited; the audit state is shown afterwards.
 */
public class CompleteInfoActivity extends BaseActivity {
    /**
     * Intent extra keys shared by startActivity and init; both sides must use the same strings.
     */
    private static final String KEY_PARAM_IS_DOCTOR = "PARAM_IS_DOCTOR";
    private static final String KEY_PARAM_USERBEAN = "PARAM_USERBEAN";
    /**
     * user_type sent for each role; an empty user_type means no role was chosen yet.
     */
    private static final String USER_TYPE_DOCTOR = "1";
    private static final String USER_TYPE_MEDICAL_PRACTITIONER = "2";

    /**
     * Request codes for the GetText editors; onActivityResult maps each back to its field, so they
     * must stay distinct.
     */
    private static final int REQUEST_NAME = 368;
    private static final int REQUEST_HOSPITAL = 169;
    private static final int REQUEST_DEPT = 115;
    private static final int REQUEST_PROFESSION = 728;
    private static final int REQUEST_PHONE = 402;

    /**
     * userBean prefills the fields; it is null right after registration.
     */
    public static void startActivity(Context context, boolean isDoctor, UserBean userBean) {
        Intent intent = new Intent(context, CompleteInfoActivity.class);
        intent.putExtra(KEY_PARAM_IS_DOCTOR, isDoctor);
        // UserBean travels as a Parcelable and comes back in init through getParcelableExtra.
        intent.putExtra(KEY_PARAM_USERBEAN, userBean);
        context.startActivity(intent);
    }

    @BindView(R.id.civ_avatar)
    CircleImageView mCivAvatar;
    @BindView(R.id.tv_name_prompt)
    TextView mTvNamePrompt;
    @BindView(R.id.tv_name_prompt2)
    TextView mTvNamePrompt2;
    @BindView(R.id.tv_name)
    TextView mTvName;
    /**
     * Doctor block: its prompt/value pairs carry a doctor suffix, except hospital, whose
     * practitioner counterpart is company.
     */
    @BindView(R.id.ll_doctor_input)
    View mLlDoctorInput;
    @BindView(R.id.tv_hospital_prompt)
    TextView mTvHospitalPrompt;
    @BindView(R.id.tv_hospital)
    TextView mTvHospital;
    @BindView(R.id.tv_dept_prompt_doctor)
    TextView mTvDeptPromptDoctor;
    @BindView(R.id.tv_dept_doctor)
    TextView mTvDeptDoctor;
    @BindView(R.id.tv_profession_prompt_doctor)
    TextView mTvProfessionPromptDoctor;
    @BindView(R.id.tv_profession_doctor)
    TextView mTvProfessionDoctor;
    @BindView(R.id.tv_phone_prompt_doctor)
    TextView mTvPhonePromptDoctor;
    @BindView(R.id.tv_phone_doctor)
    TextView mTvPhoneDoctor;
    /**
     * Practitioner block, shown in place of the doctor block when the role flag is false.
     */
    @BindView(R.id.ll_medical_pratitioner_input)
    View mLlMedicalPratitionerInput;
    @BindView(R.id.tv_company_prompt)
    TextView mTvCompanyPrompt;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_dept_prompt)
    TextView mTvDeptPrompt;
    @BindView(R.id.tv_dept)
    TextView mTvDept;
    @BindView(R.id.tv_profession_prompt)
    TextView mTvProfessionPrompt;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.tv_phone_prompt)
    TextView mTvPhonePrompt;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    /**
     * Role flag from the intent: it picks the visible block, the titles, hints and toasts, and the
     * user_type sent.
     */
    private boolean mIsDoctor;
    /**
     * Server file address returned by the avatar upload, sent as avatar; the image on screen may
     * be drawn from a local path instead.
     */
    private String mAvatarUrl;
    private String mName;
    /**
     * Shared by the hospital row and the company row, so whichever block is visible reads and
     * writes the same value; mDept, mProfession and mPhone are shared the same way.
     */
    private String mHospital;
    private String mDept;
    private String mProfession;
    private String mPhone;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_complete_info;
    }

    @Override
    protected String getTopTitle() {
        return "完善资料";
    }

    @Override
    protected void init() {
        // Falls back to doctor when the extra is absent.
        mIsDoctor = getIntent().getBooleanExtra(KEY_PARAM_IS_DOCTOR, true);
        UserBean userBean = getIntent().getParcelableExtra(KEY_PARAM_USERBEAN);
        // With no bean every field starts null, which the show methods treat as empty and so
        // display prompts.
        if (userBean != null) {
            mAvatarUrl = userBean.getAvatar();
            mName = userBean.getName();
            mHospital = userBean.getHospital_name();
            mDept = userBean.getRoom_name();
            mProfession = userBean.getProfessional();
            mPhone = userBean.getMobile();
        }
        // Right after registration there is no profile yet: the registered phone is offered.
        if (TextUtils.isEmpty(mPhone)) {
            mPhone = PreferencesWrapper.getPhone();
        }
        showImage(mCivAvatar, mAvatarUrl, GlideManage.getUserAvatarOptions());

        // One input block per role; the other is hidden.
        mLlDoctorInput.setVisibility(mIsDoctor ? View.VISIBLE : View.GONE);
        mLlMedicalPratitionerInput.setVisibility(mIsDoctor ? View.GONE : View.VISIBLE);
        // Asks for the name as on the physician practising certificate for a doctor, or as on the
        // work ID otherwise.
        mTvNamePrompt2.setText(mIsDoctor ? "请填写与医师执业证书一致的真实姓名" : "请填写与工作证件一致的真实姓名");

        // Each show method fills both blocks, so the visibility switch above is all that separates
        // the roles.
        showName();
        showHospital();
        showDept();
        showProfession();
        showPhone();
    }

    @OnClick({R.id.ll_avatar, R.id.rl_name, R.id.ll_hospital, R.id.ll_dept_doctor, R.id.ll_profession_doctor,
            R.id.ll_phone_doctor, R.id.btn_commit, R.id.ll_company, R.id.ll_dept, R.id.ll_profession, R.id.ll_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_avatar:
                pickAvatar();
                break;
            case R.id.rl_name:
                // At most 10 words; empty results are allowed, so the editor can clear a field and
                // emptiness is caught only in commitInfo.
                GetText.Builder().setTitle("姓名")
                        .setEditTextHint("请输入姓名")
                        .setEditTextContent(mName)
                        .setEditTextMaxWords(10)
                        .setResultAllowEmpty(true)
                        .startActivity(this, REQUEST_NAME);
                break;
            // Hospital for a doctor, company for a practitioner: both are the work place.
            case R.id.ll_hospital:
            case R.id.ll_company:
                // Same editor for hospital and company, differing only in title and hint; up to 50
                // words over 3 lines.
                GetText.Builder().setTitle(mIsDoctor ? "就职医院" : "就职单位")
                        .setEditTextHint(mIsDoctor ? "请输入医院名称" : "请输入单位名称")
                        .setEditTextContent(mHospital)
                        .setEditTextMaxWords(50)
                        .setEditTextLines(3)
                        .setResultAllowEmpty(true)
                        .startActivity(this, REQUEST_HOSPITAL);
                break;
            // Department or section, up to 20 words over 2 lines.
            case R.id.ll_dept_doctor:
            case R.id.ll_dept:
                GetText.Builder().setTitle(mIsDoctor ? "就职科室" : "所在部门")
                        .setEditTextHint(mIsDoctor ? "请输入科室" : "请输入部门")
                        .setEditTextContent(mDept)
                        .setEditTextMaxWords(20)
                        .setEditTextLines(2)
                        .setResultAllowEmpty(true)
                        .startActivity(this, REQUEST_DEPT);
                break;
            case R.id.ll_profession_doctor:
            case R.id.ll_profession:
                GetText.Builder().setTitle("职称")
                        .setEditTextHint("请输入职称")
                        .setEditTextContent(mProfession)
                        .setEditTextMaxWords(20)
                        .setEditTextLines(2)
                        .setResultAllowEmpty(true)
                        .startActivity(this, REQUEST_PROFESSION);
                break;
            case R.id.ll_phone_doctor:
            case R.id.ll_phone:
                // The phone input type changes only the keyboard; the number's format is checked
                // nowhere, and commitInfo only requires it to be non-empty.
                GetText.Builder().setTitle("联系电话")
                        .setEditTextHint("请输入联系电话")
                        .setEditTextContent(mPhone)
                        .setEditTextMaxWords(20)
                        .setEditInputType(InputType.TYPE_CLASS_PHONE)
                        .setResultAllowEmpty(true)
                        .startActivity(this, REQUEST_PHONE);
                break;
            case R.id.btn_commit:
                commitInfo();
                break;
            default:
                break;
        }
    }

    /**
     * One image from the gallery is uploaded at once; the returned file becomes the avatar.
     */
    private void pickAvatar() {
        // Opens the gallery for one image; the Android Q transform is switched on only when the
        // device runs exactly API level Q.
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
                        // Cancelling or choosing nothing leaves the current avatar and address
                        // untouched.
                        if (result == null || result.size() == 0) {
                            return;
                        }
                        final LocalMedia media = result.get(0);
                        uploadPics(media, PicUploadEntity.class, new RequestCallbackSimply() {
                            @Override
                            public void onSuccess(Object response) {
                                PicUploadEntity entity = (PicUploadEntity) response;
                                // On success the server address is kept for commitInfo while the
                                // view is drawn from the local file path; on failure the previous
                                // avatar and address remain.
                                if (entity.isSuccess()) {
                                    mAvatarUrl = entity.getData().getFile();
                                    showImage(mCivAvatar, media.getPath(), GlideManage.getUserAvatarOptions());
                                } else {
                                    showToast(entity.getErrormsgByLanguage(CompleteInfoActivity.this));
                                }
                            }
                        }, true, "正在上传头像...");
                    }

                    // Cancel leaves everything as it was.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor leaves its field unchanged. An OK result may still carry empty text
        // because every editor allows it, which clears the field and brings its prompt back.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Every editor returns its text under the same key, so only requestCode decides which
        // field is overwritten.
        String result = data.getStringExtra(GetText.EDITTEXT_CONTENT);
        switch (requestCode) {
            case REQUEST_NAME:
                mName = result;
                showName();
                break;
            case REQUEST_HOSPITAL:
                mHospital = result;
                showHospital();
                break;
            case REQUEST_DEPT:
                mDept = result;
                showDept();
                break;
            case REQUEST_PROFESSION:
                mProfession = result;
                showProfession();
                break;
            case REQUEST_PHONE:
                mPhone = result;
                showPhone();
                break;
            default:
                break;
        }
    }

    // Each field shows either its prompt (value empty) or its value.
    private void showName() {
        // Name exists once, so only one pair is updated.
        showValue(mTvNamePrompt, mTvName, mName);
    }

    /**
     * Refreshes both role blocks from the one shared value; the hidden block's copy is never seen
     * but stays in step.
     */
    private void showHospital() {
        showValue(mTvHospitalPrompt, mTvHospital, mHospital);
        showValue(mTvCompanyPrompt, mTvCompany, mHospital);
    }

    private void showDept() {
        showValue(mTvDeptPromptDoctor, mTvDeptDoctor, mDept);
        showValue(mTvDeptPrompt, mTvDept, mDept);
    }

    private void showProfession() {
        showValue(mTvProfessionPromptDoctor, mTvProfessionDoctor, mProfession);
        showValue(mTvProfessionPrompt, mTvProfession, mProfession);
    }

    private void showPhone() {
        showValue(mTvPhonePromptDoctor, mTvPhoneDoctor, mPhone);
        showValue(mTvPhonePrompt, mTvPhone, mPhone);
    }

    /**
     * Shows exactly one view of the pair: for value null or "" the prompt is visible and the value
     * hidden, for "Cardiology" the reverse; the text is set either way.
     */
    private void showValue(TextView tvPrompt, TextView tvValue, String value) {
        tvValue.setText(value);
        tvPrompt.setVisibility(TextUtils.isEmpty(value) ? View.VISIBLE : View.GONE);
        tvValue.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }

    /**
     * Every field is required. On success the stored user is replaced, the role screen closes and
     * the audit state of the new profile is shown.
     */
    private void commitInfo() {
        // Checks follow the on-screen order and stop at the first empty field, so one toast names
        // it; for example, name filled but hospital empty shows the hospital or company prompt and
        // nothing is sent.
        if (TextUtils.isEmpty(mName)) {
            showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(mHospital)) {
            showToast(mIsDoctor ? "请输入医院名称" : "请输入单位名称");
            return;
        }
        if (TextUtils.isEmpty(mDept)) {
            showToast(mIsDoctor ? "请输入科室" : "请输入部门");
            return;
        }
        if (TextUtils.isEmpty(mProfession)) {
            showToast("请输入职称");
            return;
        }
        if (TextUtils.isEmpty(mPhone)) {
            showToast("请输入联系电话");
            return;
        }
        // user_id and token come from the stored login, so a signed-in session must already exist.
        RequestParamsMap params = new RequestParamsMap();
        params.add("user_id", PreferencesWrapper.getUserId());
        params.add("token", PreferencesWrapper.getToken());
        params.add("name", mName);
        params.add("mobile", mPhone);
        // Doctor sends "1", practitioner "2".
        params.add("user_type", mIsDoctor ? USER_TYPE_DOCTOR : USER_TYPE_MEDICAL_PRACTITIONER);
        params.add("avatar", mAvatarUrl);
        params.add("hospital_name", mHospital);
        params.add("room_name", mDept);
        params.add("professional", mProfession);
        // The response is parsed as UserEntity and cast back in onSuccess.
        request(HttpApi.getUrlWithHost("api/v1/right/user/complete_info"), params, UserEntity.class,
                new RequestCallbackSimply() {
                    @Override
                    public void onSuccess(Object entity) {
                        UserEntity userEntity = (UserEntity) entity;
                        if (userEntity.isSuccess()) {
                            UserBean userBean = userEntity.getData();
                            // The returned bean becomes the stored user, and the login record is
                            // rewritten from its ids, token, name and mobile while the stored
                            // password is carried over.
                            PreferencesWrapper.setUserBeanMine(userBean);
                            PreferencesWrapper.loginSave(true, userBean.getDoctor_id(), userBean.getIm_account(),
                                    userBean.getToken(), userBean.getName(), userBean.getMobile(), PreferencesWrapper.getUserPwd());
                            // Both events are posted before the audit screen opens with the new
                            // bean; finishing afterwards removes this form, so going back from the
                            // audit screen does not return here.
                            EventBus.getDefault().post(new EventCareerChooseActivity("CLOSE"));
                            EventBus.getDefault().post(new EventPersonInfoActivity(EventPersonInfoActivity.KEY_REFRESH_MINE_INFO));
                            PersonAuditActivity.startActivity(CompleteInfoActivity.this, userBean);
                            finish();
                        } else {
                            // On failure the server's message is shown and the form keeps its
                            // values for another try.
                            showToast(userEntity.getErrormsgByLanguage(CompleteInfoActivity.this));
                        }
                    }
                }, true);
    }
}
