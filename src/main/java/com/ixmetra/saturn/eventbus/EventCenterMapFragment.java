/*
 * Key-only event type whose constants request a map update or a consultation refresh.
 */
package com.ixmetra.saturn.eventbus;

public class EventCenterMapFragment extends BaseEventbus {

    public static final String KEY_UPDATE_MAP = "UPDATE_MAP";//更新地图
    public static final String KEY_REFRESH_CONSULTATION = "KEY_REFRESH_CONSULTATION";

    public EventCenterMapFragment(String keyEvent) {
        super(keyEvent);


    }

}
