/*
 * A linear layout that shows or hides itself from its children: setVisibilityByChildren makes it
 * VISIBLE when at least one Differ child still has content, and GONE otherwise. An attribute, or
 * setVisibleForbidByChildren, can lock it while it is GONE so the children no longer bring it
 * back.
 */
package com.ixmetra.saturn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixmetra.saturn.R;

public class LinearLayoutLook extends LinearLayoutCompat {

    private boolean mVisible;
    private boolean mVisibleForbidByChildrenWhileGone;

    public LinearLayoutLook(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LinearLayoutLook(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Only styleable index 0 is read, as the lock-while-GONE flag, which defaults to false.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.LinearLayoutLook);
        int count = t.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = t.getIndex(i);
            switch (index) {
                case 0: {
                    mVisibleForbidByChildrenWhileGone = t.getBoolean(index, false);
                    break;
                }
            }
        }
        t.recycle();
    }

    public void setVisibilityByChildren(boolean visibility) {
        // When locked and already GONE, the children are not consulted and the view stays GONE.
        if (mVisibleForbidByChildrenWhileGone && getVisibility() == View.GONE) {
            return;
        }
        int realVisibility = View.GONE;
        // The argument is overwritten, so the result depends only on the children.
        visibility = false;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            // A Differ child counts as content when it is not initialised or not empty; a
            // TextViewLook that opts out never counts, and non-Differ children are ignored, so one
            // such child that is not initialised is enough for VISIBLE.
            if (view instanceof Differ) {
                if (view instanceof TextViewLook && ((TextViewLook) view).isLinearLayoutLookNotCheckForVisible()) {
                } else {
                    Differ differ = (Differ) view;
                    if (!differ.isInit() || !differ.isEmptyWrap()) {
                        visibility = true;
                    }
                }
            }
        }
        if (visibility) {
            realVisibility = View.VISIBLE;
        }
        setVisibility(realVisibility);
    }

    /**
     * Replaces the lock flag from attributes that setVisibilityByChildren reads.
     */
    public void setVisibleForbidByChildren(boolean visibility, boolean visibleForbidByChildrenWhileGone) {
        mVisible = visibility;
        mVisibleForbidByChildrenWhileGone = visibleForbidByChildrenWhileGone;
    }

}
