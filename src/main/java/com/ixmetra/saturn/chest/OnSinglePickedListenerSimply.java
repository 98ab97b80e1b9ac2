/*
 * Supplies empty bodies for every OnSinglePickedListener callback, so a subclass overrides only
 * the ones it needs. When findPositionSingle dispatches, any callback left alone does nothing.
 * That includes onPicked as well as each position callback.
 */
package com.ixmetra.saturn.chest;

public abstract class OnSinglePickedListenerSimply implements OnSinglePickedListener {

    @Override
    public void onNonePicked(String[] ids, String[] values) {
    }

    @Override
    public void onPrePicked(String[] ids, String[] values) {
    }

    @Override
    public void onAfterPicked(String[] ids, String[] values) {
    }

    /**
     * For any found index, including those above 10, findPositionSingle calls this before the
     * position-specific callback, so overriding it alone covers every successful pick.
     */
    @Override
    public void onPicked(String[] ids, String[] values, String id, String value, int position) {

    }

    /**
     * Overriding a numbered callback reacts to one fixed index. It runs after onPicked for the
     * same pick, and only for indexes 0 to 10.
     */
    @Override
    public void onPosition0Picked(String[] ids, String[] values, String id, String value, int position) {

    }

    @Override
    public void onPosition1Picked(String[] ids, String[] values, String id, String value, int position) {

    }

    @Override
    public void onPosition2Picked(String[] ids, String[] values, String id, String value, int position) {

    }

    @Override
    public void onPosition3Picked(String[] ids, String[] values, String id, String value, int position) {

    }

    @Override
    public void onPosition4Picked(String[] ids, String[] values, String id, String value, int position) {

    }

    @Override
    public void onPosition5Picked(String[] ids, String[] values, String id, String value, int position) {

    }

    @Override
    public void onPosition6Picked(String[] ids, String[] values, String id, String value, int position) {

    }

    @Override
    public void onPosition7Picked(String[] ids, String[] values, String id, String value, int position) {

    }

    @Override
    public void onPosition8Picked(String[] ids, String[] values, String id, String value, int position) {

    }

    @Override
    public void onPosition9Picked(String[] ids, String[] values, String id, String value, int position) {

    }

    @Override
    public void onPosition10Picked(String[] ids, String[] values, String id, String value, int position) {

    }
}
