/*
 * Supplies empty bodies for all four OnMultiplePickedListener callbacks, so a subclass overrides
 * only the events it needs and any callback it leaves alone does nothing.
 */
package com.ixmetra.saturn.chest;

public abstract class OnMultiplePickedListenerSimply implements OnMultiplePickedListener {


    @Override
    public void onNonePicked(String[] ids, String[] values) {
    }

    @Override
    public void onPrePicked(String[] ids, String[] values) {
    }

    @Override
    public void onAfterPicked(String[] ids, String[] values) {
    }

    @Override
    public void onPicked(String[] ids, String[] values, String id, String value, String positions) {
    }
}
