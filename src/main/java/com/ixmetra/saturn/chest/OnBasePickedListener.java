/*
 * Callbacks shared by the single and multiple pick listeners, each receiving the ids and values
 * arrays.
 */
package com.ixmetra.saturn.chest;

/**
 * 选取完成事件
 */
public interface OnBasePickedListener {

    /**
     * 没有选中项
     */
    void onNonePicked(String[] ids, String[] values);

    void onPrePicked(String[] ids, String[] values);

    void onAfterPicked(String[] ids, String[] values);


}
