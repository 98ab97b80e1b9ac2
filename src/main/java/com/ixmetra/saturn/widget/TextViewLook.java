/*
 * Shows the names of picked items as text while keeping three values in step: the picked ids, the
 * picked positions as a string, and the displayed names. These are resolved against parallel names
 * and ids arrays taken from XML or from setters. Most setters end in setTextWrap, usually through
 * setIdsAndNamesAndText. setTextWrap sets the text, fires the single, multiple and WL listeners in
 * that order, then runs the empty check, which either notifies an OnEmptyCheckedListener or hides
 * the parent. A TextWatcher registered at the end of init compares the trimmed text with mTextInit
 * to maintain isChanged.
 */
package com.ixmetra.saturn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.chest.OnMultiplePickedListener;
import com.ixmetra.saturn.chest.OnSinglePickedListener;
import com.ixmetra.saturn.chest.entity.PickResultBean;
import com.ixmetra.saturn.db.Constant;
import com.ixmetra.saturn.dialog.PickItem;
import com.ixmetra.saturn.dialog.PickItemBean;
import com.ixmetra.saturn.util.StringUtil;

import java.util.List;

/**
 * 显示选中项名称的文本控件，维护 idsPicked、positionsPicked 与显示文本之间的对应关系。
 *
 * 1、names 与 ids 数组可通过属性或 setNamesResId()、setIdsResId() 设置，两者一一对应；
 *
 * 2、可通过 ids 或 names 设置选中项，设置后会回调单选、多选及 WL 监听，并做空检测；
 *
 * 3、重要方法： TextViewLook.getPositionsPickedSingle()
 */
