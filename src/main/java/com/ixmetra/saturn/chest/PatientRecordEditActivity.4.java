package com.ixmetra.saturn.chest;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.base.BaseEntity;
import com.ixmetra.saturn.chest.entity.GraceBean;
import com.ixmetra.saturn.chest.entity.TimeCompareBean;
import com.ixmetra.saturn.db.Constant;
import com.ixmetra.saturn.eventbus.EventMainActivity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.util.OcrUtil;
import com.ixmetra.saturn.widget.Differ;
import com.ixmetra.saturn.widget.EditTextDiffer;
import com.ixmetra.saturn.widget.LlCydyEdit;
import com.ixmetra.saturn.widget.ScrollViewLinkage;
import com.ixmetra.saturn.widget.WhetherLayout;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑病例activity
 */
public class PatientRecordEditActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rv)
    RecyclerView mRv;

    RecyclerView mRvEcgs;
    RecyclerView mRvCtnts;
    private EcgsDelAdapter mEcgsDelAdapter;
    private CtntsDelAdapter mCtntsDelAdapter;

    EditTextDiffer mEtRespirationRate;
    EditTextDiffer mEtPulseRate;
    EditTextDiffer mEtHeartRate;
    EditTextDiffer mEtBloodPressureMax;
    EditTextDiffer mEtBloodPressureMin;
    EditTextDiffer mEtCrValue;
    EditTextDiffer mEtDdimerValue;
    EditTextDiffer mEtNtprobnpValue;
    EditTextDiffer mEtMyoValue;
    EditTextDiffer mEtCkmbValue;
    EditTextDiffer mEtBnpValue;
    EditTextDiffer mEtDgAnticoagulationDoseStemi;
    EditTextDiffer mEtRmDtwobTime;
    EditTextDiffer mEtRmFunctionTestValue;
    EditTextDiffer mEtOdsArniDose;
    EditTextDiffer mEtCkCtniMaxValue;
    EditTextDiffer mEtCkBnpValue;
    EditTextDiffer mEtCkTcValue;
    EditTextDiffer mEtCkTgValue;
    EditTextDiffer mEtCkHdlCValue;
    EditTextDiffer mEtCkLdlCValue;
    EditTextDiffer mEtCkLvef;
    EditTextDiffer mEtActTotalCost;
    EditTextDiffer mEtOdgPcsk9Dose;
    EditTextDiffer mEtName;
    EditTextDiffer mEtAge;
    WhetherLayout mWlGender;
    EditTextDiffer mEtIdCard;
    EditTextDiffer mEtContactPhone;
    EditTextDiffer mEtOdsDiagnosisTime;
    EditTextDiffer mEtActDeathTime;
    EditTextDiffer mEtCredentialsType;
    EditTextDiffer mEtTemperature;

    LlCydyEdit mLlCydyEditAceiorarb;
    LlCydyEdit mLlCydyEditDapt;
    LlCydyEdit mLlCydyEditRetardant;
    LlCydyEdit mLlCydyEditStatins;

    List<View> mAnchors;
    LinearLayout mLlContent;
    private RecordTabAdapter mRecordTabAdapter;
    private String mRecordId;
    private List<TimeCompareBean> mTimesYqrs;
    private List<TimeCompareBean> mTimesCw120Compare;
    private List<TimeCompareBean> mTimesCw120Compare1;
    private List<TimeCompareBean> mTimesZlConsultation;
    private List<TimeCompareBean> mTimesZlNstemiJjjr;
    private List<TimeCompareBean> mTimesZlStemiPci;
    private List<TimeCompareBean> mTimesZlZdmjcXwk;
    private List<TimeCompareBean> mTimesZlStemiScreening;
    private List<TimeCompareBean> mTimesZlScreening;
    private List<TimeCompareBean> mTimesZlZdmjcCc;
    private List<TimeCompareBean> mTimesZlStemiZqjr;
    private List<TimeCompareBean> mTimesZlStemiCabg;
    private List<TimeCompareBean> mTimesZgSw;
    private List<TimeCompareBean> mTimesZlZdmjcCT;
    private List<TimeCompareBean> mTimesCwZy;
    private List<TimeCompareBean> mTimesCwZxly;
    private List<TimeCompareBean> mTimesCwYnfb;
    private List<TimeCompareBean> mTimesZgCy;
    private List<TimeCompareBean> mTimesZgZsqtyy;
    private List<TimeCompareBean> mTimesDgs1;
    private List<TimeCompareBean> mTimesZgZsqtks;
    private List<TimeCompareBean> mTimesDgs;
    private List<TimeCompareBean> mTimesBasic;

    /**
     * The order of adding matters, because compareTimeByFirstToEnd receives the list exactly as it
     * is built here.
     */
    private void initTimesComparedZgSw() {
        //死亡时间和转归时间
        mTimesZgSw = new ArrayList<>();
        addEtTimeToListCompared(mTimesZgSw, "转归", mEtOdsDiagnosisTime);
        addEtTimeToListCompared(mTimesZgSw, "转归", mEtActDeathTime);//死亡时间
    }

    private void comparedTimesAll() {
        EditTextDiffer.compareTimeByFirstToEnd(mTimesBasic, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesYqrs, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesCw120Compare, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesCw120Compare1, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesCwZy, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesCwZxly, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesCwYnfb, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesZlScreening, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesZlConsultation, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesZlStemiPci, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesZlStemiScreening, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesZlStemiZqjr, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesZlStemiCabg, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesZlZdmjcCT, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesZlZdmjcCc, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesZlZdmjcXwk, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesZlNstemiJjjr, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesDgs, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesDgs1, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesZgCy, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesZgZsqtyy, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesZgZsqtks, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesZgSw, false);
    }

    /**
     * Re-runs only the groups that use the attack time, instead of every group in
     * comparedTimesAll().
     */
    private void comparedTimesByEtAttackTime() {
        EditTextDiffer.compareTimeByFirstToEnd(mTimesBasic, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesCw120Compare, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesCwZy, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesCwZxly, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesCwYnfb, false);
    }

    private void initTimesCompared() {
        initTimesComparedCw120();
        initTimesComparedCw1201();
        initTimesComparedCwZy();
        initTimesComparedCwZxly();
        initTimesComparedCwYnfb();
        initTimesComparedYqrsScreening();
        initTimesComparedZlConsultation();
        initTimesComparedZlStemiPci();
        initTimesComparedZlStemiScreening();
        initTimesComparedZlStemiZqjr();
        initTimesComparedZlStemiCabg();
        initTimesComparedZlZdmjcCT();
        initTimesComparedZlZdmjcCc();
        initTimesComparedZlZdmjcXwk();
        initTimesComparedZlNstemiJjjr();
        initTimesComparedDgs();
        initTimesComparedDgs1();
        initTimesComparedZgCy();
        initTimesComparedZgZsqtks();
        initTimesComparedZgZsqtyy();
        initTimesComparedZgSw();//死亡时间

    }

    /**
     * 所有校验
     *
     * @return 返回有校验失败的值,true代表有错误
     */
    private boolean checkAllTimeError() {
        if (checkTimeError(mTimesBasic)) return true;
        if (checkTimeError(mTimesYqrs)) return true;
        if (checkTimeError(mTimesCw120Compare)) return true;
        if (checkTimeError(mTimesCw120Compare1)) return true;
        if (checkTimeError(mTimesCwZy)) return true;
        if (checkTimeError(mTimesCwZxly)) return true;
        if (checkTimeError(mTimesCwYnfb)) return true;
        if (checkTimeError(mTimesZlScreening)) return true;
        if (checkTimeError(mTimesZlConsultation)) return true;
        if (checkTimeError(mTimesZlStemiPci)) return true;
        if (checkTimeError(mTimesZlStemiScreening)) return true;
        if (checkTimeError(mTimesZlStemiZqjr)) return true;
        if (checkTimeError(mTimesZlStemiCabg)) return true;
        if (checkTimeError(mTimesZlZdmjcCT)) return true;
        if (checkTimeError(mTimesZlZdmjcCc)) return true;
        if (checkTimeError(mTimesZlZdmjcXwk)) return true;
        if (checkTimeError(mTimesZlNstemiJjjr)) return true;
        if (checkTimeError(mTimesDgs)) return true;
        if (checkTimeError(mTimesDgs1)) return true;
        if (checkTimeError(mTimesZgCy)) return true;
        if (checkTimeError(mTimesZgZsqtyy)) return true;
        if (checkTimeError(mTimesZgZsqtks)) return true;
        if (checkTimeError(mTimesZgSw)) return true;
        return false;
    }

    /**
     * 检查一个list的时间是否错误
     *
     * @return 返回true代表有错误
     */
    private boolean checkTimeError(List<TimeCompareBean> list) {
        for (TimeCompareBean timeCompareBean : list) {
            EditTextDiffer etTime = timeCompareBean.getEtTime();
            if (etTime == null || !etTime.isShown()) {
                continue;
            }
            if (timeCompareBean.isError()) {
                showToast(timeCompareBean.getPromptOfToast());
                mSvLinkage.smoothScrollToChildren(etTime);
                return true;
            }
        }
        return false;
    }

    private void initRvTabAdapter() {
        mRecordTabAdapter = new RecordTabAdapter(this);
        mRecordTabAdapter.setOnItemClickListener(new RecordTabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Recorded before scrolling so that setTabScroll sees no change for this position.
                mPositionPre = position;
                mSvLinkage.smoothScrollToChildrenSecondAt(position);
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(mRecordTabAdapter);
    }

    @BindView(R.id.sv_linkage)
    ScrollViewLinkage mSvLinkage;

    private int mPositionPre;

    /**
     * Tab positions and anchor positions are used as the same index. The anchor list order must
     * match the tab list order.
     */
    private void initScrollView() {
        mSvLinkage.setAnchors(mAnchors);
        mSvLinkage.setCallBack(new ScrollViewLinkage.CallBack() {
            @Override
            public void setTabScroll(int position) {
                // The indicator is moved only when the position really changes. A tab click sets
                // mPositionPre first, so the scroll it starts does not set the same indicator
                // again.
                if (position != mPositionPre) {
                    mRecordTabAdapter.setIndicator(position);
                }
                mPositionPre = position;
            }

            @Override
            public void onScrollChanged(boolean b, int i, int i1, int i2, int i3) {
            }
        });
    }

    private void initCtntsAdapter() {
        mCtntsDelAdapter = new CtntsDelAdapter(this);
        mRvCtnts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvCtnts.setAdapter(mCtntsDelAdapter);
    }

    private void initEcgsAdapter() {
        mEcgsDelAdapter = new EcgsDelAdapter(this);
        mRvEcgs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvEcgs.setAdapter(mEcgsDelAdapter);
    }

    @Override
    public void onBack(View view) {
        toFinish();
    }

    @Override
    public void onBackPressed() {
        toFinish();
    }

    /**
     * The back button and the toolbar back both come here, so unsaved edits always prompt before
     * leaving. Choosing cancel keeps the screen open.
     */
    protected void toFinish() {
        if (isChanged()) {
            new AlertDialog.Builder(getContextWrap())
                    .setMessage("编辑还没保存，确定退出？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PatientRecordEditActivity.this.finish();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not OK returns here, before data is read, so a cancelled picker
        // changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 617) {
            // On an ID-card image, the recognised number, name, age from birthday and gender are
            // written into the form. If no number is recognised, the user sees a toast and nothing
            // is filled. Recognition errors are ignored without a message.
            OcrUtil.recIDCard(getContextWrap(), data, true, new OnResultListener<IDCardResult>() {
                @Override
                public void onResult(IDCardResult result) {
                    if (result != null) {
                        if (result.getIdNumber() == null) {
                            showToast("该图片无法识别");
                            return;
                        }

                        mEtIdCard.setText(result.getIdNumber().toString());
                        mEtName.setText(result.getName().toString());
                        mEtAge.setText(OcrUtil.getAgeByBirthday(result.getBirthday().toString()));
                        mWlGender.setChecked(Constant.getSexInt(getContextWrap(), result.getGender().toString()));
                        //证件类型
                        mEtCredentialsType.setTextByIds("1");
                    }
                }

                @Override
                public void onError(OCRError error) {
                }
            });
        } else if (requestCode == 871) {
            // The GRACE result comes back as a Parcelable extra under the key "GRACE", and the
            // form is updated from it.
            GraceBean graceBean = data.getParcelableExtra("GRACE");
            setUiByGrace(graceBean);

        }
    }

    /**
     * 判断表格是否有变化
     */
    private boolean isChanged() {
        // Walks every Differ under mLlContent, so a field counts toward "changed" only if it sits
        // inside that layout.
        boolean changed = Differ.isChangedByDifferLoop(mLlContent);
        if (changed) {
            return true;
        }
        return false;
    }

    private boolean checkAllValueError() {
        EditTextDiffer[] differs = new EditTextDiffer[]{
                mEtRespirationRate,
                mEtPulseRate,
                mEtHeartRate,
                mEtBloodPressureMax,
                mEtBloodPressureMin,
                mEtTemperature,
                mEtCrValue,
                mEtDdimerValue,
                mEtBnpValue,
                mEtNtprobnpValue,
                mEtMyoValue,
                mEtCkmbValue,
                mEtDgAnticoagulationDoseStemi,
                mEtRmDtwobTime,
                mEtRmFunctionTestValue,
                mEtOdsArniDose,
                mEtCkCtniMaxValue,
                mEtCkBnpValue,
                mEtCkTcValue,
                mEtCkTgValue,
                mEtCkHdlCValue,
                mEtCkLdlCValue,
                mEtCkLvef,
                mEtActTotalCost,
                mEtOdgPcsk9Dose
        };

        // Because of the short-circuit, the discharge-medication blocks are checked only when
        // every field above passes. This keeps it to a single scroll target.
        return (checkValueError(differs) || checkCydyValueError());
    }

    /**
     * Skips fields that are not on screen. Only the first failing field is scrolled to, because
     * several scrolls would fight each other.
     */
    private boolean checkValueError(EditTextDiffer... differs) {
        boolean hasError = false;
        for (EditTextDiffer differ : differs) {
            if (!differ.isShown()) {
                continue;
            }
            if (differ.isErrorByRegexp()) {
                mSvLinkage.smoothScrollToChildren(differ);
                hasError = true;
                break;
            }
        }
        return hasError;
    }

    /**
     * 出院带药-校验值
     *
     * @return 有错误就返回true
     */
    private boolean checkCydyValueError() {
        if (mLlCydyEditDapt.checkValueError()) {
            mSvLinkage.smoothScrollToChildren(mLlCydyEditDapt);
            return true;
        }
        if (mLlCydyEditAceiorarb.checkValueError()) {
            mSvLinkage.smoothScrollToChildren(mLlCydyEditAceiorarb);
            return true;
        }
        if (mLlCydyEditStatins.checkValueError()) {
            mSvLinkage.smoothScrollToChildren(mLlCydyEditStatins);
            return true;
        }
        if (mLlCydyEditRetardant.checkValueError()) {
            mSvLinkage.smoothScrollToChildren(mLlCydyEditRetardant);
            return true;
        }
        return false;
    }

    /**
     * Saves only what changed. Field values are checked first, then times, then the phone number,
     * and each check returns on its first failure so the user sees one problem at a time.
     */
    private void updateRecord() {
        if (checkAllValueError()) return;
        if (checkAllTimeError()) return;
        // The phone is checked only when it was edited and is not empty. A stored number that is
        // left untouched is never re-checked, and clearing the field is allowed. Anything else
        // must be exactly 11 characters long.
        if (mEtContactPhone.isChanged() && !TextUtils.isEmpty(mEtContactPhone.getTextWrap()) && mEtContactPhone.length() != 11){
            showToast("请输入正确的联系电话");
            return;
        }
        // Only the changed fields are sent, so case_id is added by hand to say which record to
        // update.
        RequestParamsMap param = getRequestParamsMapChanged();
        param.add("case_id", mRecordId);
        request(HttpApi.getUrlWithHost("api/v1/right/Case_Register/update_register"), param, BaseEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object o) {
                BaseEntity entity = (BaseEntity) o;
                if (entity.isSuccess()) {
                    EventBus.getDefault().post(new EventMainActivity("REFRESH_LIST"));
                    // Resets the changed state after a successful save, so isChanged() returns
                    // false and leaving the screen no longer asks for confirmation.
                    clearChangedState();
                }
                // The server message is shown whether or not the save succeeded.
                showToast(entity.getErrormsg());
            }
        }, true);
    }


}
