/*
 * An expandable row that inflates item_gmzy, fills its fields from a bean, and makes some
 * sub-sections depend on earlier answers. init inflates the layout, binds the views with
 * ButterKnife, and registers two listeners. The PCI choice shows or hides the PCI-yes block. The
 * bracket-number pick shows the bracket-type row for positions 1 to 3 and hides it for no pick or
 * position 0. Clicking the name row toggles the detail panel and the arrow's selected state.
 * Showing and hiding go through two helpers, which also pass the new state to LinearLayoutLook
 * containers.
 */
package com.ixmetra.saturn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.chest.OnSinglePickedListenerSimply;
import com.ixmetra.saturn.chest.entity.PickResultBean;
import com.ixmetra.saturn.db.Constant;
import com.ixmetra.saturn.dialog.GmzyBean;

public class LlGmzyItem extends LinearLayoutCompat {

    /**上下文*/
    private Context mContext;
    /**
     * The fields from here on are filled by ButterKnife.bind in init after the layout is inflated.
     * Each id must exist in item_gmzy, or binding fails when the view is constructed.
     */
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_arrow)
    View mIvArrow;
    @BindView(R.id.et_narrow_level)
    TextViewLook mEtNarrowLevel;
    @BindView(R.id.ll_narrow_level)
    LinearLayout mLlNarrowLevel;
    @BindView(R.id.et_timi)
    TextViewLook mEtTimi;
    @BindView(R.id.wl_bracket_thrombus)
    TextViewLook mWlBracketThrombus;
    @BindView(R.id.ll_bracket_thrombus)
    LinearLayout mLlBracketThrombus;
    @BindView(R.id.wl_branching_sick)
    TextViewLook mWlBranchingSick;
    @BindView(R.id.ll_branching_sick)
    LinearLayout mLlBranchingSick;
    @BindView(R.id.wl_cto)
    TextViewLook mWlCto;
    @BindView(R.id.ll_cto)
    LinearLayout mLlCto;
    @BindView(R.id.wl_ca_sick)
    TextViewLook mWlCaSick;
    @BindView(R.id.ll_ca_sick)
    LinearLayout mLlCaSick;
    @BindView(R.id.wl_criminal_sick)
    TextViewLook mWlCriminalSick;
    @BindView(R.id.ll_criminal_sick)
    LinearLayout mLlCriminalSick;
    @BindView(R.id.wl_pci)
    TextViewLook mWlPci;
    @BindView(R.id.ll_pci)
    LinearLayout mLlPci;
    @BindView(R.id.et_intraoperative_handle)
    TextViewLook mEtIntraoperativeHandle;
    @BindView(R.id.ll_intraoperative_handle)
    LinearLayout mLlIntraoperativeHandle;
    @BindView(R.id.ll_detail)
    LinearLayout mLlDetail;
    @BindView(R.id.et_preoperative_timi_level)
    TextViewLook mEtPreoperativeTimiLevel;
    @BindView(R.id.ll_preoperative_timi_level)
    LinearLayout mLlPreoperativeTimiLevel;
    @BindView(R.id.et_bracket_num)
    TextViewLook mEtBracketNum;
    @BindView(R.id.ll_bracket_num)
    LinearLayout mLlBracketNum;
    @BindView(R.id.et_balloon_expansion_time)
    TextViewLook mEtBalloonExpansionTime;
    @BindView(R.id.ll_balloon_expansion_time)
    LinearLayout mLlBalloonExpansionTime;
    @BindView(R.id.et_braket_type)
    TextViewLook mEtBraketType;
    /**
     * Declared as LinearLayoutLook, so hiding or showing it also triggers
     * setVisibleForbidByChildren in the visibility helpers.
     */
    @BindView(R.id.ll_braket_type)
    LinearLayoutLook mLlBraketType;
    @BindView(R.id.ll_pci_yes)
    LinearLayoutLook mLlPciYes;

    public LlGmzyItem(Context context) {
        super(context);
        init(context, null);
    }

    public LlGmzyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        this.mContext = context;
        // With attachToRoot true, the layout's views become children of this row, which lets
        // ButterKnife find them by id on this.
        LayoutInflater.from(mContext).inflate(R.layout.item_gmzy, this, true);
        // Binding must follow inflation, and the listeners below must follow binding, because they
        // use the bound fields.
        ButterKnife.bind(this);
        // A positive PCI answer reveals the PCI-yes block; a negative answer or no answer hides it
        // again.
        mWlPci.setOnCheckedChangedListener(new WlListenerSimply(){
            @Override
            public void onPositiveSelected(int position, String key) {
                super.onPositiveSelected(position, key);
                setVisibilityVisible(mLlPciYes);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String key) {
                super.onNegativeOrNoneSelected(position, key);
                setVisibilityGone(mLlPciYes);
            }
        });
        // Only bracket-number positions 1, 2 and 3 reveal the bracket-type row; no pick or
        // position 0 hides it.
        mEtBracketNum.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onNonePicked(String[] values, String[] ids) {
                super.onNonePicked(values, ids);
                setVisibilityGone(mLlBraketType);
            }

            @Override
            public void onPosition0Picked(String[] values, String[] ids, String value, String id, int position) {
                // Position 0 hides the type row just like no pick does.
                setVisibilityGone(mLlBraketType);
            }

            @Override
            public void onPosition1Picked(String[] values, String[] ids, String value, String id, int position) {
                super.onPosition1Picked(values, ids, value, id, position);
                setVisibilityVisible(mLlBraketType);
            }

            @Override
            public void onPosition2Picked(String[] values, String[] ids, String value, String id, int position) {
                super.onPosition2Picked(values, ids, value, id, position);
                setVisibilityVisible(mLlBraketType);
            }

            @Override
            public void onPosition3Picked(String[] values, String[] ids, String value, String id, int position) {
                super.onPosition3Picked(values, ids, value, id, position);
                setVisibilityVisible(mLlBraketType);
            }
        });
    }

    /**
     * The bean must be non-null, since its POSITION is read at once. Coded fields go through
     * setTextInitByIds, while balloon expansion time is set as plain text with setTextInit.
     */
    public void setDataInit(GmzyBean bean) {
        String position = bean.getPOSITION();
        // Turns the stored position id string into display names using the paired rm_position and
        // rm_position_id arrays.
        PickResultBean resultBean = Constant.getNamesStrByIdsStr(mContext, R.array.rm_position, R.array.rm_position_id, position);
        mTvName.setText(resultBean.getNamesPicked());
        mEtNarrowLevel.setTextInitByIds(bean.getNARROW_LEVEL());
        mEtTimi.setTextInitByIds(bean.getTIMI());
        mWlBracketThrombus.setCheckedInit(bean.getBRACKET_THROMBUS());
        mWlBranchingSick.setCheckedInit(bean.getBRANCHING_SICK());
        mWlCto.setCheckedInit(bean.getCTO());
        mWlCaSick.setCheckedInit(bean.getCA_SICK());
        mWlCriminalSick.setCheckedInit(bean.getCRIMINAL_SICK());
        mWlPci.setCheckedInit(bean.getPCI());

        mEtIntraoperativeHandle.setTextInitByIds(bean.getINTRAOPERATIVE_HANDLE());
        mEtBalloonExpansionTime.setTextInit(bean.getBALLOON_EXPANSION_TIME());
        mEtPreoperativeTimiLevel.setTextInitByIds(bean.getPREOPERATIVE_TIMI_LEVEL());
        String num = bean.getBRACKET_NUM();
        mEtBracketNum.setTextInitByIds(num);
        mEtBraketType.setTextInitByIds(bean.getBRAKET_TYPE());
    }

    /**
     * Returns the displayed position name without surrounding whitespace.
     */
    public String getName() {
        return mTvName.getText().toString().trim();
    }

    /**
     * The detail panel counts as open only when it is VISIBLE; both GONE and INVISIBLE count as
     * closed.
     */
    private boolean isContentVisible(){
        return mLlDetail.getVisibility() == VISIBLE;
    }

    /**
     * Clicking the name row flips the detail panel between open and closed.
     */
    @OnClick(R.id.ll_name)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_name:
                if(isContentVisible()){
                    toSetContentVisible(false);
                }else{
                    toSetContentVisible(true);
                }
                break;
        }
    }

    /**
     * Keeps the arrow's selected state equal to whether the detail panel is visible.
     */
    public void toSetContentVisible(boolean content_visible) {
        setVisibility(mLlDetail, content_visible);
        mIvArrow.setSelected(content_visible);
    }

    /**
     * This is an overload taking a view and a flag, not View.setVisibility(int), and it changes
     * the given child rather than this row.
     */
    protected void setVisibility(View view, boolean isContnetVisible) {
        if(isContnetVisible){
            setVisibilityVisible(view);
        }else{
            setVisibilityGone(view);
        }
    }

    /**
     * LinearLayoutLook containers also get setVisibleForbidByChildren(false, true), whose first
     * argument matches the new hidden state.
     */
    private void setVisibilityGone(View view) {
        view.setVisibility(GONE);
        if(view instanceof LinearLayoutLook) {
            ((LinearLayoutLook) view).setVisibleForbidByChildren(false, true);
        }
    }

    /**
     * The mirror of setVisibilityGone, passing true as the first argument to LinearLayoutLook
     * containers.
     */
    private void setVisibilityVisible(View view) {
        view.setVisibility(VISIBLE);
        if(view instanceof LinearLayoutLook) {
            ((LinearLayoutLook) view).setVisibleForbidByChildren(true, true);
        }
    }
}
