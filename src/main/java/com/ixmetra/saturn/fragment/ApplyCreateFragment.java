/*
 * Application-entry screen: it hides the back label, sets the title, and turns a tap on either of
 * two rows into a web form URL opened in ApplyWebViewActivity. Both URLs join the web base, the
 * current user id as doctor_id and a language suffix, and differ only in the form name.
 */
package com.ixmetra.saturn.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.activity.ApplyWebViewActivity;
import com.ixmetra.saturn.base.BaseFragment;
import com.ixmetra.saturn.base.SimpleWebView;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.util.LanguageUtil;

public class ApplyCreateFragment extends BaseFragment {

    @BindView(R.id.tv_back)
    TextView mTvBack;

    @BindView(R.id.tv_title)
    TextView mTvTopTitle;


    @Override
    public void init(View view) {
        mTvBack.setVisibility(View.GONE);
        mTvTopTitle.setText(R.string.title_application);

    }

    @OnClick({R.id.ll_normal, R.id.ll_image})
    public void onViewClicked(View view) {
        // url starts empty, but every path that reaches the launch assigns it; unknown ids return
        // before launching.
        String url = "";
        switch (view.getId()) {
            case R.id.ll_normal:
                // Example: for user id 42 this yields the web base plus
                // "?c=medical&m=operation_form&doctor_id=42", followed by the language suffix.
                url = HttpApi.getUrlWeb() + String.format("?c=medical&m=operation_form&doctor_id=%s", PreferencesWrapper.getUserId())
                        + LanguageUtil.getLangUserSetOnUrlEnd(mActivity);
                break;
            case R.id.ll_image:
                url = HttpApi.getUrlWeb() + String.format("?c=medical&m=dicom_operation_form&doctor_id=%s", PreferencesWrapper.getUserId())
                        + LanguageUtil.getLangUserSetOnUrlEnd(mActivity);
                break;
            default:
                return;
        }
        // The builder carries the assembled URL into the started activity.
        SimpleWebView.Builder(getActivity()).setUrl(url).startActivity(ApplyWebViewActivity.class);

    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_apply_create;
    }
}
