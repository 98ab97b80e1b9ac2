/*
 * A two-option radio group (rb0 and rb1) that takes its labels, option ids, initial id, button
 * drawable and param from XML attributes, with a default id array as fallback. It tracks the
 * checked position, where -1 means neither, and a baseline position, so Differ callers can ask
 * whether the choice changed, re-baseline it and read the committed id. Every change, whether made
 * by the user or requested through callCheckedListener, goes through callOnCheckedChangedListener.
 * That method maps the position to an id and fires WlListener callbacks according to whether the
 * id equals WL_POSITIVE, WL_NEGATIVE or neither.
 */
package com.ixmetra.saturn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmetra.saturn.R;

public class WhetherLayout extends RadioGroup implements Differ {

    /**
     * This marks that neither button is checked; isEmpty compares against the literal -1, which
     * must stay equal to it.
     */
    private static final int POSITION_NONE = -1;
    private static final int NONE_RESOURCE_ID = 756;
    public static final String WL_POSITIVE = "1";
    public static final String WL_NEGATIVE = "0";

    @BindView(R.id.rb0)
    RadioButton mRb0;
    @BindView(R.id.rb1)
    RadioButton mRb1;

    private String[] mNames;
    private String[] mIds;
    private WlListener mWlListener;
    private String mIdChecked;
    private int mPositionCheckedInit;
    private int mPositionChecked;
    private String mParam;

