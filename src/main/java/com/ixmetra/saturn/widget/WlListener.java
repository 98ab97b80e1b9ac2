package com.ixmetra.saturn.widget;

/**
 * Implement WlListenerSimply instead to override only the callbacks that are needed.
 */
public interface WlListener {
    void onPreSelected();

    /**
     * @param position 别处传过来的标识位置
     * @param checkedText 点击到的文字
     * */
    void onCheckedChanged(int position, String checkedText);

    /**
     * Unlike the other selection callbacks, takes no position or text.
     */
    void onNoneSelected();

    /**
     * @param position 别处传过来的标识位置
     * @param checkedText 点击到的文字
     * */
    void onPositiveSelected(int position, String checkedText);

    /**
     * @param position 别处传过来的标识位置
     * @param checkedText 点击到的文字
     * */
    void onNegativeSelected(int position, String checkedText);

    /**
     * 选中"否"或未选中时, 回调
     * @param position 别处传过来的标识位置
     * @param checkedText 点击到的文字
     * */
    void onNegativeOrNoneSelected(int position, String checkedText);
}
