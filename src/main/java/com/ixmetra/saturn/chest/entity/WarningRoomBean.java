/*
 * Holds one warning room's id and name, each with a getter and setter, and carries no logic of its
 * own.
 */
package com.ixmetra.saturn.chest.entity;

/**
 * Warning room, as listed by Warn/get_warn_room_list.
 */
public class WarningRoomBean {

    private String warn_room_id;
    private String name;

    public String getWarn_room_id() {
        return warn_room_id;
    }

    public void setWarn_room_id(String warn_room_id) {
        this.warn_room_id = warn_room_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
