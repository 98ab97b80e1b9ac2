/*
 * Registers a chest-pain patient. The screen gathers identity, onset, address and triage picks
 * through custom differ-aware inputs, then posts only the edited values to the add-register
 * endpoint. init wires the onset-detail checkbox and the credential-type picker. Picking type "1"
 * there requests an OCR access token, which enables ID-card capture; onActivityResult then fills
 * the identity fields from the recognized card. Submission in onClick is latched by
 * mIsClickedAready so one request runs at a time. The token flag is shared between its callback
 * and releaseOrc, which runs after a successful submit and in onDestroy.
 */
package com.ixmetra.saturn.chest;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.chest.entity.RecordEntity;
import com.ixmetra.saturn.db.Constant;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.dialog.CityDialog;
import com.ixmetra.saturn.dialog.CityInfoBean;
import com.ixmetra.saturn.dialog.PickItem;
import com.ixmetra.saturn.dialog.PickItemBean;
import com.ixmetra.saturn.dialog.PickItemDialog;
import com.ixmetra.saturn.dialog.PickTimeDialog;
import com.ixmetra.saturn.eventbus.EventMainActivity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.util.OcrUtil;
import com.ixmetra.saturn.widget.CheckBoxDiffer;
import com.ixmetra.saturn.widget.EditTextDiffer;
import com.ixmetra.saturn.widget.WhetherLayout;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardResult;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 胸痛病人登记
 */
public class PatientRegisterActivity extends BaseActivity {
    /**
     * Intent extra key that startActivity writes and init reads back as the prehospital flag.
     */
    private static final String KEY_IS_PREHOSPITAL = "IS_PREHOSPITAL";
    @BindView(R.id.et_name)
    EditTextDiffer mEtName;
    @BindView(R.id.et_age)
    EditTextDiffer mEtAge;
    @BindView(R.id.wl_gender)
    WhetherLayout mWlGender;
    @BindView(R.id.cb_is_null_attack_detail_time)
    CheckBoxDiffer mCbIsNullAttackDetailTime;
    @BindView(R.id.ll_attack_zone)
    LinearLayout mLlAttackZone;
    @BindView(R.id.et_attack_zone)
    EditTextDiffer mEtAttackZone;
    @BindView(R.id.ll_attack_time)
    LinearLayout mLlAttackTime;
    @BindView(R.id.et_attack_time)
    EditTextDiffer mEtAttackTime;
    @BindView(R.id.et_credentials_type)
    EditTextDiffer mEtCredentialsType;
    @BindView(R.id.iv_idcard_scan)
    View mIvIdcardScan;
    @BindView(R.id.et_idcard)
    EditTextDiffer mEtIdCard;
    @BindView(R.id.et_contact_phone)
    EditTextDiffer mEtContactPhone;
    @BindView(R.id.et_wristband)
    EditTextDiffer mEtWristband;
    @BindView(R.id.et_outpatient_id)
    EditTextDiffer mEtOutpatientId;
    @BindView(R.id.et_inpatient_id)
    EditTextDiffer mEtInpatientId;
    @BindView(R.id.et_province_city_area)
    EditTextDiffer mEtProvinceCityArea;
    @BindView(R.id.et_attack_address)
    EditTextDiffer mEtAttackAddress;
    @BindView(R.id.et_cw_coming_way_code)
    EditTextDiffer mEtCwComingWayCode;
    @BindView(R.id.et_distress_case)
    EditTextDiffer mEtDistressCase;
    @BindView(R.id.et_distress_case_detail)
    EditTextDiffer mEtDistressCaseDetail;
    @BindView(R.id.et_pre_diagnosis_code)
    EditTextDiffer mEtPreDiagnosisCode;
    /**
     * Set only in the token success callback and cleared only by releaseOrc. It gates both a
     * repeat token request and the OCR release, so each obtained token is released at most once.
     */
    private boolean mIsinitAccessTokenWithAkSk;

    /**
     * Read in init from the intent, false when the extra is absent. It is sent on every submit as
     * is_prehospital after conversion by PreferencesWrapper.isPrehospitalStr.
     */
    private boolean mIsPrehospital;
    /**
     * Submission latch. It is set just before the request and cleared on failure or on any
     * response, so taps on the add button are ignored while a request is pending.
     */
    private boolean mIsClickedAready;
    /**
     * IDs and labels of the last CityDialog pick, null until the first pick. The IDs are handed
     * back to the dialog so it reopens on the previous choice, and the province ID decides whether
     * the address is sent at all.
     */
    private String mIdPickedProvince;
    private String mIdPickedCity;
    private String mIdPickedArea;
    private String mNamePickedProvince;
    private String mNamePickedCity;
    private String mNamePickedArea;