public class TextViewLook extends androidx.appcompat.widget.AppCompatTextView
		implements TextWatcher, Differ {
	
	/**
	 * Receives the empty check result in place of the default parent visibility change;
	 * isEmptyChecked is true when the text is empty or the picked ids equal the configured empty
	 * id.
	 */
	public static interface OnEmptyCheckedListener {
		/**
		 * @param isEmptyChecked 本TextView是否通过“是否为空”的 检测：如果“为空”，则通过检测，否则，不通过检测；
		 * @param idChecked 当前选中的ids
		 * @param code 初始化时的文本
		 */
		void onEmptyChecked(boolean isEmptyChecked,String idChecked,String code);
	}
	
	/**
	 * Ids used by isNegative, isPositive and the WL callbacks; they are compared with ids strings,
	 * never with positions.
	 */
	public static final String WL_NEGATIVE = "0";
	public static final String WL_POSITIVE = "1";
	/**
	 * non pick item will be picked.
	 */
	public static final int NONE_PICKED = -1;
	/**
	 * Default positions value; it is not a number, so the position getters turn it into
	 * NONE_PICKED.
	 */
	public static final String NONE_PICKED_Str = "NONE_PICKED_Str";
	/**
	 * Default passed to getResourceId; a string array is loaded only when the returned id differs
	 * from it.
	 */
	private static final int NONE_RESOURCE_ID = 756;
	private  static final String KEY_PREFIX = "：";

	/**
	 * Free text read from the XML attribute at styleable index 7 and returned by getParam.
	 */
	private String mParam;
	
	/**
	 * 名称数组与id数组的资源id，两者一一对应
	 */
	private int mNamesResId, mIdsResId;

	// ValuesPicked
	private String mIdsPicked;
	/**
	 * given it a default value==NonePicked
	 */
	private String mPositionsPicked = NONE_PICKED_Str;
	// DisplayNames
	private String[] mNames, mIds;
	/**
	 * Set to true by each method named with Init before it does anything else; reported through
	 * isInit.
	 */
	private boolean mIsInit;
	/**
	 * Baseline text for change detection in afterTextChanged; also handed to
	 * OnEmptyCheckedListener as code.
	 */
	private String mTextInit;
	
	private boolean mIsChanged;
	
	/**
	 * When true, checkIsEmpty returns at once, so neither the empty listener nor the parent
	 * visibility is touched.
	 */
	private boolean mNotToCheckIsEmpty;
	private OnEmptyCheckedListener mOnEmptyCheckedListener;
	/**
	 * Ids value that counts as empty in checkIsEmpty even while a name is displayed.
	 */
	private String mIdForEmpty;
	private boolean mLinearLayoutLookNotCheckForVisible;
	private boolean mIsPrefixAdd;

	public TextViewLook(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public TextViewLook(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	private void init(Context context,AttributeSet attrs){
		setHint("");
		mIsPrefixAdd=true;
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.TextViewLook);
		int n = ta.getIndexCount();
		// The case labels are literal positions within the R.styleable.TextViewLook index array,
		// so they must stay in step with that array.
		for (int i = 0; i < n; i++) {
			int attr = ta.getIndex(i);
			switch (attr) {
			case 0:// 为空的条件值
				mIdForEmpty = ta.getString(attr);
				break;
			case 1:
				// Without a resolved resource, mIds stays null, isNamesAndIdsInit is false and
				// every id or name lookup is skipped.
				mIdsResId = ta.getResourceId(attr, NONE_RESOURCE_ID);
				if (mIdsResId != NONE_RESOURCE_ID)
					mIds = context.getResources().getStringArray(mIdsResId);
				break;
			case 2:// check 的值
				mIdsPicked = ta.getString(attr);
				break;
			case 3:
				mLinearLayoutLookNotCheckForVisible = ta.getBoolean(attr, false);
				break;
			case 4:
				mNamesResId = ta.getResourceId(attr, NONE_RESOURCE_ID);
				if (mNamesResId != NONE_RESOURCE_ID)
					mNames = context.getResources().getStringArray(mNamesResId);
				break;
			case 5:// 初始化的文本
				mTextInit = ta.getString(attr);
				break;
			case 6:
				mNotToCheckIsEmpty = ta.getBoolean(attr, false);
				break;
			case 7:
				mParam = ta.getString(attr);
				break;
			case 8:
				mIsPrefixAdd=ta.getBoolean(attr,true);
				break;
			}
		}
		ta.recycle();
		
		// set init vars
		setTextInitByIds(mIdsPicked,false);
		// Ids apply before names: when both XML values and both arrays exist, this names-based
		// call runs second and its ids, positions and text win. The false flags keep an XML ids
		// value in place when the arrays are missing.
		setIdsInitByNames(mTextInit,false);
		// Registered last, so the values from XML do not count as changes.
		addTextChangedListener(this);
	}

	/**
	 * 同时会：<br>checkIsEmpty();<br>according to args to callPickListener,
	 * callOnCheckedChangedListener;
	 * 
	 */
	public void setTextInit(String text) {
		mIsInit = true;
		// mTextInit is replaced before setTextWrap so the afterTextChanged run inside setText
		// measures against the new baseline.
		mTextInit = text;
		mIsChanged = false;
		 setTextWrap(text);
	}
	public void setTextInitByIdsToNegativeIfEmpty(String idsStr) {
		// Empty or null ids fall back to WL_NEGATIVE, so the negative entry is resolved instead of
		// the control being cleared.
		setTextInitByIds(TextUtils.isEmpty(idsStr) ? WL_NEGATIVE : idsStr,true);
	}
	public void setTextInitByIds(String checkedName) {
		setTextInitByIds( checkedName,true);
	}
	public void setCheckedInit(String checkedName) {
		setTextInitByIds(checkedName);
	}
	/**
	 * @param checkedName
	 * @param setIdsAndNamesIfEmpty 当为true的时候，如果checkedName为空，则清空ids、positions和文本
	 */
	public void setTextInitByIds(String checkedName,boolean setIdsAndNamesIfEmpty) {
		mIsInit = true;
		// Empty input clears ids, positions and text only when the flag is true; otherwise every
		// field keeps its value.
		if (TextUtils.isEmpty(checkedName))
		{
			if(setIdsAndNamesIfEmpty)
				setIdsAndNamesAndText("", "","");
			return;
		}
		// Without both arrays nothing is set, so the text and the listeners stay untouched.
		if (isNamesAndIdsInit()) {
			PickResultBean result = Constant.getNamesStrByIdsStr(mNames, mIds,
					checkedName);
			// mTextInit is not updated here, so afterTextChanged compares the resolved names with
			// the previous baseline.
			setIdsAndNamesAndText(checkedName, result.getPositionsPicked(), result.getNamesPicked());
		}
	}

	/**
	 * do not set mTextInit,mIsInit values;
	 * @param checkedName
	 */
	public void setTextByIds(String checkedName) {
		// Unlike setTextInitByIds, mIsInit is left as is and empty input always clears ids,
		// positions and text.
		if (TextUtils.isEmpty(checkedName))
		{
			setIdsAndNamesAndText("", "","");
			return;
		}
		if (isNamesAndIdsInit()) {
			PickResultBean result = Constant.getNamesStrByIdsStr(mNames, mIds,
					checkedName);
			setIdsAndNamesAndText(checkedName, result.getPositionsPicked(), result.getNamesPicked());
		}
	}

    private void setTextWrap(CharSequence text) {
		// Text is set first so the listeners' tag and isEmpty read the new value; listeners fire
		// before the empty check, whose result may hide the parent.
		setText(text);
		callPickedListener();
		checkIsEmpty();
	}

	private void setIdsInitByNames(String checkedNamesStr,boolean setValuesIfEmpty) {
		mIsInit = true;
		if (TextUtils.isEmpty(checkedNamesStr))
		{
			if(setValuesIfEmpty)
				setIdsAndNamesAndText("", "","");
			return;
		}
		if (isNamesAndIdsInit()) {
			// Reverse lookup: the names string is shown as given, and only ids and positions come
			// from the arrays.
			PickResultBean result = Constant.getIdsStrByNamesStr(mNames, mIds,
					checkedNamesStr);
            setIdsAndNamesAndText(result.getIdsPicked(), result.getPositionsPicked(), checkedNamesStr);
        }
	}

    public void setIdsByNames(String checkedNamesStr) {
        // Same as setIdsInitByNames with clearing enabled, except that mIsInit is not set.
        if (TextUtils.isEmpty(checkedNamesStr))
        {
            setIdsAndNamesAndText("", "","");
            return;
        }
        if (isNamesAndIdsInit()) {
            PickResultBean result = Constant.getIdsStrByNamesStr(mNames, mIds,
                    checkedNamesStr);
            setIdsAndNamesAndText(result.getIdsPicked(), result.getPositionsPicked(), checkedNamesStr);
        }
    }

    /**
	 * 控制“初始化的checkId"的条件
	 * 
	 * @return
	 */
	@Override
	public boolean isInit() {
		return mIsInit;
	}
	
	
	@Override
	public boolean isChanged() {
		return mIsChanged;
	}

	@Override
	public boolean isEmptyWrap() {
		return isEmpty();
	}
	// -----------------------------------------------------------compute
    public boolean isEmpty() {
		// Whitespace-only text counts as empty because getTextWrap trims.
		return TextUtils.isEmpty(getTextWrap());
	}

	
	
	public String getTextWrap() {
		return getText().toString().trim();
	}
	
	@Override 
    public void initAgainByValueOfItself() {
		// Makes the current trimmed text the new baseline, so isChanged reads false afterwards.
		setTextInit(getValueToCommit());
    }
	
	@Override
    public String getValueToCommit() {
		return getTextWrap();
	}
	@Override
    public String getIdsToCommit() {
		return getIdsPicked();
	}
	@Override
    public String[] getValues() {
		return mNames;
	}
	public String getIdsPicked() {
		return mIdsPicked;
	}
	
	public String getIdChecked() {
		return getIdsPicked();
	}
	
	public void setIdsPicked(String mIdsPicked) {
		this.mIdsPicked = mIdsPicked;
	}

	// ---------------------------get/set
	public boolean isNamesAndIdsResIdInit() {
		return mNamesResId != NONE_RESOURCE_ID
				&& mIdsResId != NONE_RESOURCE_ID;
	}

	public boolean isNamesAndIdsInit() {
		// Both arrays must be non-null and non-empty for any id or name lookup to run.
		return mNames != null && mNames.length > 0 && mIds != null
				&& mIds.length > 0;
	}

	public int getNamesResId() {
		return mNamesResId;
	}

	public void setNamesResId(int namesResId) {
		this.mNamesResId = namesResId;
		// The array is loaded at once; an unknown id makes getStringArray throw
		// Resources.NotFoundException.
		mNames = getResources().getStringArray(namesResId);
	}
	public String[] getNames() {
		return mNames;
	}
	public void setNames(String[] mNames) {
		this.mNames = mNames;
	}

	public int getIdsResId() {
		return mIdsResId;
	}

	/**
	 * @param mIdsResId
	 */
	public void setIdsResId(int mIdsResId) {
		this.mIdsResId = mIdsResId;
		mIds = getResources().getStringArray(mIdsResId);
	}

	@Override
    public String[] getIds() {
		return mIds;
	}

	@Override
	public String getParam() {
		return mParam;
	}

	private void setPositionsPicked(String positionsPicked) {
		this.mPositionsPicked = positionsPicked;
	}

	/**
	 * @return -1 while not a number
	 */
	public int getPositionsPickedSingle() {
		// Only a value StringUtil.isNumber accepts is parsed; the default NONE_PICKED_Str and
		// anything else rejected give NONE_PICKED.
		if (StringUtil.isNumber(mPositionsPicked))
			return Integer.valueOf(mPositionsPicked);
		else
			return NONE_PICKED;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}



	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Trimmed text is compared with mTextInit, with null and empty treated alike: baseline
		// null and text "" give false, baseline "A" and text "" give true, baseline "A" and text
		// "A" give false, baseline null and text "B" give true.
		String current = getTextWrap();
		boolean changed ;
		if (!TextUtils.isEmpty(current)) {
			changed = (!current.equals(mTextInit));
		} else if (TextUtils.isEmpty(mTextInit)) {
			changed = false;
		} else {
			changed = (!mTextInit.equals(current));
		}
		this.mIsChanged = changed;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}
	// -------------------------------- callListeners
	public void callPickedListener() {
		// Each notifier returns early when its listener is unset, so any subset of the three may
		// be registered.
		callSinglePickedListener();
		callMultiplePickedListener();
		callOnCheckedChangedListener();
	}
	/**
	 * 设置了 OnEmptyCheckedListener 时回调它，否则根据是否为空控制父布局的可视性
	 */
	private void checkIsEmpty() {
		if(mNotToCheckIsEmpty)
			return;
		// With mIdForEmpty "0" and picked ids "0", the control counts as empty even though its
		// text shows a name.
		boolean idForEmpty = TextUtils.isEmpty(mIdForEmpty) ? false
				: mIdForEmpty.equals(getIdsToCommit());
		boolean isEmptyChecked = isEmpty() || idForEmpty;
		// A registered listener replaces the parent visibility handling entirely.
		if (mOnEmptyCheckedListener != null) {
			mOnEmptyCheckedListener.onEmptyChecked(isEmptyChecked, mIdsPicked,
					mTextInit);
		} else {
			setVisiBilityWhileCheckingEmpty(isEmptyChecked);
		}
	}


	public boolean isPositive(){
		return WL_POSITIVE.equals(getIdsToCommit());
	}
	
	public boolean isNegative(){
		return WL_NEGATIVE.equals(getIdsToCommit());
	}

	/**
	 * @return
	 */
	public boolean isLinearLayoutLookNotCheckForVisible() {
		return mLinearLayoutLookNotCheckForVisible;
	}

	/**
	 * 所有控件都为空时返回true
	 *
	 */
	public static boolean isEmpty(TextViewLook... items) {
		// Called with no arguments, this returns true.
		for (TextViewLook item : items) {
			if (!item.isEmpty()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 对于有特殊需求的控件，visibility 的控制尤其有难度，因此，放权给需要处理特殊逻辑的控件
	 */
	public void setVisiBilityWhileCheckingEmpty(boolean isEmptyOrDice) {
		ViewGroup root = (ViewGroup) getParent();
		// A view not yet attached has no parent, so there is nothing to hide.
		if (root == null)
			return;
		// A LinearLayoutLook parent decides visibility from all its children; any other parent is
		// set to GONE when empty and VISIBLE otherwise.
		if (root instanceof LinearLayoutLook) {
			((LinearLayoutLook) root).setVisibilityByChildren(!isEmptyOrDice);
		} else
			root.setVisibility(isEmptyOrDice ? View.GONE : View.VISIBLE);
	}

	// -----------------------------------------------------------callListeners
	private void callSinglePickedListener() {// 类似：Spinner
		if (mOnSinglePickedListener == null)
			return;
		// A positions string that is not a single number, such as the default, becomes -1, the
		// NONE_PICKED value.
		int positionsPickedSingle = StringUtil.isNumber(mPositionsPicked) ? Integer
				.valueOf(mPositionsPicked) : -1;
		String tag = getTextWrap();

		// Call order is onPrePicked, onPicked when a position exists, at most one position
		// callback, then onAfterPicked; position 3 gives onPrePicked, onPicked, onPosition3Picked,
		// onAfterPicked.
		mOnSinglePickedListener.onPrePicked(mIds, mNames);
		if (positionsPickedSingle != NONE_PICKED) {
			mOnSinglePickedListener.onPicked(mIds, mNames, mIdsPicked,tag,
					positionsPickedSingle);
		}
		// Only -1 through 10 have a case; a position such as 11 gets no position-specific
		// callback.
		switch (positionsPickedSingle) {
		case -1:
			mOnSinglePickedListener.onNonePicked(mIds, mNames);
			break;
		case 0:
			mOnSinglePickedListener.onPosition0Picked(mIds, mNames, mIdsPicked,
					tag, positionsPickedSingle);
			break;
		case 1:
			mOnSinglePickedListener.onPosition1Picked(mIds, mNames, mIdsPicked,
					tag, positionsPickedSingle);
			break;
		case 2:
			mOnSinglePickedListener.onPosition2Picked(mIds, mNames, mIdsPicked,
					tag, positionsPickedSingle);
			break;
		case 3:
			mOnSinglePickedListener.onPosition3Picked(mIds, mNames, mIdsPicked,
					tag, positionsPickedSingle);
			break;
		case 4:
			mOnSinglePickedListener.onPosition4Picked(mIds, mNames, mIdsPicked,
					tag, positionsPickedSingle);
			break;
		case 5:
			mOnSinglePickedListener.onPosition5Picked(mIds, mNames, mIdsPicked,
					tag, positionsPickedSingle);
			break;
		case 6:
			mOnSinglePickedListener.onPosition6Picked(mIds, mNames, mIdsPicked,
					tag, positionsPickedSingle);
			break;
		case 7:
			mOnSinglePickedListener.onPosition7Picked(mIds, mNames, mIdsPicked,
					tag, positionsPickedSingle);
			break;
		case 8:
			mOnSinglePickedListener.onPosition8Picked(mIds, mNames, mIdsPicked,
					tag, positionsPickedSingle);
			break;
		case 9:
			mOnSinglePickedListener.onPosition9Picked(mIds, mNames, mIdsPicked,
					tag, positionsPickedSingle);
			break;
		case 10:
			mOnSinglePickedListener.onPosition10Picked(mIds, mNames,
					mIdsPicked, tag, positionsPickedSingle);
			break;
		}
		mOnSinglePickedListener.onAfterPicked(mIds, mNames);
	}

	private void callMultiplePickedListener() {// 类似：MultiSelect
		if (mOnMultiplePickedListener == null)
			return;
		mOnMultiplePickedListener.onPrePicked(mIds, mNames);
		String tag = getTextWrap();
		// Empty ids mean nothing was picked; otherwise the raw positions string is passed on
		// without parsing.
		if (TextUtils.isEmpty(mIdsPicked))
			mOnMultiplePickedListener.onNonePicked(mIds, mNames);
		else {
			mOnMultiplePickedListener.onPicked(mIds, mNames, mIdsPicked,
					tag, mPositionsPicked);
		}

		mOnMultiplePickedListener.onAfterPicked(mIds, mNames);
	}

	/**
	 * 这里是 WL ，但是一般控件的选择。请用的 setTextInitByIds()
	 */
	private void callOnCheckedChangedListener() {// 类似yes no,Boolean
		if (mWlListener == null)
			return;
		// checkId comes from the positions string and indexes mIds; a value outside the array
		// leaves id null.
		int checkId = -1;
		if (StringUtil.isNumber(mPositionsPicked))
			checkId = Integer.valueOf(mPositionsPicked);

		// onCheckedChanged is always called last, after the positive, negative or none branch.
		// Without an ids array the id stays null as well.
		mWlListener.onPreSelected();
		String id = null;
		if (mIds != null && checkId >= 0 && checkId < mIds.length)
			id = mIds[checkId];
		// With mIds {"0","1"}, position 1 gives id "1" and onPositiveSelected(1, "1"); position 0
		// gives onNegativeOrNoneSelected and then onNegativeSelected.
		if (WL_POSITIVE.equals(id))
			mWlListener.onPositiveSelected(checkId, id);
		else {
			mWlListener.onNegativeOrNoneSelected(checkId, id);
			if (WL_NEGATIVE.equals(id))
				mWlListener.onNegativeSelected(checkId, id);
			else
				mWlListener.onNoneSelected();
		}

		mWlListener.onCheckedChanged(checkId, id);
	}

    private void setIdsAndNamesAndText(String idsPicked, int positionsPicked,
			String namesPicked) {
		// The position is stored as its decimal string, e.g. 2 becomes "2", so the single-pick
		// parser can read it back.
		setIdsAndNamesAndText(idsPicked, String.valueOf(positionsPicked), namesPicked);
	}
	
	private void setIdsAndNamesAndText(String idsPicked, String positionsPicked,
			String namesPicked) {
		// Ids and positions must be stored before setTextWrap, because it fires the listeners and
		// the empty check, which read these fields.
		setIdsPicked(idsPicked);
		setPositionsPicked(positionsPicked);
		setTextWrap(namesPicked);
	}

	public void setTextAndIdsWhilePickItem(PickItemBean itemToPick ) {
		setIdsAndNamesAndText(itemToPick.getId(), itemToPick.getPosition(), itemToPick.getName());
    }
	
	public void setTextAndIdsWhilePickItem(List<PickItemBean> itemsToPick ) {
		// The items are combined by PickItem with "|" passed as the separator, and the joined
		// result is stored.
		PickResultBean result = PickItem.getIdsAndNamesAndPositionByList(itemsToPick, "|");
		setIdsAndNamesAndText(result.getIdsPicked(),result.getPositionsPicked(),result.getNamesPicked());
    }
	
	private OnSinglePickedListener mOnSinglePickedListener;

	public void setOnSinglePickedListener(
			OnSinglePickedListener mOnSinglePickedListener) {
		this.mOnSinglePickedListener = mOnSinglePickedListener;
	}

	private OnMultiplePickedListener mOnMultiplePickedListener;

	public void setOnMultiplePickedListener(
			OnMultiplePickedListener mOnMultiplePickedListener) {
		this.mOnMultiplePickedListener = mOnMultiplePickedListener;
	}

	private WlListener mWlListener;

	public void setOnCheckedChangedListener(WlListener onCheckedChangedListener) {
		// Setting a listener does not fire it; the next call that sets the text does.
		this.mWlListener = onCheckedChangedListener;
	}

	public void setOnEmptyCheckedListener(
			OnEmptyCheckedListener onEmptyCheckedListener) {
		this.mOnEmptyCheckedListener = onEmptyCheckedListener;
	}

	@Override
	public String getHintOfDiffer() {
		return null;
	}

	public void setIds(String[] ids) {
	}
}
