/*
 * A collapsible vertical form item that edits one GmzyBean record identified by an integer
 * position. init inflates R.layout.item_gmzy_edit into this layout, binds the child views through
 * ButterKnife, and installs listeners: the PCI yes/no answer shows or hides the PCI rows, and the
 * bracket-number pick shows or hides the bracket-type row. setDataInit fills every child from a
 * bean, and getData reads them all back into a new bean, with the position carried in
 * mPositionInt. Visibility is nested in three levels. The whole item counts as expanded when
 * mLlNarrowLevel is visible, the PCI rows also need mWlPci to be positive, and the bracket-type
 * row also needs bracket number at position 1, 2 or 3.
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
import com.ixmetra.saturn.dialog.PickItem;
import com.ixmetra.saturn.dialog.PickItemBean;
import com.ixmetra.saturn.dialog.PickItemDialog;
import com.ixmetra.saturn.util.StringUtil;

import java.util.List;

/**
 * Of the Differ methods, only getIdsToCommit reports state, which is the position. The others
 * return empty arrays, null or false, and initAgainByValueOfItself has an empty body.
 */
public class LlGmzyItemEdit extends LinearLayoutCompat implements Differ {

    /**
     * Used for the position-name lookup in Constant.getNamesStrByIdsStr and as the context for the
     * intraoperative-handle pick dialog.
     */
    private Context mContext;