    public WhetherLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.layout_whether, this, true);
        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WhetherLayout);
        int indexCount = typedArray.getIndexCount();
        // indices into R.styleable.WhetherLayout
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            switch (index) {
                // The case numbers must match the attribute positions in the styleable
                // declaration; reordering the attributes changes which branch each one takes.
                case 3:
                    int arrayRes10 = typedArray.getResourceId(index, R.array.whether);
                    mNames = context.getResources().getStringArray(arrayRes10);
                    break;
                case 2:
                    int arrayRes11 = typedArray.getResourceId(index, R.array.whether_id);
                    mIds = context.getResources().getStringArray(arrayRes11);
                    break;
                case 1:
                    mIdChecked = typedArray.getString(index);
                    break;
                case 0:
                    int resId = typedArray.getResourceId(index, R.drawable.selector_multiple_choice);
                    mRb0.setButtonDrawable(resId);
                    mRb1.setButtonDrawable(resId);
                    break;
                case 4:
                    mParam = typedArray.getString(index);
                    break;
                default:
                    break;
            }
        }
        typedArray.recycle();
        // Ids fall back to the default array when the attribute is absent. Names have no such
        // fallback: setNames ignores null, so the layout's own labels remain.
        if (mIds == null) {
            mIds = context.getResources().getStringArray(R.array.whether_id);
        }
        setNames(mNames);
        mPositionCheckedInit = POSITION_NONE;
        mPositionChecked = POSITION_NONE;
        if (!TextUtils.isEmpty(mIdChecked)) {
            // This is a linear search for the initial id. If no entry matches, the position stays
            // -1 and neither button is checked. For example, with ids {"1","0"} and an initial id
            // "0", the position becomes 1.
            for (int i = 0; i < mIds.length; i++) {
                if (mIdChecked.equals(mIds[i])) {
                    mPositionCheckedInit = i;
                    break;
                }
            }
        }
        mPositionChecked = mPositionCheckedInit;
        if (mPositionCheckedInit == 0) {
            mRb0.setChecked(true);
        } else if (mPositionCheckedInit == 1) {
            mRb1.setChecked(true);
        }
        // The listener is registered after the initial check, so the XML default does not trigger
        // a notification.
        this.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checkedId matching neither button, such as -1 from clearing the group, leaves
                // mPositionChecked unchanged, but listeners are still notified.
                if (mRb0.getId() == checkedId) {
                    mPositionChecked = 0;
                } else if (mRb1.getId() == checkedId) {
                    mPositionChecked = 1;
                }
                callOnCheckedChangedListener();
            }
        });
    }


    public void setNames(String[] names) {
        // At least two names are required, and only the first two are used.
        if (names == null || names.length < 2) {
            return;
        }
        mNames = names;
        mRb0.setText(names[0]);
        mRb1.setText(names[1]);
    }


    /**
     * Moving the baseline as well keeps isChanged false after a programmatic preset.
     */
    public boolean setCheckedInit(String idChecked) {
        return setChecked(idChecked, true);
    }

    public boolean setChecked(String idChecked) {
        return setChecked(idChecked, false);
    }

    private boolean setChecked(String idChecked, boolean isChangeInit) {
        // An empty id leaves the selection untouched but still notifies listeners with the current
        // position, and returns false.
        if (TextUtils.isEmpty(idChecked)) {
            callOnCheckedChangedListener();
            return false;
        }
        // Any id other than mIds[0], including an unknown one, selects rb1. With ids {"1","0"},
        // "x" gives position 1.
        if (idChecked.equals(mIds[0])) {
            mRb0.setChecked(true);
            mRb1.setChecked(false);
            mPositionChecked = 0;
            if (isChangeInit) {
                mPositionCheckedInit = mPositionChecked;
            }
        } else {
            mRb0.setChecked(false);
            mRb1.setChecked(true);
            mPositionChecked = 1;
            if (isChangeInit) {
                mPositionCheckedInit = mPositionChecked;
            }
        }
        return true;
    }

    public void callCheckedListener() {
        callOnCheckedChangedListener();
    }


    /**
     * 按钮两个按钮都未被选中的时候，应该是一个中间状态
     */
    private void callOnCheckedChangedListener() {
        // Without a listener, nothing is computed; onPreSelected always fires first.
        if (mWlListener == null) {
            return;
        }
        mWlListener.onPreSelected();
        String mId = null;
        // The bounds check turns position -1 into a null id.
        if (mPositionChecked >= 0 && mPositionChecked < mIds.length) {
            mId = mIds[mPositionChecked];
        }
        // Only "1" goes to onPositiveSelected. Every other id, null included, goes to
        // onNegativeOrNoneSelected, and then to onNegativeSelected for "0" or onNoneSelected
        // otherwise. onCheckedChanged always comes last.
        if (WL_POSITIVE.equals(mId)) {
            mWlListener.onPositiveSelected(mPositionChecked, mId);
        } else {
            mWlListener.onNegativeOrNoneSelected(mPositionChecked, mId);
            if (WL_NEGATIVE.equals(mId)) {
                mWlListener.onNegativeSelected(mPositionChecked, mId);
            } else {
                mWlListener.onNoneSelected();
            }
        }
        mWlListener.onCheckedChanged(mPositionChecked, mId);

    }

    /**
     * This returns an empty string when nothing is checked, whereas WhetherLayoutDrug returns
     * null.
     */
    public String getIdChecked() {
        if (mPositionChecked == 0) {
            return mIds[0].toString();
        } else if (mPositionChecked == 1) {
            return mIds[1].toString();
        } else {
            return "";
        }
    }

    /**
     * The check compares the checked id, not the position, with WL_POSITIVE, so it depends on the
     * order of the id array.
     */
    public boolean isPositive() {
        String ids = getIdsToCommit();
        if (WL_POSITIVE.equals(ids)) {
            return true;
        }
        return false;
    }

    public boolean isNegative() {
        String ids = getIdsToCommit();
        if (WL_NEGATIVE.equals(ids)) {
            return true;
        }
        return false;
    }

    private boolean isEmpty() {
        if (mPositionChecked == -1) {
            return true;
        }
        return false;
    }

    public void setOnCheckedChangedListener(WlListener l) {
        mWlListener = l;
    }

    @Override
    public boolean isInit() {
        return false;
    }

    @Override
    public boolean isChanged() {
        // The choice counts as changed whenever the current position differs from the baseline,
        // including a change from -1 to a selection.
        return mPositionChecked != mPositionCheckedInit ? true : false;
    }

    @Override
    public boolean isEmptyWrap() {
        return isEmpty();
    }

    /**
     * Re-baselining makes the current selection the new reference for isChanged.
     */
    @Override
    public void initAgainByValueOfItself() {
        mPositionCheckedInit = mPositionChecked;
    }

    @Override
    public String getValueToCommit() {
        // Only the id is committed here; there is no free-text value.
        return null;
    }

    @Override
    public String getIdsToCommit() {
        return getIdChecked();
    }

    @Override
    public String[] getValues() {
        return mNames;
    }

    @Override
    public String[] getIds() {
        return mIds;
    }

    @Override
    public String getParam() {
        return mParam;
    }

    @Override
    public String getHintOfDiffer() {
        // The hint is the two button labels joined with no separator.
        return mRb0.getText().toString()+mRb1.getText().toString();
    }

}
