/*
 * Turns the app-compat edit text into a form field that tracks whether its trimmed text differs
 * from a recorded initial value, maps between a names array and an ids array for pick lists, and
 * shows small tips under its right edge. Programmatic text goes through setTextWrap, which also
 * notifies any single- or multiple-pick listener. setTextInit does the same while this view's own
 * watcher is detached, so afterTextChanged compares only later edits with mTextInit. Pick and time
 * dialogs write their results back through setIdsAndNamesAndText, which stores ids and positions
 * before the text. Time fields can also be checked in order against their neighbours in
 * TimeCompareBean lists, and the results are written back onto those beans.
 */
package com.ixmetra.saturn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ArrowKeyMovementMethod;
import android.text.method.BaseKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.chest.OnMultiplePickedListener;
import com.ixmetra.saturn.chest.OnSinglePickedListener;
import com.ixmetra.saturn.chest.entity.PickResultBean;
import com.ixmetra.saturn.chest.entity.TimeCompareBean;
import com.ixmetra.saturn.db.Constant;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.dialog.PickItem;
import com.ixmetra.saturn.dialog.PickItemBean;
import com.ixmetra.saturn.dialog.PickItemDialog;
import com.ixmetra.saturn.dialog.PickTime;
import com.ixmetra.saturn.dialog.PickTimeDialog;
import com.ixmetra.saturn.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 能自己判断是否修改的ET
 * 增加获取Id功能
 */
public class EditTextDiffer extends AppCompatEditText implements Differ, TextWatcher {

    /**
     * Fallback value for getResourceId; when a names or ids attribute yields this value, the
     * matching array is not loaded and stays null.
     */
    private static final int NONE_RESOURCE_ID = 756;
    /**
     * Position reported when mPositionsPicked does not parse as a number; it is also the switch
     * case that fires onNonePicked.
     */
    public static final int NONE_PICKED = -1;
    /**
     * Starting value of mPositionsPicked; it is not numeric, so it reads as NONE_PICKED until a
     * pick or an id/name lookup stores positions.
     */
    public static final String NONE_PICKED_Str = "NONE_PICKED_Str";
    private static final String TAG = "EditTextDiffer";

    //文本是否被修改
    private boolean mIsChanged;
    /**
     * Optional listeners; callPickedListener notifies both every time text is set through
     * setTextWrap.
     */
    private OnSinglePickedListener mOnSinglePickedListener;
    private OnMultiplePickedListener mOnMultiplePickedListener;

    /**
     * Label used in time-order tips and toasts; getPromptOfTimeError falls back to the hint when
     * it is empty.
     */
    private String mPromptOfTimeError;
    /**
     * Tip text sizes in pixels, later passed to setTextSize with COMPLEX_UNIT_PX;
     * PreferencesWrapper supplies defaults and XML attributes override them.
     */
    private float mTextSizeOfPromptError;
    private float mTextSizeOfPromptMaxWords;
    //自定义属性
    private int mNamesResId;
    private int mIdsResId;
    private String mTextInit;
    private String mParam;
    /**
     * Picked ids kept as one string; a multiple pick stores the combined string produced by
     * PickItem.
     */
    private String mIdsPicked;
    private String mPositionsPicked = NONE_PICKED_Str;
    private String mRegExp;
    private String mRegExpPrompt;
    /**
     * Display names and ids, loaded from string-array resources or setters; both must be non-null
     * and non-empty before any id/name lookup runs.
     */
    private String[] mNames;
    private String[] mIds;

    /**
     * Character limit; a value at or below NONE_MAX_WORDS installs neither the length filter nor
     * the counter.
     */
    private int mMaxWords;
    /**
     * Last full time string given to showTime, kept so showTime(boolean) can redisplay it with or
     * without its time part.
     */
    private String mTimeWithHMS;
    /**
     * Set by showTime; it picks the pattern getDatePick parses with and makes compareTime skip
     * this field.
     */
    private boolean mIsWithoutHMS;

    //是否特别指定位置，默认为true;如果为false，则采用文本布局
    private boolean mIsGravitySpecial = true;
    /**
     * Color resource id of the tip currently shown, so an existing tip is recolored only when the
     * id changes.
     */
    private int mTextColorOfTip;
    /**
     * Tag placed on the FrameLayout that showTips creates; isTipGenerated looks for it on the
     * parent.
     */
    private static final String KEY_TIPS_ADD = "TIPS_ADD";
    private static final int NONE_MAX_WORDS = 0;

    //todo:测定这个值用途
    String mBefore = "";

    /**
     * Both constructors hand the AttributeSet to init, which reads the custom attributes from it.
     */
    public EditTextDiffer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public EditTextDiffer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // Registered before anything sets text; setTextInit detaches and re-attaches it around
        // each baseline change.
        addTextChangedListener(this);

        // A non-focusable field gets no movement method and no key listener, so it displays text
        // but cannot be edited or navigated; setEditableWarp can restore both.
        if (!isFocusable()) {
            setMovementMethod(null);
            setKeyListener(null);
        }
        // Preference defaults are read first so the size attributes in the loop below can override
        // them.
        mTextSizeOfPromptError = PreferencesWrapper.getTextsizeOfPromptErrorDefault();
        mTextSizeOfPromptMaxWords = PreferencesWrapper.getTextsizeOfPromptMaxWordsDefault();

