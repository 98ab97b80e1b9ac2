/*
 * Two radio buttons, each paired with an EditTextDiffer, stacked vertically. Because this is a
 * plain LinearLayout, mRbOnCheckedChangeListener enforces that only one is checked by unchecking
 * the other. XML attributes, the -1 "none" position and the baseline work as in WhetherLayout. The
 * committed id is that of the checked button, and the committed value is the text of its paired
 * field. setValueInit lets callers preset both texts and derive the selection from which texts are
 * nonempty.
 */
package com.ixmetra.saturn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmetra.saturn.R;

public class WhetherLayoutDrug extends LinearLayout implements com.ixmetra.saturn.widget.Differ {

    private static final int NONE_RESOURCE_ID = 756;
    public static final String WL_POSITIVE = "1";
    public static final String WL_NEGATIVE = "0";

    @BindView(R.id.rb0)
    RadioButton mRb0;
    @BindView(R.id.et0)
    EditTextDiffer mEt0;
    @BindView(R.id.rb1)
    RadioButton mRb1;
    @BindView(R.id.et1)
    EditTextDiffer mEt1;

    private String[] mNames;
    private String[] mIds;
    private OnCheckedChangedListener mOnCheckedChangedListener;
    private String mIdChecked;
    private int mPositionCheckedInit;
    private int mPositionChecked;
    private String mParam;

    /**
     * Only a newly checked button is handled. Unchecking the other button re-enters with isChecked
     * false and is ignored, so there is no loop.
     */
    private CompoundButton.OnCheckedChangeListener mRbOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                if (compoundButton.getId() == mRb0.getId()) {
                    mPositionChecked = 0;
                    mRb1.setChecked(false);
                } else if (compoundButton.getId() == mRb1.getId()) {
                    mPositionChecked = 1;
                    mRb0.setChecked(false);
                }
                if (mOnCheckedChangedListener != null) {
                    // The position is 0 or 1 here, so mIds must hold at least two entries.
                    mOnCheckedChangedListener.onCheckedChanged(mPositionChecked, mIds[mPositionChecked]);
                }
            }
        }
    };


    public WhetherLayoutDrug(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_whether_drug, this, true);
        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WhetherLayoutDrug);
        int indexCount = typedArray.getIndexCount();
        // indices into R.styleable.WhetherLayoutDrug
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            switch (index) {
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
        if (mIds == null) {
            mIds = context.getResources().getStringArray(R.array.whether_id);
        }
        setNames(mNames);
        mPositionCheckedInit = -1;
        mPositionChecked = -1;
        if (!TextUtils.isEmpty(mIdChecked)) {
            for (int i = 0; i < mIds.length; i++) {
                if (mIdChecked.equals(mIds[i])) {
                    mPositionCheckedInit = i;
                    break;
                }
            }
        }
        // The buttons are checked before any listener is attached, so the initial state does not
        // notify.
        if (mPositionCheckedInit == 0) {
            mRb0.setChecked(true);
        } else if (mPositionCheckedInit == 1) {
            mRb1.setChecked(true);
        }
        mPositionChecked = mPositionCheckedInit;

        // Registered last, so later calls such as setCheckedInit go through this listener and
        // notify if one is set.
        mRb0.setOnCheckedChangeListener(mRbOnCheckedChangeListener);
        mRb1.setOnCheckedChangeListener(mRbOnCheckedChangeListener);
    }


    public void setNames(String[] names) {
        if (names == null || names.length < 2) {
            return;
        }
        mNames = names;
        mRb0.setText(names[0]);
        mRb1.setText(names[1]);
    }

    /**
     * Both texts become baselines. If both are nonempty, the WL_NEGATIVE call runs last and
     * decides the selection. If both are empty, the selection is unchanged.
     */
    public void setValueInit(String string0, String string1) {
        mEt0.setTextInit(string0);
        mEt1.setTextInit(string1);
        if (!TextUtils.isEmpty(string0)) {
            setCheckedInit(WL_POSITIVE);
        }
        if (!TextUtils.isEmpty(string1)) {
            setCheckedInit(WL_NEGATIVE);
        }
    }

    /**
     * An empty id returns silently. Any id other than mIds[0] selects rb1, and the baseline moves
     * with the selection.
     */
    public void setCheckedInit(String idChecked) {
        if (TextUtils.isEmpty(idChecked)) {
            return;
        }
        if (idChecked.equals(mIds[0])) {
            mRb0.setChecked(true);
            mRb1.setChecked(false);
            mPositionChecked = 0;
            mPositionCheckedInit = mPositionChecked;
        } else {
            mRb0.setChecked(false);
            mRb1.setChecked(true);
            mPositionChecked = 1;
            mPositionCheckedInit = mPositionChecked;
        }
    }


    public String getIdChecked() {
        if (mPositionChecked == 0) {
            return mIds[0].toString();
        } else if (mPositionChecked == 1) {
            return mIds[1].toString();
        } else {
            return null;
        }
    }

    /**
     * This returns the paired field's text, or null when nothing is checked.
     */
    public String getValueChecked() {
        if (mPositionChecked == 0) {
            return mEt0.getTextWrap();
        } else if (mPositionChecked == 1) {
            return mEt1.getTextWrap();
        } else {
            return null;
        }
    }

    public boolean isEmpty() {
        if (mPositionChecked == -1) {
            return true;
        }
        return false;
    }

    public void setOnCheckedChangedListener(OnCheckedChangedListener l) {
        mOnCheckedChangedListener = l;
    }

    @Override
    public boolean isInit() {
        return false;
    }

    @Override
    public boolean isChanged() {
        return mPositionChecked != mPositionCheckedInit ? true : false;
    }

    @Override
    public boolean isEmptyWrap() {
        return isEmpty();
    }

    @Override
    public void initAgainByValueOfItself() {
        mPositionCheckedInit = mPositionChecked;
    }

    @Override
    public String getValueToCommit() {
        return getValueChecked();
    }

    @Override
    public String getIdsToCommit() {
        return getIdChecked();
    }

    @Override
    public String getParam() {
        return mParam;
    }

    @Override
    public String getHintOfDiffer() {
        return mRb0.getText().toString()+mRb1.getText().toString();
    }

    @Override
    public String[] getIds() {
        // This returns an empty array rather than the configured ids; getIdChecked reads mIds
        // directly.
        return new String[0];
    }

    @Override
    public String[] getValues() {
        return new String[0];
    }

    /**
     * index is 0 or 1, and id is the matching entry of the configured id array.
     */
    public interface OnCheckedChangedListener {
        void onCheckedChanged(int index, String id);
    }

}
