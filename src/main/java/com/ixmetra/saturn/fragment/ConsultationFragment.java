/*
 * Joins a consultation room by number: init fills the text field with the last saved room number,
 * and onViewClicked handles the join tap. A join passes through checks in order: the user is
 * logged in, a stored UserBean exists, its audit state is "3", and the number is non-empty. Only
 * then is the number saved and handed to getRoomState on the host MainActivityOld. A failed check
 * sends the user to login or to one of two dialogs that open the career-choice or audit screens,
 * and tapping the content area only hides the keyboard.
 */
package com.ixmetra.saturn.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.MainActivityOld;
import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseFragment;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.mine.CareerChooseActivity;
import com.ixmetra.saturn.mine.LoginActivity;
import com.ixmetra.saturn.mine.PersonAuditActivity;
import com.ixmetra.saturn.mine.entity.UserBean;

import org.litepal.LitePal;

public class ConsultationFragment extends BaseFragment {
    @BindView(R.id.et_no)
    EditText mEtNo;/*会诊*/
    private String mImidMine;

    /**
     * Takes no arguments, because the room number comes from preferences in init rather than from
     * a bundle.
     */
    public static ConsultationFragment newInstance() {
        ConsultationFragment fragment = new ConsultationFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void init(View view) {
        // Restores the number saved by the last join that passed every check, so the user need not
        // retype it.
        String roomId = PreferencesWrapper.getConsultationRoomId();
        mEtNo.setText(roomId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Both views hide the keyboard first, and a tap on the content area does nothing more.
     */
    @OnClick({R.id.btn_join, R.id.ll_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_content:
                hideKeyboard(view);
                break;
            case R.id.btn_join:
                hideKeyboard(view);
                // When not logged in, this opens login and stops, so the user has to tap join
                // again after signing in.
                if (!PreferencesWrapper.isLogin()) {
                    startActivityWrap(LoginActivity.class);
                    return;
                }
                // Uses the most recently stored UserBean row; if there is no row, the click ends
                // without any message.
                UserBean userBean = LitePal.findLast(UserBean.class);
                if (userBean == null) {
                    return;
                }
                mImidMine = userBean.getIm_account();
                // Audit state "0" leads to the career choice dialog, any other value except "3"
                // leads to the audit status dialog, and only "3" lets the join go on.
                if ("0".equals(userBean.getAudit_state())) {
                    showToCareerChooseDialog();
                } else if (!"3".equals(userBean.getAudit_state())) {
                    showToAuditStatusDialog();
                } else {
                    // The text is trimmed, so a number made only of spaces counts as empty and
                    // shows the prompt.
                    String roomId = mEtNo.getText().toString().trim();
                    if (TextUtils.isEmpty(roomId)) {
                        showToast("请输入会诊号");
                        return;
                    }
                    // The number is saved before the room query, so it reappears on the next init
                    // whatever the query returns.
                    PreferencesWrapper.setConsultationRoomId(roomId);
                    FragmentActivity activity = getActivity();
                    // Only a MainActivityOld host can check the room; under any other activity the
                    // number is saved and nothing else happens.
                    if (activity instanceof MainActivityOld) {
                        ((MainActivityOld) activity).getRoomState(roomId);
                    }
                }
                break;
        }
    }

    /**
     * The positive button re-reads the latest UserBean and opens the career choice screen only if
     * a row still exists; cancel just closes the dialog.
     */
    private void showToCareerChooseDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setMessage("该功能仅对认证过的用户开放")
                .setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UserBean userBean = LitePal.findLast(UserBean.class);
                        if (userBean == null) {
                            return;
                        }
                        CareerChooseActivity.startActivityFromRegister(mActivity, false);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Same shape as the career dialog, but the positive button passes the latest UserBean on to
     * the audit screen.
     */
    private void showToAuditStatusDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setMessage("你的认证审核中或审核未通过，该功能仅对认证通过的用户开放。")
                .setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UserBean userBean = LitePal.findLast(UserBean.class);
                        if (userBean == null) {
                            return;
                        }
                        PersonAuditActivity.startActivity(mActivity, userBean);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Returns early when the fragment has no activity or the input service is missing;
     * HIDE_NOT_ALWAYS leaves a keyboard that was forced open on screen.
     */
    protected void hideKeyboard(View view) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * This layout must contain et_no, btn_join and ll_content, or the view binding throws when it
     * looks them up.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.fragment_consultation;
    }

}