    /**
     * Entry point that guarantees the prehospital extra is set; for example, startActivity(ctx,
     * true) makes init set mIsPrehospital to true.
     */
    public static void startActivity(Context context, boolean isPrehospital) {
        Intent intent = new Intent(context, PatientRegisterActivity.class);
        intent.putExtra(KEY_IS_PREHOSPITAL, isPrehospital);
        context.startActivity(intent);
    }

    private boolean mIsNullAcctackDetailTime;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_patient_register;
    }

    @Override
    protected String getTopTitle() {
        return "胸痛病人登记";
    }

    @Override
    protected void init() {
        mIsPrehospital = getIntent().getBooleanExtra(KEY_IS_PREHOSPITAL, false);
        mCbIsNullAttackDetailTime.setOnCheckedChangeListenerMine(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box shows the attack-zone row and switches the time field's display
                // mode. Unchecking hides the row, but nothing here clears a zone already picked.
                mLlAttackZone.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mEtAttackTime.showTime(isChecked);
            }
        });
        mEtCredentialsType.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onPicked(String itemIds[], String itemNames[], String itemId, String itemName, int indexArrayNamePicked) {
                super.onPicked(itemIds, itemNames, itemId, itemName, indexArrayNamePicked);
                // Only credential type ID "1" shows the scan icon. Any other pick makes it
                // INVISIBLE rather than GONE, so the row keeps its layout space.
                mIvIdcardScan.setVisibility("1".equals(itemId) ? View.VISIBLE : View.INVISIBLE);
                if ("1".equals(itemId)) {
                    // The token is requested only while the flag is false. Errors are ignored,
                    // which leaves the flag false, so picking type "1" again retries the request.
                    if (!mIsinitAccessTokenWithAkSk) {
                        OcrUtil.initAccessTokenWithAkSk(getBaseContext(), new OnResultListener<AccessToken>() {
                            @Override
                            public void onResult(AccessToken result) {
                                mIsinitAccessTokenWithAkSk = true;
                            }

                            @Override
                            public void onError(OCRError error) {
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    @OnClick({R.id.tv_add, R.id.iv_wristband_scan, R.id.ll_attack_time, R.id.ll_attack_zone,
            R.id.ll_credentials_type, R.id.iv_idcard_scan, R.id.ll_attack_address, R.id.ll_cw_coming_way_code,
            R.id.ll_distress_case, R.id.ll_distress_case_detail, R.id.ll_pre_diagnosis_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_attack_time:
                // The checkbox state goes to both the picker and showTime, so the chosen value is
                // displayed in the same mode the dialog was opened with.
                mEtAttackTime.callPickTime(mCbIsNullAttackDetailTime.isChecked(), new PickTimeDialog.OnPickTimeListener() {
                    @Override
                    public void onPickItem(String time, int year, int month, int day, int minute, int second,
                                           int indexOfWeek) {
                        mEtAttackTime.showTime(time, mCbIsNullAttackDetailTime.isChecked());
                    }
                });
                break;
            case R.id.ll_attack_zone:
                // Single-choice dialog in two columns, seeded from the field's own items and
                // current pick. Each tap replaces the field's text and IDs with the one tapped
                // item.
                PickItem.Builder()
                        .setTitle(mEtAttackZone.getHintOfDiffer()).setItemNamesAndIdsResIdAndNamesPicked(mEtAttackZone)
                        .setNumOfRow(2).setOnPickItemListener(new PickItemDialog.OnPickItemListener() {
                    @Override
                    public void onPickItem(List<PickItemBean> pickedName,
                                           boolean isFinish,
                                           List<PickItemBean> pickedList,
                                           PickItemBean pickItemBean
                    ) {
                        mEtAttackZone.setTextAndIdsWhilePickItem(pickItemBean);
                    }
                }).show(this);
                break;
            case R.id.ll_credentials_type:
                mEtCredentialsType.callPickItem();
                break;
            case R.id.iv_idcard_scan:
                // Starts card capture using the OCR instance's license; the outcome comes back
                // through onActivityResult.
                OcrUtil.startActivityFrontForResult(getContextWrap(), OCR.getInstance(this).getLicense());
                break;
            case R.id.ll_attack_address:
                // The previously picked IDs are passed in so the dialog opens on the last choice.
                // They are null on the first open.
                new CityDialog(this, "发病地址", mIdPickedProvince, mIdPickedCity, mIdPickedArea, new CityDialog.OnPickCityListener() {
                    @Override
                    public void onPickCity(CityInfoBean provinceInfoBean, CityInfoBean cityInfoBean, CityInfoBean areaInfoBean) {
                        mIdPickedProvince = provinceInfoBean.getId();
                        mNamePickedProvince = provinceInfoBean.getLabel();
                        mIdPickedCity = cityInfoBean.getId();
                        mNamePickedCity = cityInfoBean.getLabel();
                        mIdPickedArea = areaInfoBean.getId();
                        mNamePickedArea = areaInfoBean.getLabel();
                        // The displayed text joins the three labels with dashes; areas labelled A,
                        // B and C show as "A-B-C". The separate IDs and names are what get
                        // submitted.
                        mEtProvinceCityArea.setText(provinceInfoBean.getLabel() + "-" + cityInfoBean.getLabel() + "-"
                                + areaInfoBean.getLabel());
                    }
                }).show();
                break;
            case R.id.ll_cw_coming_way_code:
                mEtCwComingWayCode.callPickItem();
                break;
            case R.id.ll_distress_case:
                mEtDistressCase.callPickItem();
                break;
            case R.id.ll_distress_case_detail:
                // Multiple choice, unlike the attack zone. On every tap the whole picked list, not
                // just the tapped item, is written back to the field.
                PickItem.Builder().setTitle("病情评估明细")
                        .setItemNamesAndIdsResIdAndNamesPicked(mEtDistressCaseDetail)
                        .setNumOfRow(2).setMultipleChoice(true).setOnPickItemListener(new PickItemDialog.OnPickItemListener() {
                    @Override
                    public void onPickItem(List<PickItemBean> pickedName,
                                           boolean isFinish,
                                           List<PickItemBean> pickedList,
                                           PickItemBean pickItemBean
                    ) {
                        mEtDistressCaseDetail.setTextAndIdsWhilePickItem(pickedList);
                    }
                }).show(this);
                break;
            case R.id.ll_pre_diagnosis_code:
                mEtPreDiagnosisCode.callPickItem();
                break;
            case R.id.tv_add:
                if (mIsClickedAready) {
                    return;
                }
                // The phone number is checked only when it was edited and is non-empty, and then
                // it must have exactly 11 characters. An untouched or cleared field passes; a
                // 10-character entry is rejected.
                if (mEtContactPhone.isChanged() && !TextUtils.isEmpty(mEtContactPhone.getTextWrap())
                        && mEtContactPhone.length() != 11) {
                    showToast("请输入正确的联系电话");
                    return;
                }
                // The three required picks are checked in this order. Only the first empty one is
                // reported, with its hint used as the toast text.
                if (mEtCwComingWayCode.isEmptyWrap()) {
                    showToast(mEtCwComingWayCode.getHintOfDiffer());
                    return;
                } else if (mEtDistressCase.isEmptyWrap()) {
                    showToast(mEtDistressCase.getHintOfDiffer());
                    return;
                } else if (mEtPreDiagnosisCode.isEmptyWrap()) {
                    showToast(mEtPreDiagnosisCode.getHintOfDiffer());
                    return;
                }
                // The latch is set only after validation passes, so a rejected form leaves the
                // button usable.
                mIsClickedAready = true;
                RequestParamsMap paramsMap = new RequestParamsMap();
                // is_prehospital is always sent. Most other keys are added only when their widget
                // reports a change, so untouched fields are left out of the request.
                paramsMap.add("is_prehospital", PreferencesWrapper.isPrehospitalStr(mIsPrehospital));
                paramsMap.addValueIfChangedByDiffer("name", mEtName);
                paramsMap.addIdsIfChangedByDiffer("gender", mWlGender);
                paramsMap.addValueIfChangedByDiffer("age", mEtAge);
                // These three calls give no key, so the parameter names come from RequestParamsMap
                // or the widgets rather than from this method.
                paramsMap.addIdsByDiffer(mCbIsNullAttackDetailTime);
                paramsMap.addValueIfChangedByDiffer(mEtAttackTime);
                paramsMap.addIdsIfChangedByDiffer(mEtAttackZone);
                paramsMap.addIdsIfChangedByDiffer("credentials_type", mEtCredentialsType);
                paramsMap.addValueIfChangedByDiffer("idcard", mEtIdCard);
                paramsMap.addValueIfChangedByDiffer("contact_phone", mEtContactPhone);
                paramsMap.addValueIfChangedByDiffer("wristband", mEtWristband);
                paramsMap.addValueIfChangedByDiffer("outpatient_id", mEtOutpatientId);
                paramsMap.addValueIfChangedByDiffer("inpatient_id", mEtInpatientId);
                // The address is all or nothing. A non-empty province ID adds all six keys,
                // matching CityDialog's callback, which sets all six together.
                if (!TextUtils.isEmpty(mIdPickedProvince)) {
                    paramsMap.add("province_key", mIdPickedProvince);
                    paramsMap.add("province", mNamePickedProvince);
                    paramsMap.add("city_key", mIdPickedCity);
                    paramsMap.add("city", mNamePickedCity);
                    paramsMap.add("area_key", mIdPickedArea);
                    paramsMap.add("area", mNamePickedArea);
                }
                paramsMap.addValueIfChangedByDiffer("attack_address", mEtAttackAddress);
                paramsMap.addIdsIfChangedByDiffer("cw_coming_way_code", mEtCwComingWayCode);
                paramsMap.addIdsIfChangedByDiffer("distress_case", mEtDistressCase);
                paramsMap.addIdsIfChangedByDiffer("distress_case_detail", mEtDistressCaseDetail);
                paramsMap.addIdsIfChangedByDiffer("cp_diagnosis_code", mEtPreDiagnosisCode);
                request(HttpApi.getUrlWithHost("api/v1/right/Case_Register/add_register"), paramsMap, RecordEntity.class, new RequestCallbackSimply() {
                    @Override
                    public boolean onFailure(int errorCode, String errorMsg) {
                        // Clearing the latch on failure lets the user correct the form and submit
                        // again.
                        mIsClickedAready = false;
                        return super.onFailure(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        RecordEntity recordEntity = (RecordEntity) obj;
                        // OCR is released only when the response reports success; either way the
                        // flag is reset. The list refresh is posted before this screen hands over to the
                        // edit screen for the new case_id and finishes.
                        if (recordEntity.isSuccess()) {
                            EventBus.getDefault().post(new EventMainActivity("REFRESH_LIST"));
                            showToast(recordEntity.getErrormsg());
                            mIsClickedAready = false;
                            releaseOrc();
                            PatientRecordEditActivity.startActivity(getContextWrap(), recordEntity.getData().getCase_id());
                            finish();
                        } else {
                            mIsClickedAready = false;
                            showToast(recordEntity.getErrormsg());
                        }
                    }
                }, true);
                break;
            case R.id.iv_wristband_scan:
                showToast("扫码成功");
                mEtWristband.setText("999");
                showToast("初步诊断show" + mEtPreDiagnosisCode.isShown());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures are dropped before the request code is examined.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // ID card recognition result
            case 617:
                // A null result is ignored silently. A result without an ID number is reported as
                // unreadable and leaves every field untouched.
                OcrUtil.recIDCard(getContextWrap(), data, true, new OnResultListener<IDCardResult>() {
                    @Override
                    public void onResult(IDCardResult result) {
                        if (result != null) {
                            if (result.getIdNumber() == null) {
                                showToastLong("该图片无法识别");
                                return;
                            }
                            mEtIdCard.setText(result.getIdNumber().toString());
                            mEtName.setText(result.getName().toString());
                            // Age is computed from the birthday text by OcrUtil, and gender is
                            // mapped to the switch's value through Constant.getSexInt.
                            mEtAge.setText(OcrUtil.getAgeByBirthday(result.getBirthday().toString()));
                            mWlGender.setChecked(Constant.getSexInt(getContextWrap(), result.getGender().toString()));
                            // Sets the credential type to the ID-card entry so the form matches
                            // the scanned document.
                            mEtCredentialsType.setTextByIds("1");
                        }
                    }

                    @Override
                    public void onError(OCRError error) {
                        showToastLong("该图片无法识别");
                    }
                });
                break;
            default:
                break;
        }
    }

    private void showTime(EditText et, String time) {
        et.setText(time);
    }

    @Override
    protected void onDestroy() {
        // Frees the OCR resources if this screen obtained a token. After a successful submit has
        // already released them, the cleared flag makes this call do nothing.
        releaseOrc();
        super.onDestroy();
    }

    /**
     * Clears the flag before releasing, so a second call, for example onDestroy after a successful
     * submit, returns without touching OCR.
     */
    private void releaseOrc() {
        if (mIsinitAccessTokenWithAkSk) {
            mIsinitAccessTokenWithAkSk = false;
            // 释放内存资源
            OCR ocr = OCR.getInstance(PatientRegisterActivity.this);
            // The instance lookup is null-checked before release is called.
            if (ocr != null) {
                ocr.release();
            }
        }
    }

}
