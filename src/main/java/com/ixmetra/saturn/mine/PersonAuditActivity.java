/*
 * Shows the review status of a user's certification data. init reads the UserBean that
 * startActivity put into the intent, and the bean's audit state picks the status image, prompt
 * text, edit-button label and whether the call button shows. The call button goes through
 * StringUtil.callCompanyPhone. The edit button closes this screen and opens CareerChooseActivity
 * so the data can be changed.
 */
package com.ixmetra.saturn.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.mine.entity.UserBean;
import com.ixmetra.saturn.util.StringUtil;

public class PersonAuditActivity extends BaseActivity {

  /**
   * Intent extra key shared by startActivity, which writes the bean, and init, which reads it
   * back.
   */
  private static final String KEY_PARAM_USERBEAN = "PARAM_USERBEAN";
  @BindView(R.id.iv_status)
  ImageView mIvStatus;
  @BindView(R.id.tv_prompt)
  TextView mTvPrompt;
  @BindView(R.id.btn_call)
  Button mBtnCall;
  @BindView(R.id.tv_back)
  Button mBtnEdit;
  private boolean isDoctor;
  private static final String KEY_PROMPT_AUDITING="您的认证资料已提交成功，请耐心等待审核。";
  private static final String KEY_PROMPT_AUDIT_SUCCESS="";
  private UserBean mUserBean;

  /**
   * Callers must pass a non-null bean, because init dereferences it without a check.
   */
  public static void startActivity(Context context, UserBean userBean) {
    Intent intent = new Intent(context, PersonAuditActivity.class);
    intent.putExtra(KEY_PARAM_USERBEAN, userBean);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.activity_person_audit;
  }

  @Override
  protected String getTopTitle() {
    return null;
  }

  @OnClick({R.id.btn_call, R.id.tv_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_call:
        StringUtil.callCompanyPhone(this);
        break;
        case R.id.tv_back:
          finish();
          CareerChooseActivity.startActivityFromRegister(this,false);
          this.finish();
    }
  }

  @Override
  protected void init() {

    // If the extra is missing, getParcelableExtra returns null and the getAudit_state call below
    // throws NullPointerException.
    mUserBean = getIntent().getParcelableExtra(KEY_PARAM_USERBEAN);
    //认证状态
    String audit_state = mUserBean.getAudit_state();
    // The states match the labels PersonInfoActivity shows: 1 is under review, 2 is failed and 3
    // is passed. State 0, or any other value, keeps the layout's defaults for all four views.
    if ("0".equals(audit_state)) {

    } else if ("1".equals(audit_state)) {
      mIvStatus.setImageResource(R.drawable.ic_auditing);
      mTvPrompt.setText(KEY_PROMPT_AUDITING);
      mBtnEdit.setText("修改资料");
      mBtnCall.setVisibility(View.VISIBLE);
    } else if ("2".equals(audit_state)) {
      // A failed review sets no prompt text, so tv_prompt keeps whatever text the layout gives it.
      mIvStatus.setImageResource(R.drawable.ic_audit_failure);
      mBtnEdit.setText("修改资料");
      mBtnCall.setVisibility(View.VISIBLE);
    } else if ("3".equals(audit_state)) {
      mIvStatus.setImageResource(R.drawable.ic_audit_success);
      mTvPrompt.setText(KEY_PROMPT_AUDIT_SUCCESS);
      mBtnEdit.setText("更新资料，重新提交审核");
      mBtnCall.setVisibility(View.GONE);
    }
  }
}
