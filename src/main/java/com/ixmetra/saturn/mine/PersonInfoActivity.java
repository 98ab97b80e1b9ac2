/*
 * Displays the signed-in user's profile and certification state. init first fills the name and
 * phone from PreferencesWrapper so something shows at once, then getUserInfo requests the profile
 * from the server. On success, the returned UserBean replaces all stored UserBean rows in the
 * LitePal database, and showUserData redraws the views from it. An EventPersonInfoActivity event
 * can start the same fetch again. Tapping the audit-status row uses the loaded bean to send the
 * user either to CareerChooseActivity to begin certification or to PersonAuditActivity to see the
 * review.
 */
package com.ixmetra.saturn.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.eventbus.EventPersonInfoActivity;
import com.ixmetra.saturn.mine.entity.UserBean;
import com.ixmetra.saturn.mine.entity.UserEntity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.GlideManage;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.widget.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class PersonInfoActivity extends BaseActivity {

  private static final String KEY_PARAM_IS_DOCTOR = "PARAM_IS_DOCTOR";
  @BindView(R.id.tv_audit_status)
  TextView mTvAuditStatus;
  @BindView(R.id.civ_avatar)
  CircleImageView mCivAvatar;
  @BindView(R.id.tv_name)
  TextView mTvName;
  @BindView(R.id.tv_phone_register)
  TextView mTvPhoneRegister;
  @BindView(R.id.tv_company)
  TextView mTvCompany;
  @BindView(R.id.tv_dept)
  TextView mTvDept;
  @BindView(R.id.tv_phone)
  TextView mTvPhone;
  @BindView(R.id.tv_profession)
  TextView mTvProfession;
  @BindView(R.id.tv_hospital)
  TextView mTvHospital;
  @BindView(R.id.ll_doctor_input)
  View mLlDoctorInput;
  @BindView(R.id.ll_medical_pratitioner_input)
  View mLlMedicalPratitionerInput;
  @BindView(R.id.tv_dept_doctor)
  TextView mTvDeptDoctor;
  @BindView(R.id.tv_profession_doctor)
  TextView mTvProfessionDoctor;
  @BindView(R.id.tv_phone_doctor)
  TextView mTvPhoneDoctor;
  /**
   * Latest profile from the server. It is null until the first successful getUserInfo, and
   * onViewClicked ignores audit-row taps while it is null.
   */
  private UserBean mUserBean;

  @Override
  protected int getLayoutResource() {
    return R.layout.activity_person_info;
  }

  private static void startActivity(Context context, boolean isDoctor) {
    Intent intent = new Intent(context, CompleteInfoActivity.class);
    intent.putExtra(KEY_PARAM_IS_DOCTOR, isDoctor);
    context.startActivity(intent);
  }

  @Override
  protected String getTopTitle() {
    return "个人信息";
  }

  @Override
  protected void init() {
    // Shows cached values right away; showUserData overwrites both once the server answers.
    mTvName.setText(PreferencesWrapper.getUserName());
    mTvPhoneRegister.setText(PreferencesWrapper.getPhone());
    getUserInfo();
  }

  @Override
  protected boolean isRegisterEventbus() {
    return true;
  }

  /**
   * ThreadMode.MAIN makes EventBus call this on the Android main thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onReceive(EventPersonInfoActivity event) {
    if (event.getKeyEvent() == "REFRESH_MINE_INFO") {
      getUserInfo();
    }
  }

  /**
   * 获取个人信息
   */
  private void getUserInfo() {
    RequestParamsMap map = new RequestParamsMap();
    // The response is parsed as UserEntity, which is why onSuccess can cast data back to that
    // type.
    request(HttpApi.getUrlWithHost("api/v1/right/user/get_user_info")
        , map, UserEntity.class, new RequestCallbackSimply() {
          @Override
          public boolean onFailure(int errorCode, String resultData) {
            return super.onFailure(errorCode, resultData);
          }

          @Override
          public void onSuccess(Object data) {
            UserEntity userEntity = (UserEntity) data;
            // When isSuccess is false, the user only sees a toast with the message for the current
            // language. mUserBean, the stored row and the views stay as they were.
            if (userEntity.isSuccess()) {
              mUserBean = userEntity.getData();
              // Clears every stored UserBean before saving the fetched one, so earlier profiles
              // are not kept alongside it.
              LitePal.deleteAll(UserBean.class);
              mUserBean.save();

              showUserData();
            } else {
              showToast(userEntity.getErrormsgByLanguage(PersonInfoActivity.this));
            }
          }
        });
  }

  @OnClick({R.id.ll_avatar, R.id.ll_audit_status})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_avatar:
        break;
      case R.id.ll_audit_status:
        if (mUserBean == null) {
          return;
        }
        // Users with an empty user type, or with state 0, have not started certification, so they
        // go to CareerChooseActivity. Any other case opens PersonAuditActivity with the bean. For
        // example, user_type "1" with state "2" fails both tests and goes to PersonAuditActivity,
        // and so does a state that showUserData has no label for.
        String audit_state = mUserBean.getAudit_state();
        //未认证
        if (TextUtils.isEmpty(mUserBean.getUser_type()) || "0".equals(audit_state)) {
          CareerChooseActivity.startActivityFromRegister(this,false);
        } else {
          PersonAuditActivity.startActivity(this, mUserBean);
        }
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  private void showUserData() {
    showImage(mCivAvatar, mUserBean.getAvatar(), GlideManage.getUserAvatarOptions());
    mTvName.setText(mUserBean.getName());
    // The mobile number fills both the register-phone view and the doctor-phone view below.
    mTvPhoneRegister.setText(mUserBean.getMobile());
    mTvHospital.setText(mUserBean.getHospital_name());
    mTvDeptDoctor.setText(mUserBean.getRoom_name());
    mTvProfessionDoctor.setText(mUserBean.getProfessional());
    mTvPhoneDoctor.setText(mUserBean.getMobile());

    // Only states 0 to 3 set a label. Any other value leaves mTvAuditStatus showing its previous
    // text.
    String audit_state = mUserBean.getAudit_state();
    if ("0".equals(audit_state)) {
      mTvAuditStatus.setText("未认证");
    } else if ("1".equals(audit_state)) {
      mTvAuditStatus.setText("认证中");
    } else if ("2".equals(audit_state)) {
      mTvAuditStatus.setText("认证失败");
    } else if ("3".equals(audit_state)) {
      mTvAuditStatus.setText("认证通过");
    }
  }

  /**
   * 提交认证资料
   */
  private void commitInfo() {
    if (mUserBean == null) {
      finish();
      return;
    }
    RequestParamsMap map = new RequestParamsMap();
    map.add("user_id", PreferencesWrapper.getUserId());
    map.add("token", PreferencesWrapper.getToken());
    map.add("name", mUserBean.getName());
    map.add("avatar", mUserBean.getAvatar());
    map.add("room_name", mUserBean.getRoom_name());
    //职业
    map.add("professional", mUserBean.getProfessional());

    request(HttpApi.getUrlWithHost("api/v1/right/user/complete_info")
        , map, UserEntity.class, new RequestCallbackSimply() {
          @Override
          public void onSuccess(Object data) {
            UserEntity userEntity = (UserEntity) data;
            if (userEntity.isSuccess()) {
              UserBean userBean = userEntity.getData();
              PreferencesWrapper.setUserBeanMine(userBean);

              PreferencesWrapper.loginSave(true, userBean.getDoctor_id(), userBean.getIm_account(),
                  userBean.getToken(), userBean.getName(), userBean.getMobile(), PreferencesWrapper.getUserPwd());
              userBean.getMobile();
            }
          }
        }, true);
  }
}