    /**
     * These fields are null until ButterKnife.bind in init fills them, and
     * LlGmzyItemEdit_ViewBinding.unbind sets them back to null.
     */
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_arrow)
    View mIvArrow;
    @BindView(R.id.et_narrow_level)
    EditTextDiffer mEtNarrowLevel;
    @BindView(R.id.et_preoperative_timi_level)
    EditTextDiffer mEtPreoperativeTimiLevel;
    /**
     * Yes/no switches read back with getIdsToCommit. mWlPci also drives the PCI rows through the
     * listener set in init.
     */
    @BindView(R.id.wl_bracket_thrombus)
    WhetherLayout mWlBracketThrombus;
    @BindView(R.id.wl_branching_sick)
    WhetherLayout mWlBranchingSick;
    @BindView(R.id.wl_cto)
    WhetherLayout mWlCto;
    @BindView(R.id.wl_ca_sick)
    WhetherLayout mWlCaSick;
    @BindView(R.id.wl_criminal_sick)
    WhetherLayout mWlCriminalSick;
    @BindView(R.id.wl_pci)
    WhetherLayout mWlPci;
    @BindView(R.id.et_intraoperative_handle)
    EditTextDiffer mEtIntraoperativeHandle;
    /**
     * The one edit field filled with setTextInit and read with getValueToCommit instead of the
     * id-based calls.
     */
    @BindView(R.id.et_balloon_expansion_time)
    EditTextDiffer mEtBalloonExpansionTime;
    @BindView(R.id.et_timi)
    EditTextDiffer mEtTimi;
    @BindView(R.id.et_bracket_num)
    EditTextDiffer mEtBracketNum;
    @BindView(R.id.et_braket_type)
    EditTextDiffer mEtBraketType;

    /**
     * Row containers whose visibility forms the expand state; only mLlNarrowLevel is checked by
     * isContentVisible.
     */
    @BindView(R.id.ll_narrow_level)
    LinearLayout mLlNarrowLevel;
    @BindView(R.id.ll_preoperative_timi_level)
    LinearLayout mLlPreoperativeTimiLevel;
    @BindView(R.id.ll_bracket_thrombus)
    LinearLayout mLlBracketThrombus;
    @BindView(R.id.ll_branching_sick)
    LinearLayout mLlBranchingSick;
    @BindView(R.id.ll_cto)
    LinearLayout mLlCto;
    @BindView(R.id.ll_ca_sick)
    LinearLayout mLlCaSick;
    @BindView(R.id.ll_criminal_sick)
    LinearLayout mLlCriminalSick;
    @BindView(R.id.ll_pci)
    LinearLayout mLlPci;
    @BindView(R.id.ll_intraoperative_handle)
    LinearLayout mLlIntraoperativeHandle;
    @BindView(R.id.ll_balloon_expansion_time)
    LinearLayout mLlBalloonExpansionTime;
    @BindView(R.id.ll_timi)
    LinearLayout mLlTimi;
    @BindView(R.id.ll_bracket_num)
    LinearLayout mLlBracketNum;
    @BindView(R.id.ll_braket_type)
    LinearLayout mLlBraketType;


    /**
     * Set to true by setDataInit and otherwise changed only through setIsPicked; inside this class
     * it is read only by isPicked.
     */
    private boolean mIsPicked;
    
    /**
     * Stays 0 until setDataInit parses a POSITION that StringUtil.isNumber accepts, or until
     * setIdInt is called. A rejected POSITION keeps the previous value.
     */
    private int mPositionInt;



    /**
     * Both constructors call init. attrs is passed along, but init does not read it.
     */
    public LlGmzyItemEdit(Context context) {
        super(context);
        init(context, null);
    }

    public LlGmzyItemEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        mContext = context;

        // attachToRoot is true, so the layout's views become children of this view.
        // ButterKnife.bind(this) must run after this call, or the required-view lookups fail.
        LayoutInflater.from(context).inflate(R.layout.item_gmzy_edit, this, true);

        ButterKnife.bind(this);

        // A positive answer shows the PCI rows only while the item is expanded, so a collapsed
        // item stays collapsed. Any other answer hides those rows and, through
        // setContentOfPciVisible, the bracket-type row, whatever the expand state.
        mWlPci.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int id, String value) {
                super.onPositiveSelected(id, value);
                if (!isContentVisible()) {
                    return;
                }
                if (!isContentVisible()) {
                    return;
                }
                setContentOfPciVisible(true);
            }

            @Override
            public void onNegativeOrNoneSelected(int id, String value) {
                super.onNegativeOrNoneSelected(id, value);
                setContentOfPciVisible(false);
            }
        });
        // Position 0 or no pick hides bracket type, and positions 1 to 3 show it only while
        // expanded. Example: picking 2 while collapsed leaves it GONE. When the item is later
        // expanded with PCI positive, setContentOfBracketNumVisible reads 2 and shows it.
        mEtBracketNum.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onNonePicked(String[] params, String[] values) {
                super.onNonePicked(params, values);
                setVisibilityGone(mLlBraketType);
            }

            @Override
            public void onPosition0Picked(String[] params, String[] values, String param, String value, int position) {
                setVisibilityGone(mLlBraketType);
            }

            @Override
            public void onPosition1Picked(String[] params, String[] values, String param, String value, int position) {
                super.onPosition1Picked(params, values, param, value, position);
                if (!isContentVisible()) {
                    return;
                }
                setVisibilityVisible(mLlBraketType);
            }

            @Override
            public void onPosition2Picked(String[] params, String[] values, String param, String value, int position) {
                super.onPosition2Picked(params, values, param, value, position);
                if (!isContentVisible()) {
                    return;
                }
                setVisibilityVisible(mLlBraketType);
            }

            @Override
            public void onPosition3Picked(String[] params, String[] values, String param, String value, int position) {
                super.onPosition3Picked(params, values, param, value, position);
                if (!isContentVisible()) {
                    return;
                }
                setVisibilityVisible(mLlBraketType);
            }
        });
    }

    /**
     * Loads a saved record. It marks the item picked and sets the label by matching POSITION
     * against R.array.rm_position_id, taking the name from R.array.rm_position.
     */
    public void setDataInit(GmzyBean data) {
        mIsPicked = true;

        String position = data.getPOSITION();
        // The label lookup below uses the raw POSITION string, so the name is set even when this
        // check leaves mPositionInt unchanged.
        if (StringUtil.isNumber(position)) {
            mPositionInt = Integer.parseInt(position);
        }
        PickResultBean pickResultBean = Constant.getNamesStrByIdsStr(mContext, R.array.rm_position, R.array.rm_position_id,
                position);
        mTvName.setText(pickResultBean.getNamesPicked());
        mEtNarrowLevel.setTextInitByIds(data.getNARROW_LEVEL());
        mEtPreoperativeTimiLevel.setTextInitByIds(data.getPREOPERATIVE_TIMI_LEVEL());
        mWlBracketThrombus.setCheckedInit(data.getBRACKET_THROMBUS());
        mWlBranchingSick.setCheckedInit(data.getBRANCHING_SICK());
        mWlCto.setCheckedInit(data.getCTO());
        mWlCaSick.setCheckedInit(data.getCA_SICK());
        mWlCriminalSick.setCheckedInit(data.getCRIMINAL_SICK());
        mWlPci.setCheckedInit(data.getPCI());
        mEtIntraoperativeHandle.setTextInitByIds(data.getINTRAOPERATIVE_HANDLE());
        mEtBalloonExpansionTime.setTextInit(data.getBALLOON_EXPANSION_TIME());
        mEtTimi.setTextInitByIds(data.getTIMI());

        String bracketNum = data.getBRACKET_NUM();
        mEtBracketNum.setTextInitByIds(bracketNum);

        mEtBraketType.setTextInitByIds(data.getBRAKET_TYPE());
    }

    /**
     * Builds a new bean from the current widget state. POSITION is mPositionInt as text, so 3
     * becomes "3". Hidden rows are read too, so PCI and bracket values are included even when PCI
     * is not positive.
     */
    public GmzyBean getData() {
        GmzyBean res = new GmzyBean();

        res.setPOSITION(String.valueOf(mPositionInt));
        res.setNARROW_LEVEL(mEtNarrowLevel.getIdsToCommit());
        res.setPREOPERATIVE_TIMI_LEVEL(mEtPreoperativeTimiLevel.getIdsToCommit());
        res.setBRACKET_THROMBUS(mWlBracketThrombus.getIdsToCommit());
        res.setBRANCHING_SICK(mWlBranchingSick.getIdsToCommit());
        res.setCTO(mWlCto.getIdsToCommit());
        res.setCA_SICK(mWlCaSick.getIdsToCommit());
        res.setCRIMINAL_SICK(mWlCriminalSick.getIdsToCommit());
        res.setPCI(mWlPci.getIdsToCommit());
        res.setINTRAOPERATIVE_HANDLE(mEtIntraoperativeHandle.getIdsToCommit());
        res.setBALLOON_EXPANSION_TIME(mEtBalloonExpansionTime.getValueToCommit());
        res.setTIMI(mEtTimi.getIdsToCommit());
        res.setBRACKET_NUM(mEtBracketNum.getIdsToCommit());
        res.setBRAKET_TYPE(mEtBraketType.getIdsToCommit());

        return res;
    }

    public void setIsPicked(boolean isPicked) {
        mIsPicked = isPicked;
    }

    public boolean isPicked() {
        return mIsPicked;
    }

    public int getIdInt() {
        return mPositionInt;
    }

    /**
     * Changes the position and relabels the name row from the same id and name arrays that
     * setDataInit uses. For example, 5 is looked up as the string "5".
     */
    public void setIdInt(int positionInt) {
        mPositionInt = positionInt;
        PickResultBean pickResultBean = Constant.getNamesStrByIdsStr(mContext,
                R.array.rm_position, R.array.rm_position_id, String.valueOf(mPositionInt));
        mTvName.setText(pickResultBean.getNamesPicked());
    }

    /**
     * This item's Differ identity is its position as a decimal string, the same value that getData
     * writes to POSITION.
     */
    @Override
    public String getIdsToCommit() {
        return String.valueOf(mPositionInt);
    }

    @Override
    public String[] getIds() {
        return new String[0];
    }

    @Override
    public String getHintOfDiffer() {
        return null;
    }

    @Override
    public boolean isInit() {
        return false;
    }

    @Override
    public void initAgainByValueOfItself() {

    }

    @Override
    public boolean isChanged() {
        return false;
    }

    @Override
    public boolean isEmptyWrap() {
        return false;
    }

    /**
     * Only expands. Unlike a click on ll_name, it never collapses an open item.
     */
    public void showContent() {
        if (!isContentVisible()) {
            toSetContentVisible(true);
        }
    }

    // The first content row stands for the expanded state of the whole item
    private boolean isContentVisible() {
        return mLlNarrowLevel.getVisibility() == VISIBLE;
    }

    @Override
    public String[] getValues() {
        return new String[0];
    }

    @Override
    public String getValueToCommit() {
        return null;
    }

    @Override
    public String getParam() {
        return null;
    }

    /**
     * ButterKnife wires this to the name row and seven content rows. The name row toggles
     * expansion, the intraoperative-handle row opens a dialog built here, and every other row
     * opens the picker of its own field.
     */
    @OnClick({R.id.ll_name, R.id.ll_narrow_level, R.id.ll_preoperative_timi_level,
            R.id.ll_intraoperative_handle, R.id.ll_balloon_expansion_time,
            R.id.ll_timi, R.id.ll_bracket_num, R.id.ll_braket_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_name:
                if (isContentVisible()) {
                    toSetContentVisible(false);
                } else {
                    toSetContentVisible(true);
                }
                break;


            case R.id.ll_narrow_level:
                mEtNarrowLevel.callPickItem();
                break;
            case R.id.ll_preoperative_timi_level:
                mEtPreoperativeTimiLevel.callPickItem();
                break;

            case R.id.ll_intraoperative_handle:
                // Multiple choice, with R.array.intraoperative_handle_repel as the repel list. The
                // listener copies whichPicked into the field, so its text and ids come from the
                // dialog's final picked list.
                PickItem.Builder()
                        .setItemNamesAndIdsResIdAndNamesPicked(mEtIntraoperativeHandle)
                        .setMultipleChoice(true)
                        .setItemRepelsResId(R.array.intraoperative_handle_repel)
                        .setOnPickItemListener(new PickItemDialog.OnPickItemListener() {
                            @Override
                            public void onPickItem(List<PickItemBean> needToShow, boolean isMultiple,
                                                   List<PickItemBean> whichPicked, PickItemBean triggeredBecausePicked) {
                                mEtIntraoperativeHandle.setTextAndIdsWhilePickItem(whichPicked);
                            }
                        })
                        .show(mContext);
                break;
            case R.id.ll_balloon_expansion_time:
                // The balloon expansion row opens a time picker rather than an item list.
                mEtBalloonExpansionTime.callPickTime();
                break;
            case R.id.ll_timi:
                mEtTimi.callPickItem();
                break;
            case R.id.ll_bracket_num:
                mEtBracketNum.callPickItem();
                break;
            case R.id.ll_braket_type:
                mEtBraketType.callPickItem();
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the arrow's selected state equal to toShow, so the arrow matches the state that
     * isContentVisible reads.
     */
    public void toSetContentVisible(boolean toShow) {
        setContentVisible(toShow);
        mIvArrow.setSelected(toShow);
    }

    /**
     * Expanding shows the eight base rows and shows the PCI rows only if mWlPci.isPositive().
     * Collapsing hides the base rows, the PCI rows and the bracket-type row.
     */
    private void setContentVisible(boolean toShow) {
        final int visibility = toShow ? VISIBLE : GONE;
        mLlNarrowLevel.setVisibility(visibility);
        mLlPreoperativeTimiLevel.setVisibility(visibility);
        mLlBracketThrombus.setVisibility(visibility);
        mLlBranchingSick.setVisibility(visibility);
        mLlCto.setVisibility(visibility);
        mLlCaSick.setVisibility(visibility);
        mLlCriminalSick.setVisibility(visibility);
        mLlPci.setVisibility(visibility);

        if (toShow) {
            if (mWlPci.isPositive()) {
                setContentOfPciVisible(true);
            }
        } else {
            setContentOfPciVisible(false);
        }
    }

    /**
     * toShow is passed down, so hiding PCI always hides bracket type, while showing PCI shows it
     * only for a qualifying bracket-number pick.
     */
    private void setContentOfPciVisible(boolean toShow) {
        final int visibility = toShow ? VISIBLE : GONE;
        mLlIntraoperativeHandle.setVisibility(visibility);
        mLlBalloonExpansionTime.setVisibility(visibility);
        mLlTimi.setVisibility(visibility);
        mLlBracketNum.setVisibility(visibility);

        setContentOfBracketNumVisible(toShow);
    }

    // Bracket type is only shown when bracket number is picked at position 1, 2 or 3
    private void setContentOfBracketNumVisible(boolean toShow) {
        // Starting from GONE hides the row both when toShow is false and when the pick is any
        // other position, such as 0 or no pick.
        int visibility = View.GONE;

        if (toShow) {
            int selected = mEtBracketNum.getPositionsPickedSingle();
            if (selected == 1 || selected == 2 || selected == 3) {
                visibility = View.VISIBLE;
            }
        }
        mLlBraketType.setVisibility(visibility);
    }

    /**
     * Dispatches to setVisibilityVisible or setVisibilityGone, so a subclass that overrides those
     * two also changes this method.
     */
    protected void setVisibility(View view, boolean visible) {
        if (visible) {
            setVisibilityVisible(view);
        } else {
            setVisibilityGone(view);
        }
    }

    protected void setVisibilityGone(View view) {
        view.setVisibility(GONE);
    }

    protected void setVisibilityVisible(View view) {
        view.setVisibility(VISIBLE);
    }


}
