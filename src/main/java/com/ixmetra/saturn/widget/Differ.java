/*
 * Contract for form widgets that compare their current value with a baseline, plus static helpers
 * that walk a view tree depth-first and query those widgets together. A screen calls
 * isChangedByDifferLoop to learn whether any shown field was edited, and isEmptyByDifferLoop to
 * learn whether every shown field is empty. It calls initAgainByValueOfItselfByDifferLoop to make
 * the current values the new baseline. Hidden widgets are skipped by both checks but are still
 * rebased.
 */
package com.ixmetra.saturn.widget;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.ixmetra.saturn.util.StringUtil;
import com.ixmetra.saturn.util.ToastUtils;

public interface Differ {
      String TAG = "Differ";

    boolean isChanged();

    void initAgainByValueOfItself();

    /**
     * 获得keys中值为选中的id
     * @return
     */
    String getIdsToCommit();

    /**
     * 获取组件的参数数组
     * @return
     */
    String[] getIds();


    /**
     * 获取组件的参数。组件的参数一般为checked表示选中状态的值的键名，unchecked为未表示选中状态的值的键名
     * @return
     */
    String getParam();

    String getValueToCommit();

    String[] getValues();

    String getHintOfDiffer();

    boolean isEmptyWrap();

    boolean isInit();

    /**
     * Builds a prompt from the differ's hint, values and ids, then shows it as a long toast and
     * logs it under the given tag.
     */
    static void log(Context context, String tag, Differ differ) {
        StringBuilder sb = new StringBuilder();
        sb.append("请设置参数").append(differ.getHintOfDiffer())
                .append("，")
                .append("values= ")
                .append(StringUtil.toString(differ.getValues()))
                .append(",")
                .append("ids= ")
                .append(StringUtil.toString(differ.getIds()));
        ToastUtils.showLong(context, sb.toString());
        Log.d(tag, "addValueIfChangedByDiffer: " + sb.toString());
    }

    static boolean isChangedByDifferLoop(ViewGroup parent) {
        // Stops at the first shown Differ that reports a change, logs it and returns true. A child
        // that is both a Differ and a ViewGroup is checked itself and then searched inside.
        for (int i = 0, childrenCount = parent.getChildCount(); i < childrenCount; i++) {
            View child = parent.getChildAt(i);
            if (child instanceof Differ) {
                Differ differ = (Differ) child;
                /*可见且数据有待改变才用*/
                if (differ.isChanged()  && child.isShown()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(child.getId())
                            .append(differ.getHintOfDiffer())
                            .append("，")
                            .append("values= ")
                            .append(StringUtil.toString(differ.getValues()))
                            .append(",")
                            .append("ids= ")
                            .append(StringUtil.toString(differ.getIds()));
                    Log.d(TAG, "isChangedByDifferLoop: " + sb.toString());
                    return true;
                }
            }
            // Subtrees under LlCydyEdit are not searched, although an LlCydyEdit that is itself a
            // Differ is still checked above.
            if (child instanceof ViewGroup &&  !(child instanceof LlCydyEdit)) {
                if (Differ.isChangedByDifferLoop((ViewGroup) child)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void initAgainByValueOfItselfByDifferLoop(ViewGroup parentView) {
        // Rebases every Differ whatever its visibility and, unlike the change check, also descends
        // into LlCydyEdit.
        for (int i = 0, childrenCount = parentView.getChildCount(); i < childrenCount; i++) {
            View child = parentView.getChildAt(i);
            if (child instanceof  Differ) {
                ((Differ)child).initAgainByValueOfItself();
            }
            if (child instanceof ViewGroup) {
                Differ.initAgainByValueOfItselfByDifferLoop((ViewGroup) child);
            }
        }
    }

    /**
     * True if any of the given differs changed; an empty argument list gives false.
     */
    static  boolean isChanged(Differ... differs) {
        boolean isChanged = false;
        for (Differ differ : differs) {
            if (differ.isChanged()) {
                isChanged = true;
                break;
            }
        }
        return  isChanged;
    }


    /**
     * Returns false at the first shown Differ whose isEmptyWrap is false, so the tree counts as
     * empty only when every visible Differ is empty; a tree with no visible Differ counts as
     * empty.
     */
    static boolean isEmptyByDifferLoop(ViewGroup parent) {
        for (int i = 0, childrenCount = parent.getChildCount(); i < childrenCount; i++) {
            View child = parent.getChildAt(i);
            if (child instanceof Differ) {
                Differ tag = (Differ) child;
                /*可见且数据不为空*/
                if (!tag.isEmptyWrap()  && child.isShown()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(child.getId())
                    .append(tag.getHintOfDiffer())
                    .append("，")
                    .append("values= ")
                    .append(StringUtil.toString(tag.getValues()))
                    .append(",")
                    .append("ids= ")
                    .append(StringUtil.toString(tag.getIds()));
                    Log.d(TAG, "isEmptyByDifferLoop: " + sb.toString());
                    return false;
                }
            }
            if (child instanceof ViewGroup) {
                if (!Differ.isEmptyByDifferLoop((ViewGroup) child)) {
                    return  false;
                }
            }
        }
        return true;
    }
}
