package com.ixmetra.saturn.chest;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewStub;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.chest.entity.RecordBean;
import com.ixmetra.saturn.util.ScreenUtils;
import com.ixmetra.saturn.widget.LinearLayoutLook;
import com.ixmetra.saturn.widget.ScrollViewLinkage;
import com.ixmetra.saturn.widget.TextViewLook;

/**
 * Shows one patient record. The record id comes in through the "PARAM_RECORD_ID" extra set in
 * startActivity.
 */
public class PatientRecordActivity extends BaseActivity {
    @BindView(R.id.sv_linkage)
    ScrollViewLinkage mSvLinkage;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.viewstub_content)
    ViewStub mViewStubContent;

    private RecordTabAdapter mRecordTabAdapter;

    private String mRecordId;
    private RecordBean mRecordBean;
    private int mPositionPre;

    // 2380: inflate the content stub; 2389: adjust the scroll linkage height and drop the record
    private Handler mHandler = new Handler() {
        // The Handler is built without a Looper while the activity is constructed, so it binds to
        // the main thread and may touch views here.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2380:
                    initViewStub();
                    break;
                case 2389:
                    // The height is 40dp converted to pixels for the current screen density. At
                    // density 2.0 that gives 80px.
                    mSvLinkage.setHeightOfChildrenSecondLast(ScreenUtils.dpToPxInt(getContextWrap(), (float) 40));
                    // The record is dropped after the layout change, so later code must expect
                    // mRecordBean to be null.
                    mRecordBean = null;
                    break;
                default:
                    break;
            }

        }
    };

    // TextView
    TextViewLook mWlGender;
    TextViewLook mWlIsDirect;
    TextViewLook mWlIsThrombolysis;
    TextViewLook mWlIsRepatency;
    TextViewLook mWlIsRepci;

    // - Stemi CW
    TextViewLook mWlCw120IsDirectConduitRoom;
    TextViewLook mWlCw120IsTransHospital;
    TextViewLook mWlCwZyIsDirectConduitRoom;
    TextViewLook mWlCwZyIsTransHospital;

    // Stemi TT
    TextViewLook mWlTtIsThrombolysisScreeningStemi;
    TextViewLook mWlTtThromContraindicationScreeningStemi;
    TextViewLook mWlTtIsDirectScreeningStemi;
    TextViewLook mWlTtIsRepatencyDtScreeningStemi;

    // Fdmss
    TextViewLook mWlTtIsThrombolysisFdmss;
    TextViewLook mWlTtThromContraindicationScreeningFdmss;

    // Stemi RM
    TextViewLook mWlRmIabp;
    TextViewLook mWlRmEcmo;
    TextViewLook mWlRmPacemaker;
    TextViewLook mWlRmAuxiliaryDevice;
    TextViewLook mWlRmIsDelay;

    // Stemi DS
    TextViewLook mWlDsIsBypassCcuStemi;
    TextViewLook mWlDsInterlayerTypeZdmjc;
    TextViewLook mWLDsGiveUpTreatment;
    TextViewLook mWlDsIsBypassEmergencyStemi;

    // Stemi SP
    TextViewLook mWlSpIsReperfusionStemi;
    TextViewLook mWlSpTpciTypePcizyStemi;

    // Stemi Act
    TextViewLook mWlActIsDirectCatheter;
    TextViewLook mWlActAfterThrombolysisRadiography;
    TextViewLook mWlActIsTransPci;
    TextViewLook mWlActIsNetHospital;
    TextViewLook mWlActDeathCauseCode;

    // Stemi DG
    TextViewLook mWlDgReceptorRetardantUsingStemi;
    TextViewLook mWlDgIntensifyStatinsTreatStemi;
    TextViewLook mWlDgIsAnticoagulationStemi;
    TextViewLook mWlDgIsDrugStemi;

    // Stemi出院用药
    TextViewLook mWlActOutDrugIsAceiorarb;
    TextViewLook mWlActOutDrugIsDapt;
    TextViewLook mWlActOutDrugIsRetardant;
    TextViewLook mWlActOutDrugIsStatins;

    TextViewLook mWlIsNoticeImcd;

    // Stemi既往史
    TextViewLook mWlOdsIsHeartFailure;
    TextViewLook mWlOdsIsArni;
    TextViewLook mWlOdsSlowHeartFailure;
    TextViewLook mWlOdsHyperlipemia;
    TextViewLook mWlOdsSmoking;
    TextViewLook mWlOdsSmokingStatus;
    TextViewLook mWlOdsDiabetes;
    TextViewLook mWlOdsCopd;
    TextViewLook mWlOdsTherioma;
    TextViewLook mWlOdsBrianVascellum;
    TextViewLook mWlOdsPreviousRevascularization;
    TextViewLook mWlOdsChronicKidneyDisease;
    TextViewLook mWlOdsPepticUlcer;
    TextViewLook mWlOdsPeripheralArteryDisease;
    TextViewLook mWlOdsAf;
    TextViewLook mWlOdsFeritin;
    TextViewLook mWlOdsObesity;
    TextViewLook mWlOdsAorticAneurysm;
    TextViewLook mWlOdsAvhd;
    TextViewLook mWlOdsAnemia;
    TextViewLook mWlOdsChd;
    TextViewLook mWlOdsFamilyDisease;
    TextViewLook mWlOdsThyroidDisease;

    // Stemi检查
    TextViewLook mWlCkHdlC;
    TextViewLook mWlCkBnp;
    TextViewLook mWlCkBnpType;
    TextViewLook mWlCkLdlC;
    TextViewLook mWlCkTc;
    TextViewLook mWlCkTg;
    TextViewLook mWlCkUcg;
    TextViewLook mWlCkVntricularAneurysm;
    TextViewLook mWlCkPartVntricular;
    TextViewLook mWlCkTroponin72h;
    TextViewLook mWlCkTroponin72hType;

    TextViewLook mWlOdgIsJtyw;
    TextViewLook mWlOdgIsPcsk9;
    TextViewLook mWlOdgIsKnyw;

    TextViewLook mWlHasEcgImage;

    RecyclerView mRvCtnts;
    RecyclerView mRvEcgs;

    View mLlZlZdmjcAll;
    View mLlZlStemiAll;
    View mLlZlZdmjcPartOfAll;
    LinearLayoutLook mLlZlFdmssPartOfAll;

    /**
     * @param context  启动本页面的上下文
     * @param recordId 病例Id
     */
    public static void startActivity(Context context, String recordId) {
        Intent intent = new Intent(context, PatientRecordActivity.class);
        // The receiving side must read the same key, or it gets no record id.
        intent.putExtra("PARAM_RECORD_ID", recordId);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // This clears every pending message. Otherwise a queued 2380 or 2389 could run after
            // destroy and touch released views. It also stops the queue from keeping the activity
            // alive through this inner Handler.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

}
