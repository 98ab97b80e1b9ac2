/*
 * Key-only home-page event; its key strings equal those of EventApplyCreateFragment, and only the
 * class type keeps their subscribers apart.
 */
package com.ixmetra.saturn.eventbus;

/**
 * 首页
 */
public class EventHomeFragment extends BaseEventbus {

    public static final String KEY_UPDATE_ORDER = "UPDATE_ORDER";
    public static final String KEY_REFRESH_LIST = "REFRESH_HOMEFRAGMENT";
    public static final String KEY_ORDER_ASSISTANTING_REQUEST = "ORDER_ASSISTANTING_REQUEST";

    public EventHomeFragment(String keyEvent) {
        super(keyEvent);
    }
}