        //AttributeSet
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditTextDiffer);
        // Only attributes actually set in XML are visited, so a field keeps its default whenever
        // its attribute is absent.
        int attrsSize = a.getIndexCount();
        int attrIndex;
        for (int i = 0; i < attrsSize; i++) {
            attrIndex = a.getIndex(i);
            switch (attrIndex) {
                case R.styleable.EditTextDiffer_gravitySpecial://重力的方向（居右、还是居左）
                    mIsGravitySpecial = a.getBoolean(attrIndex, true);
                    break;

                case R.styleable.EditTextDiffer_idsResId://id
                    // Arrays are loaded right away so the id/name resolution at the end of init
                    // can use them.
                    mIdsResId = a.getResourceId(attrIndex, NONE_RESOURCE_ID);
                    if (mIdsResId != NONE_RESOURCE_ID) {
                        mIds = context.getResources().getStringArray(mIdsResId);
                    }
                    break;

                // Styleable index 2 is matched as a literal number; its string becomes the
                // initially picked ids.
                case 2://已选id
                    mIdsPicked = a.getString(attrIndex);
                    break;

                case R.styleable.EditTextDiffer_maxWords://最大字数
                    // The limit is only acted on by initMaxWord after the loop.
                    mMaxWords = a.getInt(attrIndex, -1);
                    break;

                case R.styleable.EditTextDiffer_namesResId://名称
                    mNamesResId = a.getResourceId(attrIndex, NONE_RESOURCE_ID);
                    if (mNamesResId != NONE_RESOURCE_ID) {
                        mNames = context.getResources().getStringArray(mNamesResId);
                    }
                    break;

                case R.styleable.EditTextDiffer_textInit://初始值，指字符串
                    mTextInit = a.getString(attrIndex);
                    break;

                case R.styleable.EditTextDiffer_param://参数
                    mParam = a.getString(attrIndex);
                    break;

                case R.styleable.EditTextDiffer_promptOfTimeError://时间开始与结束前后逻辑比较错误
                    mPromptOfTimeError = a.getString(attrIndex);
                    break;

                case R.styleable.EditTextDiffer_regExp://正则表达
                    mRegExp = a.getString(attrIndex);
                    break;

                case R.styleable.EditTextDiffer_regExp_prompt://正则错误提示
                    mRegExpPrompt = a.getString(attrIndex);
                    break;

                case R.styleable.EditTextDiffer_textSizeOfPromptMaxWords://提示最大数大小
                    // getDimensionPixelSize converts the dimension to whole pixels, falling back
                    // to 11 here and 9 for the error size.
                    mTextSizeOfPromptMaxWords = a.getDimensionPixelSize(attrIndex, 11);
                    break;

                case R.styleable.EditTextDiffer_textSizeOfPromptError://提示错误信息大小
                    mTextSizeOfPromptError = a.getDimensionPixelSize(attrIndex, 9);
                    break;
                default:
                    break;
            }
        }
        // The TypedArray goes back to the framework here, so no attribute may be read after this
        // call.
        a.recycle();
        // The counter watcher is added before the initial text is applied; while the view has no
        // parent the counter is not shown, and it shows from the next text change.
        initMaxWord();

        // Ids resolve first: with picked ids and both arrays present, their names become the
        // baseline text and mTextInit. Then mTextInit is mapped back to ids and positions. With
        // isInit false, an empty value leaves state untouched instead of clearing it.
        setTextInitByIds(mIdsPicked, false);
        setIdsInitByNames(mTextInit, false);
    }

    private void initMaxWord() {
        // For example, a limit of 20 installs a 20-character LengthFilter and a watcher that
        // writes the counter tip after each change.
        if (mMaxWords > NONE_MAX_WORDS) {

            // setFilters replaces any filters set from XML rather than adding to them.
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxWords)});

            addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The counter counts trimmed text while the filter limits raw characters: with
                    // a limit of 20 and text "ab ", the tip reads "2/20" followed by padding
                    // spaces.
                    int length = getTextWrap().length();
                    int max = mMaxWords;
                    showTipsMaxWord(length + "/" + max + "    ");
                }
            });
        }
    }

    public void setEditableWarp(boolean isClick) {
        // false makes the field read-only, like a non-focusable one; true restores arrow-key
        // movement and a key listener.
        if (!isClick) {
            setMovementMethod(null);
            setKeyListener(null);
        }else {
            setMovementMethod(new ArrowKeyMovementMethod());
            // Input type 0 is InputType.TYPE_NULL, so the soft keyboard gets no text input type,
            // while BaseKeyListener still handles key events such as delete.
            BaseKeyListener baseKeyListener = new BaseKeyListener() {
                @Override
                public int getInputType() {
                    return 0;
                }
            };
            setKeyListener(baseKeyListener);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Runs after each draw only when gravitySpecial is on: one line of text is right-aligned,
        // and anything else, including zero lines before the first layout, is left-aligned; the
        // new gravity applies from the next layout.
        if (mIsGravitySpecial) {
            if (getLineCount() == 1) {
                setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            } else {
                setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
        }
    }

    /**
     * @param text 设置的文本
     * @param isInit 是否是初始值
     */
    public void setTextInit(String text, boolean isInit) {
        // true records the text as the new baseline; false sets it as an ordinary edit that
        // afterTextChanged compares with the baseline.
        if (isInit) {
            setTextInit(text);
        } else {
            setTextWrap(text);
        }
    }

    public void setTextInit(String text) {
        //设置初始值时不触发修改判断
        removeTextChangedListener(this);
        // The baseline is stored before setText runs so both match, and the flag is cleared;
        // setTextWrap still fires the pick listeners.
        mTextInit = text;
        mIsChanged = false;

        setTextWrap(text);
        addTextChangedListener(this);
    }

    public void setTextInitByIds(String ids) {
        // Treats the ids as an initial value; empty ids clear ids, positions and text as a new
        // baseline.
        setTextInitByIds(ids, true);
    }

    public void setTextInitByIds(String ids, boolean isInit) {
        // The isInit flag matters only for empty ids; non-empty ids always set their names as the
        // baseline text. Without loaded arrays, nothing changes.
        if (TextUtils.isEmpty(ids)) {
            if (isInit) {
                setIdsAndNamesAndText("", "", "", true);
            }
            return;
        }

        if (isNamesAndIdsInit()) {
            PickResultBean pr = Constant.getNamesStrByIdsStr(mNames, mIds, ids);
            setIdsAndNamesAndText(ids, pr.getPositionsPicked(), pr.getNamesPicked(), true);
        }
    }

    public void setTextByIds(String ids) {
        // Unlike setTextInitByIds, the result counts as an edit, so isChanged becomes true when
        // the names differ from mTextInit.
        if (TextUtils.isEmpty(ids)) {
            setIdsAndNamesAndText("", "", "");
            return;
        }

        if (isNamesAndIdsInit()) {
            PickResultBean pr = Constant.getNamesStrByIdsStr(mNames, mIds, ids);
            setIdsAndNamesAndText(ids, pr.getPositionsPicked(), pr.getNamesPicked());
        }
    }

    private void setIdsInitByNames(String names, boolean isInit) {
        // Mirror of setTextInitByIds: the names stay as the text, and the ids and positions come
        // from the lookup.
        if (TextUtils.isEmpty(names)) {
            if (isInit) {
               setIdsAndNamesAndText("", "", "", true);
            }
            return;
        }

        if (isNamesAndIdsInit()) {
            PickResultBean pr = Constant.getIdsStrByNamesStr(mNames, mIds, names);
            setIdsAndNamesAndText(pr.getIdsPicked(), pr.getPositionsPicked(), names, true);
        }
    }

    /**
     * 根据名字设置id
     *
     * @param names 名字列表
     */
    public void setIdsByNames(String names) {

        // Edit counterpart of setIdsInitByNames; empty names clear ids, positions and text without
        // touching the baseline.
        if (TextUtils.isEmpty(names)) {
            setIdsAndNamesAndText("", "", "");
            return;
        }

        if (isNamesAndIdsInit()) {

            PickResultBean pr = Constant.getIdsStrByNamesStr(mNames, mIds, names);
            setIdsAndNamesAndText(pr.getIdsPicked(), pr.getPositionsPicked(), names);
        }
    }

    /**
     * All programmatic text changes go through here, so the pick listeners see the new text
     * together with the ids and positions already stored.
     */
    private void setTextWrap(CharSequence text) {
        setText(text);
        callPickedListener();
    }

    @Override
    public boolean isChanged() {
        return mIsChanged;
    }

    @Override
    public boolean isEmptyWrap() {
        return isEmpty();
    }

    private boolean isEmpty() {
        // Works on trimmed text, so text made only of whitespace counts as empty.
        return TextUtils.isEmpty(getTextWrap());
    }

    /**
     * 按正则判断文本是否错误，并显示或隐藏提示
     *
     * @return 是否错误
     */
    public boolean isErrorByRegexp() {

        boolean ifError;
        String text = getTextWrap();

        // Pattern.matches needs the whole text to match: with the expression \d+, the text "12a"
        // is an error and "12" is not. Empty text or no expression always passes.
        if (!TextUtils.isEmpty(mRegExp) && !TextUtils.isEmpty(text)) {
            ifError = !Pattern.matches(mRegExp, text);
            if (ifError) {
                String tip = TextUtils.isEmpty(mRegExpPrompt) ? "格式错误" : mRegExpPrompt;
                showTipsError(tip);
            } else {
                // The counter and error tips share one wrapper, so hiding here also removes a
                // max-words counter until the next edit shows it again.
                hideTip();
            }
        } else {
            hideTip();
            ifError = false;
        }

        return ifError;
    }

    public String getTextWrap() {
        // Trimmed copy of the text; every check and commit value uses it.
        return getText().toString().trim();
    }

    /**
     * 重置初始值
     */
    @Override
    public void initAgainByValueOfItself() {
        // Makes the current trimmed text the new baseline and clears isChanged.
        setTextInit(getTextWrap());
    }

    /**
     * 获取有效的提交值
     * 子类根据规则重写
     *
     * @return 有效值
     */
    @Override
    public String getValueToCommit() {
        return getTextWrap();
    }

    /**
     * 获取有效的提交值
     * 子类根据规则重写
     *
     * @return 有效值
     */
    @Override
    public String getIdsToCommit() {
        String ids = getIdsPicked();
        // Turns a null or empty picked-ids value into an empty string.
        return TextUtils.isEmpty(ids) ? "" : ids;
    }

    public void setIds(String[] ids) {
    }

    /**
     * 获取名字
     */
    @Override
    public String[] getValues() {
        return mNames;
    }

    public String getIdsPicked() {
        return mIdsPicked;
    }

    public void setIdsPicked(String idsPicked) {
        mIdsPicked = idsPicked;
    }

    public boolean isNamesAndIdsResIdInit() {
        // Compares only the stored resource ids with NONE_RESOURCE_ID; isNamesAndIdsInit is the
        // check that the arrays themselves are present.
        return mNamesResId != NONE_RESOURCE_ID && mIdsResId != NONE_RESOURCE_ID;
    }

    public boolean isNamesAndIdsInit() {
        // Lookups run only when both arrays are non-null and non-empty.
        return mNames != null && mNames.length > 0 && mIds != null && mIds.length > 0;
    }

    public int getNamesResId() {
        return mNamesResId;
    }

    public void setNamesResId(int mNamesResId) {
        this.mNamesResId = mNamesResId;
        // The array is loaded immediately; getStringArray throws Resources.NotFoundException for
        // an id that does not name a string array.
        mNames = getResources().getStringArray(mNamesResId);
    }

    public String[] getNames() {
        return mNames;
    }

    public void setNames(String[] names) {
        this.mNames = names;
    }

    public int getIdsResId() {
        return mIdsResId;
    }

    public void setIdsResId(int mIdsResId) {
        this.mIdsResId = mIdsResId;
        mIds = getResources().getStringArray(mIdsResId);
    }

    @Override
    public String[] getIds() {
        return mIds;
    }

    /**
     * 是否为初始值，此处固定返回false
     */
    @Override
    public boolean isInit() {
        return false;
    }


    /**
     * 参数（自定义属性）
     */
    @Override
    public String getParam() {
        return mParam;
    }

    /**
     * 获取标示值
     */
    @Override
    public String getHintOfDiffer() {
        CharSequence hint = getHint();
        // Returns null when the field has no hint.
        return hint == null ? null : hint.toString();
    }

    private void setPositionsPicked(String positionsPicked) {
        // Positions are only written through setIdsAndNamesAndText, together with the ids.
        mPositionsPicked = positionsPicked;
    }

    public int getPositionsPickedSingle() {
        // For example, "3" gives 3, while the starting sentinel string, or anything else
        // StringUtil.isNumber rejects, gives NONE_PICKED.
        boolean ifNumber = StringUtil.isNumber(mPositionsPicked);
        return ifNumber ? Integer.valueOf(mPositionsPicked) : NONE_PICKED;
    }

    public String getPositionsPicked() {
        return mPositionsPicked;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = getTextWrap();
        if (!TextUtils.isEmpty(mRegExp) && !TextUtils.isEmpty(text)) {
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Keeps the full, untrimmed text from before the edit.
        mBefore = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Compares trimmed text with mTextInit. Baseline "abc" with text "abc " is unchanged.
        // Empty text against a null or empty baseline is unchanged. Empty text against baseline
        // "a" is changed.
        boolean ifChanged = false;
        String text = getTextWrap();

        if (!TextUtils.isEmpty(text)) {
            ifChanged = !text.equals(mTextInit);
        }else if(!TextUtils.isEmpty(mTextInit)) {
            ifChanged = !mTextInit.equals(text);
        }

        if (ifChanged) {
            Log.d(TAG, "afterTextChanged:mTextInit= " + mTextInit + ",text=" + text);
        }
        // Overwritten on every edit, so typing the baseline text back clears the flag.
        mIsChanged = ifChanged;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    public void callPickedListener() {
        // The single-pick listener always runs before the multiple-pick one.
        callSinglePickedListener();
        callMultiplePickedListener();
    }

    private void callSinglePickedListener() {
        if (mOnSinglePickedListener == null) {
            return;
        }

        int positionsPicked;
        boolean ifNumber = StringUtil.isNumber(mPositionsPicked);
        positionsPicked = ifNumber ? Integer.valueOf(mPositionsPicked) : NONE_PICKED;

        String text = getTextWrap();
        // Call order: onPrePicked, then onPicked for any valid position, then one
        // position-specific callback, and finally onAfterPicked.
        mOnSinglePickedListener.onPrePicked(mIds, mNames);
        if (positionsPicked != NONE_PICKED) {
            mOnSinglePickedListener.onPicked(mIds, mNames, mIdsPicked, text, positionsPicked);
        }
        // Only positions 0 to 10 have their own callback. A position of 12 still gets onPicked but
        // no position callback, and NONE_PICKED gets only onNonePicked between the pre and after
        // calls.
        switch (positionsPicked) {
            case NONE_PICKED:
                mOnSinglePickedListener.onNonePicked(mIds, mNames);
                break;

            case 0:
                mOnSinglePickedListener.onPosition0Picked(mIds, mNames, mIdsPicked, text, positionsPicked);
                break;

            case 1:
                mOnSinglePickedListener.onPosition1Picked(mIds, mNames, mIdsPicked, text, positionsPicked);
                break;

            case 2:
                mOnSinglePickedListener.onPosition2Picked(mIds, mNames, mIdsPicked, text, positionsPicked);
                break;

            case 3:
                mOnSinglePickedListener.onPosition3Picked(mIds, mNames, mIdsPicked, text, positionsPicked);
                break;

            case 4:
                mOnSinglePickedListener.onPosition4Picked(mIds, mNames, mIdsPicked, text, positionsPicked);
                break;

            case 5:
                mOnSinglePickedListener.onPosition5Picked(mIds, mNames, mIdsPicked, text, positionsPicked);
                break;

            case 6:
                mOnSinglePickedListener.onPosition6Picked(mIds, mNames, mIdsPicked, text, positionsPicked);
                break;

            case 7:
                mOnSinglePickedListener.onPosition7Picked(mIds, mNames, mIdsPicked, text, positionsPicked);
                break;

            case 8:
                mOnSinglePickedListener.onPosition8Picked(mIds, mNames, mIdsPicked, text, positionsPicked);
                break;

            case 9:
                mOnSinglePickedListener.onPosition9Picked(mIds, mNames, mIdsPicked, text, positionsPicked);
                break;

            case 10:
                mOnSinglePickedListener.onPosition10Picked(mIds, mNames, mIdsPicked, text, positionsPicked);
                break;
            default:
                break;
        }
        mOnSinglePickedListener.onAfterPicked(mIds, mNames);
    }

    private void callMultiplePickedListener() {
        if (mOnMultiplePickedListener == null) {
            return;
        }
        mOnMultiplePickedListener.onPrePicked(mIds, mNames);
        String text = getTextWrap();
        // Decides on mIdsPicked, not on positions: empty ids give onNonePicked, otherwise onPicked
        // receives the raw positions string.
        if (TextUtils.isEmpty(mIdsPicked)) {
            mOnMultiplePickedListener.onNonePicked(mIds, mNames);
        }else {
            mOnMultiplePickedListener.onPicked(mIds, mNames, mIdsPicked, text, mPositionsPicked);
        }
        mOnMultiplePickedListener.onAfterPicked(mIds, mNames);
    }

    private void setIdsAndNamesAndText(String ids, int positionsPicked, String names) {
        // The position index is stored as its decimal string so getPositionsPickedSingle can parse
        // it back.
        setIdsAndNamesAndText(ids, String.valueOf(positionsPicked), names);
    }

    private void setIdsAndNamesAndText(String ids, String positionsPicked, String names) {
        setIdsAndNamesAndText(ids, positionsPicked, names, false);
    }

    private void setIdsAndNamesAndText(String ids, String positionsPicked, String names, boolean isInit) {
        // Ids and positions must be stored before the text is set, because setting the text fires
        // the pick listeners, which read them.
        setIdsPicked(ids);
        setPositionsPicked(positionsPicked);
        if (isInit) {
            setTextInit(names);
        } else {
            setTextWrap(names);
        }
    }

    public void setTextAndIdsWhilePickItem(PickItemBean itemBean) {
        setIdsAndNamesAndText(itemBean.getId(), itemBean.getPosition(), itemBean.getName());
    }

    public void setTextAndIdsWhilePickItem(List<PickItemBean> pickItems) {
        // Merges the picked items into one PickResultBean, passing "|" as the separator.
        PickResultBean pr = PickItem.getIdsAndNamesAndPositionByList(pickItems, "|");

        setIdsAndNamesAndText(pr.getIdsPicked(),
                pr.getPositionsPicked(),
                pr.getNamesPicked());
    }

    /**
     * 设置单选监听
     */
    public void setOnSinglePickedListener(OnSinglePickedListener onSinglePickedListener) {
        mOnSinglePickedListener = onSinglePickedListener;
    }

    /**
     * 设置多选监听
     */
    public void setOnMultiplePickedListener(OnMultiplePickedListener onMultiplePickedListener) {
        mOnMultiplePickedListener = onMultiplePickedListener;
    }


    public void callPickItem() {
        // The dialog title defaults to the hint.
        String titlePicked = getHintOfDiffer();
        callPickItem(titlePicked);
    }

    public void callPickItem(String titlePicked) {
        // The builder receives this field itself; the callback writes a single or multiple result
        // back as an ordinary edit, so isChanged reflects it.
        PickItem.Builder().setTitle(titlePicked).setItemNamesAndIdsResIdAndNamesPicked(this)
                .setOnPickItemListener(new PickItemDialog.OnPickItemListener() {
                    @Override
                    public void onPickItem(List<PickItemBean> items, boolean single, List<PickItemBean> pickedItems,
                            PickItemBean pickedItem) {

                        if (single) {
                            setTextAndIdsWhilePickItem(pickedItem);
                        } else {
                            setTextAndIdsWhilePickItem(pickedItems);
                        }
                    }
                }).show(getContext());
    }

    /**
     * A given listener replaces showTime and must display the value itself; either way, every
     * TimeCompareBean list passed in is checked after the pick.
     */
    public void callPickTime(boolean isWithoutHMS, final PickTimeDialog.OnPickTimeListener onPickTimeListener,
            final List<TimeCompareBean>... list) {

        String titlePicked = getHintOfDiffer();
        callPickTime(titlePicked, isWithoutHMS, new PickTimeDialog.OnPickTimeListener() {
            @Override
            public void onPickItem(String date, int year, int month, int dayOfMonth, int hourOfDay, int minute,
                    int second) {
                PickTimeDialog.OnPickTimeListener listener = onPickTimeListener;
                if (listener != null) {
                    listener.onPickItem(date, year, month, dayOfMonth, hourOfDay, minute, second);
                } else {
                    showTime(date);
                }
                toCompareTime(list);
            }
        });
    }

    protected void toCompareTime(final List<TimeCompareBean>[] list) {
        // For each list, this field is first checked against its nearest neighbours; then entries
        // already flagged as errors are checked again, so a pick that fixes the order also clears
        // their flags.
        for (List<TimeCompareBean> timeCompareBeen : list) {
            compareTime(timeCompareBeen);
            compareTimeByFirstToEnd(timeCompareBeen, true);
        }
    }

    public void callPickTime(final List<TimeCompareBean>... list) {

        String titlePicked = getHintOfDiffer();

        // Picks a full date and time, shows it as picked, then runs the order checks.
        callPickTime(titlePicked, false, new PickTimeDialog.OnPickTimeListener() {
            @Override
            public void onPickItem(String date, int year, int month, int dayOfMonth, int hourOfDay, int minute,
                    int second) {
                showTime(date);
                toCompareTime(list);
            }
        });
    }

    public void callPickTime() {
        String titlePicked = getHintOfDiffer();
        callPickTime(titlePicked);
    }

    public void callPickTime(String titlePicked) {
        callPickTime(titlePicked, false, null);
    }

    public void callPickTime(String titlePicked, boolean isWithoutHMS,
            PickTimeDialog.OnPickTimeListener onPickTimeListener) {

        // Without a listener, the picked string is shown as is, including its time part.
        if (onPickTimeListener == null) {
            onPickTimeListener = new PickTimeDialog.OnPickTimeListener() {
                @Override
                public void onPickItem(String date, int year, int month, int dayOfMonth, int hourOfDay, int minute,
                        int second) {
                    showTime(date);
                }
            };
        }

        PickTime.Builder().setTitle(titlePicked).setTimeStr(this).setWithoutHMS(isWithoutHMS)
                .setOnPickTimeListener(onPickTimeListener).show(getContext());
    }

    public void showTime(String mTimeWithHMS) {
        showTime(mTimeWithHMS, false);
    }

    public void showTime(String mTimeWithHMS, boolean isWithoutHMS) {

        // An empty value changes nothing: neither the mode nor the stored time.
        if (TextUtils.isEmpty(mTimeWithHMS)) {
            return;
        }
        mIsWithoutHMS = isWithoutHMS;
        // Date-only mode: the value must parse as yyyy-MM-dd HH:mm:ss, and only its yyyy-MM-dd
        // part is shown while the full string is kept. On a parse failure, the text and stored
        // time stay as they were, but the mode flag above has already been set.
        if (isWithoutHMS) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String format;
            try {
                Date date = sdf.parse(mTimeWithHMS);
                this.mTimeWithHMS = mTimeWithHMS;
                sdf = new SimpleDateFormat("yyyy-MM-dd");
                format = sdf.format(date);

                setTextWrap(format);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            this.mTimeWithHMS = mTimeWithHMS;
            setTextWrap(mTimeWithHMS);
        }
    }

    public void showTime(boolean isWithoutHMS) {
        // Redisplays the last stored full time in the chosen mode.
        showTime(mTimeWithHMS, isWithoutHMS);
    }

    public boolean isWithoutHMS() {
        return mIsWithoutHMS;
    }

    public String getPromptOfTimeError() {
        // Falls back to the hint when no time-error prompt was configured.
        return TextUtils.isEmpty(mPromptOfTimeError) ? getHintOfDiffer() : mPromptOfTimeError;
    }

    public void showTipsError(String tips) {
        // Errors use red and the error size; the counter uses the hint color and the max-words
        // size.
        showTips(tips, R.color.red, mTextSizeOfPromptError);
    }

    public void showTipsMaxWord(String tips) {
        showTips(tips, R.color.edittext_hint, mTextSizeOfPromptMaxWords);
    }

    /**
     * Shows a tip under the right edge of this field. The first call wraps this view in a new
     * FrameLayout that takes over this view's slot and layout params in the parent, and marks it
     * with KEY_TIPS_ADD. Later calls only update the text of the wrapper's second child. Without a
     * parent yet (text set in the constructor) no tip is shown.
     */
    public void showTips(String tips, int colorId, float textSize) {

        ViewGroup vgParent = (ViewGroup) getParent();
        if (vgParent == null) {
            return;
        }
        // An existing wrapper is reused: child 0 is this field and child 1 is the tip TextView.
        if (isTipGenerated(vgParent)) {
            int childCount = vgParent.getChildCount();
            if (childCount > 1) {
                View child = vgParent.getChildAt(1);
                if (child instanceof TextView) {
                    // Compares resource ids, so the color lookup runs only when switching, for
                    // example from the counter's hint color to red.
                    if(mTextColorOfTip != colorId) {
                        ((TextView)child).setTextColor(getResources().getColor(colorId));
                    }
                    ((TextView) child).setText(tips);
                }
            }
            mTextColorOfTip = colorId;
            return;
        }

        //用FrameLayout包住自己，再在右下角加提示文本
        FrameLayout frameLayout = new FrameLayout(getContext());
        // The wrapper takes over this field's layout params and index, so the parent lays it out
        // where the field was; the field then fills the wrapper's width.
        frameLayout.setLayoutParams(getLayoutParams());
        int oldIndex = vgParent.indexOfChild(this);
        // The field must leave its parent before it is added to the wrapper, since addView rejects
        // a child that already has a parent.
        vgParent.removeViewAt(oldIndex);
        setLayoutParams(new FrameLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT));
        frameLayout.addView(this);
        vgParent.addView(frameLayout, oldIndex);

        TextView textView = new TextView(getContext());
        // Single line with a marquee that repeats without limit (-1); the marquee only scrolls
        // while the view is selected, hence setSelected below.
        textView.setLines(1);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setMarqueeRepeatLimit(-1);
        textView.setTextColor(getResources().getColor(colorId));
        textView.setSelected(true);
        // The size is already in pixels, so no further scaling applies.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.getPaint().setFakeBoldText(true);//设置加粗

        textView.setText(tips);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        textView.setLayoutParams(layoutParams);

        frameLayout.addView(textView);
        // The tag is set last; later calls find it and update the tip instead of wrapping again.
        frameLayout.setTag(KEY_TIPS_ADD);
        mTextColorOfTip = colorId;
    }

    private void hideTip() {
        ViewGroup vgParent = (ViewGroup) getParent();

        // Undoes showTips: the field (child 0) gets the wrapper's layout params back and takes the
        // wrapper's index in the grandparent. The wrapper and its TextView are discarded, so the
        // next tip builds a new wrapper.
        if (isTipGenerated(vgParent)) {
            int childCount = vgParent.getChildCount();
            if (childCount > 0) {
                View child = vgParent.getChildAt(0);
                android.view.ViewGroup.LayoutParams layoutParams = vgParent.getLayoutParams();
                // The field must leave the wrapper before it can be added to the grandparent.
                vgParent.removeViewAt(0);
                child.setLayoutParams(layoutParams);
                ViewGroup vgGrandParent = (ViewGroup) vgParent.getParent();
                int oldIndex = vgGrandParent.indexOfChild(vgParent);
                vgGrandParent.removeViewAt(oldIndex);
                vgGrandParent.addView(child, oldIndex);
            }
        }
    }

    private boolean isTipGenerated(ViewGroup parent) {
        Object tag = parent.getTag();
        // Compares the tag's string form with KEY_TIPS_ADD.
        boolean isTipGenerated = (tag != null && KEY_TIPS_ADD.equals(tag.toString()));
        return isTipGenerated;
    }

    public Date getDatePick() {
        String dateStr = getTextWrap();
        if (!TextUtils.isEmpty(dateStr)) {
            // Uses the pattern for the current mode; returns null for empty text or text that does
            // not parse, such as a date-only text while full-time mode is on.
            String format = isWithoutHMS() ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            try {
                return simpleDateFormat.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    ///////////////////////////////////////////////////////////////////////////////
    /////////////////////////////          判断日期开始
    ///////////////////////////////////////////////////////////////////////////////


    /**
     * 与列表中前后最近的有效时间比较，判断自身时间是否有误
     */
    private boolean compareTime(List<TimeCompareBean> list) {
        // Checks this field against its neighbours and updates its tip.
        return compareTime(list, this, true);
    }


    /**
     * 与列表中前后最近的有效时间比较，判断该时间是否有误
     */
    private static boolean compareTime(List<TimeCompareBean> list, EditTextDiffer etTimeInit, boolean isToAgainToast) {

        // Date-only fields are never checked and report no error.
        if (etTimeInit.isWithoutHMS()) {
            return false;
        }

        // The field is found in the list by view id; the first entry whose view has the same id is
        // used.
        int checkId = etTimeInit.getId();

        int size = list.size();
        int posOfCheckBean = -1;
        TimeCompareBean timeCompareBean;
        EditTextDiffer etTime;

        for (int j = 0; j < size; j++) {
            timeCompareBean = list.get(j);
            etTime = timeCompareBean.getEtTime();
            if (etTime != null && checkId == etTime.getId()) {
                posOfCheckBean = j;
                break;
            }
        }

        if (posOfCheckBean == -1) {
            return false;
        }

        timeCompareBean = list.get(posOfCheckBean);
        etTime = timeCompareBean.getEtTime();
        if (etTime == null) {
            return false;
        }
        Date datePickCheckItem = etTime.getDatePick();
        if (datePickCheckItem == null) {
            return false;
        }

        boolean isError = false;
        String promptOfTipResult = null;
        String promptOfToastResult = null;
        String promptOfTimeError;
        String moduleName;
        Date datePick;
        EditTextDiffer etTimeOther;

        //前面的日期
        for (int position = posOfCheckBean - 1; position >= 0; position--) {
            etTimeOther = list.get(position).getEtTime();
            if (etTimeOther == null || !etTimeOther.isShown() || etTimeOther.isEmptyWrap()
                    || etTimeOther.isWithoutHMS()) {
                continue;
            }
            datePick = etTimeOther.getDatePick();
            if (datePick == null) {
                continue;
            }
            /**
             * 设置比较的日期是否需要偏移n分钟
             * 即设置比当前值的日期值大n分钟
             */
            int smallSpecialMinutes = timeCompareBean.getBigSpecialMinutes();
            boolean isSmallSpecial = timeCompareBean.isBigSpecial();
            // With the offset on, the earlier date moves later by that many minutes: 30 minutes
            // adds 60*1000*30 = 1,800,000 ms before isSmallThanDate compares.
            datePick = isSmallSpecial ? new Date(datePick.getTime() + 60 * 1000 * smallSpecialMinutes) : datePick;
            // A true result puts a red tip on this field and builds a toast text that starts with
            // the module name and the field's own label.
            if (timeCompareBean.isSmallThanDate(datePick)) {

                promptOfTimeError = etTimeOther.getPromptOfTimeError();
                promptOfTipResult = "当前时间应大于等于" + promptOfTimeError +
                        (isSmallSpecial ? (smallSpecialMinutes + "分钟") : "");
                etTime.showTipsError(promptOfTipResult);
                moduleName = timeCompareBean.getModuleName();
                promptOfToastResult = moduleName + "-" +
                        etTime.getPromptOfTimeError() +
                        "应大于等于" + promptOfTimeError +
                        (isSmallSpecial ? (smallSpecialMinutes + "分钟") : "");
                isError = true;
            }
            break;
        }

        // The later side is checked only when the earlier side found no error, so at most one tip
        // is produced per check.
        if (!isError) {
            //后面的日期(不包含自己)
            for (int position = posOfCheckBean + 1, size1 = list.size(); position < size1; position++) {
                etTimeOther = list.get(position).getEtTime();
                if (etTimeOther == null || !etTimeOther.isShown() || etTimeOther.isEmptyWrap()
                        || etTimeOther.isWithoutHMS()) {
                    continue;
                }
                datePick = etTimeOther.getDatePick();
                if (datePick == null) {
                    continue;
                }
                /**
                 * 设置比较的日期是否需要偏移n分钟
                 * 即设置比当前值的日期值小n分钟
                 */
                boolean isBigSpecial = timeCompareBean.isSmallSpecial();
                int bigSpecialMinutes = timeCompareBean.getSmallSpecialMinutes();
                // Here the later date moves earlier by the minutes: 15 minutes subtracts 900,000
                // ms before isBigThanDate compares.
                datePick = isBigSpecial ? new Date(datePick.getTime() - 60 * 1000 * bigSpecialMinutes) : datePick;
                if (timeCompareBean.isBigThanDate(datePick)) {

                    promptOfTimeError = etTimeOther.getPromptOfTimeError();

                    promptOfTipResult = "当前时间应小于等于" + promptOfTimeError +
                            (isBigSpecial ? (bigSpecialMinutes + "分钟") : "");

                    etTime.showTipsError(promptOfTipResult);
                    moduleName = timeCompareBean.getModuleName();
                    promptOfToastResult = moduleName + "-" +
                            etTime.getPromptOfTimeError() +
                            "应小于等于" + promptOfTimeError +
                            (isBigSpecial ?
                                    (bigSpecialMinutes + "分钟") : "");
                    isError = true;
                }

                break;
            }
        }

        if (!isError) {
            // With no error on either side, any tip on this field is removed, including a
            // max-words counter.
            etTime.hideTip();
        }

        // Results are stored on the bean so callers can read them after the check; both prompts
        // stay null when there is no error.
        timeCompareBean.setError(isError);
        timeCompareBean.setPromptOfTip(promptOfTipResult);
        timeCompareBean.setPromptOfToast(promptOfToastResult);

        return isError;
    }

    public static boolean compareTimeByFirstToEnd(List<TimeCompareBean> list, boolean isErrorReset) {

        // A null list reports no error and touches nothing.
        if (list == null) {
            return false;
        }

        boolean isErrorTotal = false;
        boolean isError;
        TimeCompareBean timeCompareBean;
        EditTextDiffer etTime;
        for (int i = 0, size = list.size(); i < size; i++) {
            timeCompareBean = list.get(i);
            etTime = timeCompareBean.getEtTime();
            if (etTime != null) {
                // With isErrorReset true, only entries already flagged are rechecked, which clears
                // errors fixed by a pick; with false, every entry with a field is checked.
                if (isErrorReset ? timeCompareBean.isError() : true) {
                    isError = compareTime(list, etTime, false);

                    timeCompareBean.setError(isError);
                    if (isError) {
                        isErrorTotal = true;
                    }
                }
            }

        }
        // True when any rechecked entry is still in error; entries that were skipped keep their
        // previous flags.
        return isErrorTotal;
    }

///////////////////////////////////////////////////////////////////////////////
/////////////////////////////          判断日期结束
///////////////////////////////////////////////////////////////////////////////

}
