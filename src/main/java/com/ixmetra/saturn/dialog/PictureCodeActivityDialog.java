/*
 * Screen that fetches a picture verification code from the server, lets the user type it and
 * checks it for the phone number passed in. init loads the image, tapping the image reloads it,
 * and confirm sends the typed code. The outcome goes back to the caller through setResult and
 * finish. Callers open it with the static startActivityForResult and receive the result under
 * REQUEST_CODE.
 */
package com.ixmetra.saturn.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.base.BaseEntity;
import com.ixmetra.saturn.mine.entity.ImageCodeEntity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.GlideManage;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图形验证码界面
 */

public class PictureCodeActivityDialog extends BaseActivity {

    /**
     * Public type values that can be passed as the type argument of startActivityForResult, which
     * stores it under KEY_TYPE.
     */
    public static final String KEY_TYPE_REGISTER = "1";
    public static final String KEY_LOGIN = "2";
    public static final String KEY_FORGET_PWD = "3";
    private static final String KEY_PHONE = "PHONE";
    private static final String KEY_TYPE = "TYPE";
    /**
     * Request code used when launching this screen; callers match it in onActivityResult.
     */
    public static final int REQUEST_CODE = 0x24A;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    private String mType;
    private String mPhone;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_picture_code_dialog;
    }

    @Override
    protected String getTopTitle() {
        return "图形验证码";
    }

    @Override
    protected void init() {
        // The phone number comes from the launching intent and is sent later together with the
        // typed code.
        mPhone = getIntent().getStringExtra(KEY_PHONE);
        getPicCode();
    }

    @OnClick({R.id.iv_code,R.id.tv_cancel,R.id.tv_ensure})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;

            case R.id.tv_ensure:
                String code = mEtCode.getText().toString();
                // Empty input is handled here with a toast and no request is made; spaces are not
                // trimmed and are sent as typed.
                if (!TextUtils.isEmpty(code)) {
                    verifyImageCode(mPhone,code,mType);
                } else {
                    showToast("请输入图形验证码");
                }
                break;
            case R.id.iv_code:
                // Tapping the image requests a fresh picture, which replaces the shown one.
                getPicCode();
                break;
        }
    }

    /**
     * 获取图形验证码
     */
    private void getPicCode() {
        RequestParamsMap paramsMap = new RequestParamsMap();
        request(HttpApi.getUrlWithHost("api/v1/normal/common/get_pic_code"), paramsMap,
                ImageCodeEntity.class, new RequestCallbackSimply() {
                    @Override
                    public void onSuccess(Object data) {
                        ImageCodeEntity entity = (ImageCodeEntity) data;
                        if (entity.isSuccess()) {
                            RequestOptions requestOptions = GlideManage.generateRequestOptions();
                            // dontTransform removes any transformation the shared options would
                            // apply, so the picture is shown as loaded.
                            requestOptions.dontTransform();
                            showImage(mIvCode,
                                    entity.getData().getUrl(), requestOptions);
                        } else {
                            // On a server error the message is shown and the previous image stays.
                            showToast(entity.getErrormsg());
                        }
                    }
                }, true, "加载中...");
    }

    /**
     * 验证图形验证码
     */
    private void verifyImageCode(final String mobile, String code, final String type) {
        RequestParamsMap requestParamsMap = new RequestParamsMap();
        requestParamsMap.add("code", code);
        requestParamsMap.add("mobile", mobile);
        request(HttpApi.getUrlWithHost("api/v1/normal/common/verify_pic_code"),
                requestParamsMap, BaseEntity.class, new RequestCallbackSimply() {

                    @Override
                    public void onSuccess(Object data) {
                        BaseEntity accountInfo = (BaseEntity) data;
                        // The server message is shown as a toast in both outcomes.
                        showToast(accountInfo.getErrormsg());
                        if (accountInfo.isSuccess()) {
                            // Only a confirmed code sets RESULT_OK. On failure the screen still
                            // closes, and the caller receives the default RESULT_CANCELED.
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            finish();
                        }
                    }
                }, true);
    }

    /**
     * The context is cast to Activity, so this must be called with an Activity or it throws
     * ClassCastException.
     */
    public static void startActivityForResult(Context context, String phone, String type) {
        Intent intent = new Intent(context, PictureCodeActivityDialog.class);
        intent.putExtra(KEY_PHONE, phone);
        intent.putExtra(KEY_TYPE, type);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }
}
