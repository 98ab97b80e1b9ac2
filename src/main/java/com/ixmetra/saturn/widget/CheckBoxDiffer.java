/*
 * A checkbox form field that remembers a baseline checked state and reports whether the user has
 * changed it, for the Differ tree walks. Its commit value comes from a two-entry id array, read
 * from the ids attribute or from the whether_id default: entry 0 when checked, entry 1 when not.
 * Check changes go to a listener registered with setOnCheckedChangeListenerMine.
 */
package com.ixmetra.saturn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.ixmetra.saturn.R;

public class CheckBoxDiffer extends AppCompatCheckBox implements Differ {

    /**
     * Must hold at least two entries, since getIdsToCommit reads indices 0 and 1.
     */
    private String[] mIds;
    /*选中和未选中状态的val字段的name*/
    private String mParam;
    /**
     * Baseline that isChanged compares against. It is taken from the initial state and reset by
     * setCheckedInit and initAgainByValueOfItself.
     */
    private boolean mIsCheckedInit;


    public CheckBoxDiffer(Context context,  AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }




    public CheckBoxDiffer(Context context,  AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        //获取属性值
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CheckBoxDiffer);
        // Only attributes actually set in XML are visited, so each case runs only when its
        // attribute is present.
        int N = ta.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = ta.getIndex(i);
            switch (attr) {
                case  R.styleable.CheckBoxDiffer_ids:
                    // The ids array is loaded only if the attribute is present, and
                    // R.array.whether_id is the fallback. Without the attribute, it is loaded after the loop.
                    int idsId = ta.getResourceId(R.styleable.CheckBoxDiffer_ids, R.array.whether_id);
                    mIds = context.getResources().getStringArray(idsId);
                    break;
                case  R.styleable.CheckBoxDiffer_param:
                    mParam = ta.getString(R.styleable.CheckBoxDiffer_param);
                    break;
            }
        }

        ta.recycle();

        if (mIds == null) {
            mIds = context.getResources().getStringArray(R.array.whether_id);
        }

        // The baseline is read after the superclass constructor has applied the XML checked state,
        // so that state counts as unchanged.
        mIsCheckedInit = isChecked();

        //设置OnCheckedChangeListener
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                callOnCheckedChangedListener(buttonView, isChecked);
            }
        });
    }

    protected void callOnCheckedChangedListener(CompoundButton buttonView, boolean isChecked) {
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
        }
    }

    public void setCheckedInit(String selectedId) {
        // Only the string "1" means checked; null, "0" or any other value leaves the box
        // unchecked.
        boolean isChecked = "1".equals(selectedId);
        setChecked(isChecked);
        mIsCheckedInit =  isChecked;
        // setChecked notifies the forwarder only when the state actually flips, so this call makes
        // sure the listener hears the loaded value even when it matches the current state.
        callOnCheckedChangedListener(this, mIsCheckedInit);
    }


//----------------作为Differ接口实现类相关------------------begin

    @Override
    public boolean isChanged() {
        // True only while the state differs from the baseline: with an unchecked baseline,
        // checking and then unchecking the box gives false again.
        return mIsCheckedInit != isChecked();
    }

    @Override
    public boolean isInit() {
        return false;
    }

    @Override
    public void initAgainByValueOfItself() {
        mIsCheckedInit = isChecked();
    }

    @Override
    public String getIdsToCommit() {
        String ids = "";
        if (isChecked()) {
            ids = mIds[0];
        } else {
            ids = mIds[1];
        }
        return  ids;
    }

    @Override
    public String[] getIds() {
        return  mIds;
    }

    @Override
    public String getParam() {
        return  mParam;
    }

    @Override
    public String getValueToCommit() {
        return null;
    }

    @Override
    public String[] getValues() {
        return new String[0];
    }

    @Override
    public String getHintOfDiffer() {
        // The checkbox label is the field's hint in Differ log messages.
        return  getText().toString();
    }

    @Override
    public boolean isEmptyWrap() {
        return false;
    }

    private OnCheckedChangeListener mOnCheckedChangeListener;


    public void setOnCheckedChangeListenerMine(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

//----------------作为Differ接口实现类相关------------------end





}
