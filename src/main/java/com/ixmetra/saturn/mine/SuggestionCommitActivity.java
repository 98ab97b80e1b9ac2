/*
 * Feedback screen. The commit button reads the text box and rejects input that is blank after
 * trimming. Otherwise it posts the text, with the stored phone and user name, to the feedback
 * endpoint. The server's answer decides whether the screen closes, and its message is shown in
 * either case.
 */
package com.ixmetra.saturn.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.base.BaseEntity;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;

/**
 * 意见反馈
 */
public class SuggestionCommitActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText mEtContent;

    private static final int MAX_WORDS = 1000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick({R.id.tv_commit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                // Trimming first means whitespace-only input such as "   " counts as empty, so it
                // shows the hint toast instead of sending.
                if (TextUtils.isEmpty(mEtContent.getText().toString().trim()))
                    showToast(R.string.hint_suggest_content);
                else {
                    // The text is trimmed again here, so "  ok " is sent as "ok". pics is always
                    // sent as an empty string.
                    commitComment(mEtContent.getText().toString().trim(), PreferencesWrapper.getPhone(),
                            PreferencesWrapper.getUserName(), "");
                }
                break;
        }
    }

    private void commitComment(String content, String mobile, String name, String picsource) {
        RequestParamsMap map = new RequestParamsMap();
        map.add("content", content);
        map.add("mobile", mobile);
        map.add("pics", picsource);
        map.add("name", name);
        request(HttpApi.getUrlWithHost("api/v1/normal/feedback/add_feedback"), map, BaseEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object response) {
                BaseEntity responseBean = (BaseEntity) response;
                // finish runs only when the response reports success. The toast below runs in both
                // cases, so the server's message is shown whether or not the screen closes.
                if (responseBean.isSuccess()) {
                    finish();
                }
                showToast(responseBean.getErrormsgByLanguage(SuggestionCommitActivity.this));
            }
        }, true);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_suggestion_commit;
    }

    @Override
    protected void init() {

    }

    @Override
    protected String getTopTitle() {
        return "意见反馈";
    }
}
