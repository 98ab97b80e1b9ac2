/*
 * Gives every WlListener callback an empty body, so a subclass overrides only the callbacks it
 * needs and all others silently do nothing.
 */
package com.ixmetra.saturn.widget;

/**
 * WlListener 的空实现, 只需重写用到的回调
 * */
public abstract class WlListenerSimply implements WlListener{
    @Override
    public void onPreSelected() {

    }

    @Override
    public void onCheckedChanged(int position, String checkedText) {

    }

    @Override
    public void onNoneSelected() {

    }

    @Override
    public void onPositiveSelected(int position, String checkedText) {

    }

    @Override
    public void onNegativeSelected(int position, String checkedText) {

    }

    /**
     * A subclass that needs this case must override it.
     */
    @Override
    public void onNegativeOrNoneSelected(int position, String checkedText) {

    }
}
