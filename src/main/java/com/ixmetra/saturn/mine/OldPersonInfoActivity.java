/*
 * Shows and edits the user's profile: phone, avatar, name, hospital, department, title, school,
 * major, sex and career type. In logged-in mode, `init` fills the views from the profile in
 * `PreferencesWrapper`, and every edit saves at once through `commitInfo(false)`. In the
 * post-registration mode, the phone comes from the intent, and saving waits for the finish button
 * or the top-right skip. Each text field is edited in a `GetText` activity started with its own
 * request code; `onActivityResult` routes the returned text into the matching field, view and
 * cached string. A successful save rewrites the stored profile and, in registration mode, also
 * logs in and closes the screen.
 */
package com.ixmetra.saturn.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.GetText;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.eventbus.EventLoginActivity;
import com.ixmetra.saturn.eventbus.EventNewsAndLiveActivity;
import com.ixmetra.saturn.mine.entity.UserBean;
import com.ixmetra.saturn.mine.entity.UserEntity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.GlideManage;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.widget.CircleImageView;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class OldPersonInfoActivity extends BaseLoginActivity {
    /**
     * Intent extra that carries the phone number from registration; in logged-in mode `init`
     * replaces it with the stored profile's mobile.
     */
    private static final String KEY_PARAM_PHONE = "PARAM_PHONE";
    /**
     * Request codes for the `GetText` editor; each field has a distinct value so
     * `onActivityResult` can tell which field the returned text belongs to.
     */
    private static final int REQUEST_NAME = 368;
    private static final int REQUEST_PROFESSION = 728;
    private static final int REQUEST_DEPT = 115;
    private static final int REQUEST_HOSPITAL = 169;
    private static final int REQUEST_SCHOOL = 550;
    private static final int REQUEST_MAJOR = 64;

    /**
     * Entry point after registration: the phone travels in the intent and is shown in the
     * not-logged-in branch of `init`.
     */
    public static void startActivityFromRegister(Context context, String phone) {
        Intent intent = new Intent(context, OldPersonInfoActivity.class);
        intent.putExtra(KEY_PARAM_PHONE, phone);
        context.startActivity(intent);
    }

    @BindView(R.id.btn_finish)
    TextView mBtnFinish;
    @BindView(R.id.civ_avatar)
    CircleImageView mCivAvatar;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_name_prompt)
    TextView mTvNamePrompt;
    @BindView(R.id.tv_hospital)
    TextView mTvHospital;
    @BindView(R.id.tv_hospital_prompt)
    TextView mTvHospitalPrompt;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.tv_profession_prompt)
    TextView mTvProfessionPrompt;
    @BindView(R.id.tv_dept)
    TextView mTvDept;
    @BindView(R.id.tv_dept_prompt)
    TextView mTvDeptPrompt;
    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.tv_school_prompt)
    TextView mTvSchoolPrompt;
    @BindView(R.id.tv_major)
    TextView mTvMajor;
    @BindView(R.id.tv_major_prompt)
    TextView mTvMajorPrompt;
    @BindView(R.id.rb_male)
    RadioButton mRbMale;
    @BindView(R.id.rb_female)
    RadioButton mRbFemale;
    @BindView(R.id.rg_sex)
    RadioGroup mRgSex;
    @BindView(R.id.rb_working)
    RadioButton mRbWorking;
    @BindView(R.id.rb_student)
    RadioButton mRbStudent;
    @BindView(R.id.rg_career)
    RadioGroup mRgCareer;
    @BindView(R.id.ll_working)
    LinearLayout mLlWorking;
    @BindView(R.id.ll_student)
    LinearLayout mLlStudent;

    /**
     * Read once in `init` and never refreshed; it chooses the title, hides or keeps the finish
     * button, and decides whether edits auto-save.
     */
    private boolean mIsLogin;
    /**
     * Cached field values that `commitInfo` sends, kept in step with the TextViews on each editor
     * result; any field not filled from the profile or an edit stays null.
     */
    private String mPhone;
    /**
     * Only set from the stored profile and sent back unchanged on every save.
     */
    private String mAvatarUrl;
    private String mName;
    private String mHospital;
    private String mDept;
    private String mProfession;
    private String mSchool;
    private String mMajor;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_old_person_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // Read the phone first so the not-logged-in branch can show it; the logged-in branch
        // overwrites it with the stored mobile.
        mPhone = getIntent().getStringExtra(KEY_PARAM_PHONE);
        mIsLogin = PreferencesWrapper.isLogin();
        if (mIsLogin) {
            setTopTitle("个人资料");
            mBtnFinish.setVisibility(View.GONE);
            UserBean userBean = PreferencesWrapper.getUserbeanMine();
            // With no stored profile, every cached field stays null, so the visibility block below
            // shows all the prompts.
            if (userBean != null) {
                mAvatarUrl = userBean.getAvatar();
                mPhone = userBean.getMobile();
                mName = userBean.getName();
                mDept = userBean.getRoom_name();
                mProfession = userBean.getProfessional();
                mHospital = userBean.getHospital_name();
                showImage(mCivAvatar, mAvatarUrl, GlideManage.getUserAvatarOptions());
                mTvPhone.setText(mPhone);
                mTvName.setText(mName);
                mTvHospital.setText(mHospital);
                mTvProfession.setText(mProfession);
                mTvDept.setText(mDept);
                mTvSchool.setText(mSchool);
                mTvMajor.setText(mMajor);
                //职业类型，1：在职，2：学生
                if ("1".equals(userBean.getUser_type())) {
                    mRbWorking.setChecked(true);
                    mRbStudent.setChecked(false);
                    mLlWorking.setVisibility(View.VISIBLE);
                    mLlStudent.setVisibility(View.GONE);
                } else if ("2".equals(userBean.getUser_type())) {
                    mRbWorking.setChecked(false);
                    mRbStudent.setChecked(true);
                    mLlWorking.setVisibility(View.GONE);
                    mLlStudent.setVisibility(View.VISIBLE);
                }
                //性别，1：男2：女
                if ("1".equals(userBean.getSex())) {
                    mRbMale.setChecked(true);
                    mRbFemale.setChecked(false);
                } else if ("2".equals(userBean.getSex())) {
                    mRbMale.setChecked(false);
                    mRbFemale.setChecked(true);
                }
            }
        } else {
            // Registration mode: a skip action on the top right, and both career sections hidden
            // until the user picks a career.
            setTopTitle("完善资料");
            setTopRightText("跳过");
            mTvPhone.setText(mPhone);
            mLlWorking.setVisibility(View.GONE);
            mLlStudent.setVisibility(View.GONE);
        }

        // The listeners are attached only after the stored selections are restored above, so
        // restoring them does not trigger an auto-save.
        mRgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // When not logged in, the choice is only read later, by `commitInfo` from finish
                // or skip.
                if (mIsLogin) {
                    commitInfo(false);
                }
            }
        });

        mRgCareer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the working button shows the student section, including -1,
                // which `RadioGroup` passes when the check is cleared.
                if (checkedId == mRbWorking.getId()) {
                    mLlWorking.setVisibility(View.VISIBLE);
                    mLlStudent.setVisibility(View.GONE);
                } else {
                    mLlWorking.setVisibility(View.GONE);
                    mLlStudent.setVisibility(View.VISIBLE);
                }
                if (mIsLogin) {
                    commitInfo(false);
                }
            }
        });

        // Each field shows either its placeholder prompt or its value, never both;
        // `TextUtils.isEmpty` treats null as empty, so a null `mName` shows the prompt and hides
        // the name.
        mTvNamePrompt.setVisibility(TextUtils.isEmpty(mName) ? View.VISIBLE : View.GONE);
        mTvName.setVisibility(TextUtils.isEmpty(mName) ? View.GONE : View.VISIBLE);
        mTvHospitalPrompt.setVisibility(TextUtils.isEmpty(mHospital) ? View.VISIBLE : View.GONE);
        mTvHospital.setVisibility(TextUtils.isEmpty(mHospital) ? View.GONE : View.VISIBLE);
        mTvDeptPrompt.setVisibility(TextUtils.isEmpty(mDept) ? View.VISIBLE : View.GONE);
        mTvDept.setVisibility(TextUtils.isEmpty(mDept) ? View.GONE : View.VISIBLE);
        mTvProfessionPrompt.setVisibility(TextUtils.isEmpty(mProfession) ? View.VISIBLE : View.GONE);
        mTvProfession.setVisibility(TextUtils.isEmpty(mProfession) ? View.GONE : View.VISIBLE);
        mTvSchoolPrompt.setVisibility(TextUtils.isEmpty(mSchool) ? View.VISIBLE : View.GONE);
        mTvSchool.setVisibility(TextUtils.isEmpty(mSchool) ? View.GONE : View.VISIBLE);
        mTvMajorPrompt.setVisibility(TextUtils.isEmpty(mMajor) ? View.VISIBLE : View.GONE);
        mTvMajor.setVisibility(TextUtils.isEmpty(mMajor) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void dealTopRightClickEvent() {
        // Skip submits the profile exactly as the finish button does, with `isWaitTerminal` set to
        // true.
        super.dealTopRightClickEvent();
        commitInfo(true);
    }

    @Override
    protected String getTopTitle() {
        // The title is set in `init` instead, according to the login state.
        return "";
    }

    @OnClick({2131297261, 2131297442, 2131297413, 2131297350, 2131297482, 2131297508, 2131297433, 2131297540,
            2131296452})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                commitInfo(true);
                break;
            case R.id.ll_name:
                // The name is limited to 10 and shows in a single-line editor, since no line count
                // is set.
                GetText.Builder().setTitle("姓名")
                        .setEditTextHint("请输入姓名")
                        .setEditTextContent(mTvName.getText().toString())
                        .setEditTextMaxWords(10)
                        .setResultAllowEmpty(true)
                        .startActivity(this, REQUEST_NAME);
                break;
            case R.id.ll_hospital:
                // Hospital, school and major allow 50 and three lines; title and department allow
                // 20 and two lines.
                GetText.Builder().setTitle("就职医院")
                        .setEditTextHint("请输入医院名称")
                        .setEditTextContent(mTvHospital.getText().toString())
                        .setEditTextMaxWords(50)
                        .setEditTextLines(3)
                        .setResultAllowEmpty(true)
                        .startActivity(this, REQUEST_HOSPITAL);
                break;
            case R.id.ll_profession:
                GetText.Builder().setTitle("职称")
                        .setEditTextHint("请输入职称")
                        .setEditTextContent(mTvProfession.getText().toString())
                        .setEditTextMaxWords(20)
                        .setEditTextLines(2)
                        .setResultAllowEmpty(true)
                        .startActivity(this, REQUEST_PROFESSION);
                break;
            case R.id.ll_dept:
                GetText.Builder().setTitle("就职科室")
                        .setEditTextHint("请输入科室")
                        .setEditTextContent(mTvDept.getText().toString())
                        .setEditTextMaxWords(20)
                        .setEditTextLines(2)
                        .setResultAllowEmpty(true)
                        .startActivity(this, REQUEST_DEPT);
                break;
            case R.id.ll_school:
                GetText.Builder().setTitle("就读院校")
                        .setEditTextHint("请输入院校名称")
                        .setEditTextContent(mTvSchool.getText().toString())
                        .setEditTextMaxWords(50)
                        .setEditTextLines(3)
                        .setResultAllowEmpty(true)
                        .startActivity(this, REQUEST_SCHOOL);
                break;
            case R.id.ll_major:
                GetText.Builder().setTitle("就读专业")
                        .setEditTextHint("请输入专业名称")
                        .setEditTextContent(mTvMajor.getText().toString())
                        .setEditTextMaxWords(50)
                        .setEditTextLines(3)
                        .setResultAllowEmpty(true)
                        .startActivity(this, REQUEST_MAJOR);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor or missing data changes nothing and triggers no save.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        // The result can be empty because every editor allows an empty result; an empty or null
        // result clears the field and brings back its prompt.
        String result = data.getStringExtra(GetText.EDITTEXT_CONTENT);
        switch (requestCode) {
            case REQUEST_NAME:
                mName = result;
                mTvName.setText(result);
                // Same prompt and value toggle as in `init`, redone because the value may have
                // changed between empty and non-empty.
                mTvNamePrompt.setVisibility(TextUtils.isEmpty(mName) ? View.VISIBLE : View.GONE);
                mTvName.setVisibility(TextUtils.isEmpty(mName) ? View.GONE : View.VISIBLE);
                // Saves right away only in logged-in mode; in registration mode the value waits
                // for finish or skip.
                modify();
                break;
            case REQUEST_HOSPITAL:
                mHospital = result;
                mTvHospital.setText(result);
                mTvHospitalPrompt.setVisibility(TextUtils.isEmpty(mHospital) ? View.VISIBLE : View.GONE);
                mTvHospital.setVisibility(TextUtils.isEmpty(mHospital) ? View.GONE : View.VISIBLE);
                modify();
                break;
            case REQUEST_PROFESSION:
                mProfession = result;
                mTvProfession.setText(result);
                mTvProfessionPrompt.setVisibility(TextUtils.isEmpty(mProfession) ? View.VISIBLE : View.GONE);
                mTvProfession.setVisibility(TextUtils.isEmpty(mProfession) ? View.GONE : View.VISIBLE);
                modify();
                break;
            case REQUEST_DEPT:
                mDept = result;
                mTvDept.setText(result);
                mTvDeptPrompt.setVisibility(TextUtils.isEmpty(mDept) ? View.VISIBLE : View.GONE);
                mTvDept.setVisibility(TextUtils.isEmpty(mDept) ? View.GONE : View.VISIBLE);
                modify();
                break;
            case REQUEST_SCHOOL:
                mSchool = result;
                mTvSchool.setText(result);
                mTvSchoolPrompt.setVisibility(TextUtils.isEmpty(mSchool) ? View.VISIBLE : View.GONE);
                mTvSchool.setVisibility(TextUtils.isEmpty(mSchool) ? View.GONE : View.VISIBLE);
                modify();
                break;
            case REQUEST_MAJOR:
                mMajor = result;
                mTvMajor.setText(result);
                mTvMajorPrompt.setVisibility(TextUtils.isEmpty(mMajor) ? View.VISIBLE : View.GONE);
                mTvMajor.setVisibility(TextUtils.isEmpty(mMajor) ? View.GONE : View.VISIBLE);
                modify();
                break;
            default:
                break;
        }
    }

    /**
     * The shared auto-save gate for text edits; the radio listeners repeat the same `mIsLogin`
     * check inline.
     */
    private void modify() {
        if (mIsLogin) {
            commitInfo(false);
        }
    }

    /**
     * Sends the whole profile on each call, not just the changed field, so every save carries all
     * the current cached values. Sex and career map to "1" or "2", the same codes `init` reads, or
     * to an empty string when neither button is checked; for example, student plus female sends
     * user_type "2" and sex "2".
     */
    private void commitInfo(boolean isWaitTerminal) {
        String userType = "";
        if (mRbWorking.isChecked()) {
            userType = "1";
        } else if (mRbStudent.isChecked()) {
            userType = "2";
        }
        String sex = "";
        if (mRbMale.isChecked()) {
            sex = "1";
        } else if (mRbFemale.isChecked()) {
            sex = "2";
        }
        RequestParamsMap params = new RequestParamsMap();
        // Identity and token come from the stored login, not from this screen.
        params.add("user_id", PreferencesWrapper.getUserId());
        params.add("token", PreferencesWrapper.getToken());
        params.add("name", mName);
        // `mPhone` comes from the intent in registration mode and from the stored profile when
        // logged in.
        params.add("mobile", mPhone);
        params.add("user_type", userType);
        params.add("avatar", mAvatarUrl);
        params.add("hospital_name", mHospital);
        params.add("room_name", mDept);
        params.add("professional", mProfession);
        params.add("college", mSchool);
        params.add("major", mMajor);
        params.add("sex", sex);
        String url = HttpApi.getUrlWithHost("api/v1/right/user/complete_info");
        // On a successful response, the returned profile replaces the stored one, and the login
        // record is rewritten from it while keeping the stored password. Nothing is done here when
        // `isSuccess` is false.
        request(url, params, UserEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object entity) {
                UserEntity userEntity = ((UserEntity) entity);
                if (userEntity.isSuccess()) {
                    UserBean userBean = userEntity.getData();
                    PreferencesWrapper.setUserBeanMine(userBean);
                    // Stores the returned doctor id, IM account, token, name and mobile so later
                    // reads of the login data match the saved profile.
                    PreferencesWrapper.loginSave(true, userBean.getDoctor_id(), userBean.getIm_account(),
                            userBean.getToken(), userBean.getName(), userBean.getMobile(), PreferencesWrapper.getUserPwd());//更新sp记录的用户信息
                    // Only the registration flow goes on to log in; logged-in auto-saves stop
                    // after updating storage.
                    if (!mIsLogin) {
                        String phone = userBean.getMobile();
                        RxPermissions rxPermissions = new RxPermissions(OldPersonInfoActivity.this);
                        // Login is attempted only once `READ_PHONE_STATE` is granted; a denial
                        // just closes the screen without logging in.
                        rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            // Logs in with the mobile from the server's reply and
                                            // the stored password; `finish` is reached here only
                                            // through `onSuccess`.
                                            login(phone, PreferencesWrapper.getUserPwd(), new RequestCallbackSimply() {
                                                @Override
                                                public void onSuccess(Object entity) {
                                                    // Tells the login screen to close and asks the news
                                                    // and live screen to refresh before this screen
                                                    // finishes.
                                                    EventBus.getDefault().post(new EventLoginActivity("CLOSE"));
                                                    EventBus.getDefault().post(new EventNewsAndLiveActivity("REFRESH"));
                                                    finish();
                                                }
                                            });
                                        } else {
                                            finish();
                                        }
                                    }
                                });
                    }
                }
            }
        }, isWaitTerminal);
    }
}
