package com.ixmetra.saturn.chest.entity;

/**
 * One tab of the record screens. Built from the string arrays record_tab_name and
 * record_tab_visible.
 */
public class RecordTabBean {

    private String name;
    private boolean visible;

    /**
     * visible comes from the string array record_tab_visible: "true" or "1" shows the tab, any
     * other value hides it.
     */
    public RecordTabBean(String name, String visible) {
        this.name = name;
        this.visible = "1".equals(visible) || Boolean.parseBoolean(visible);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
