/*
 * Holds a single list of its own type, reached only through a getter and setter.
 */
package com.ixmetra.saturn.dialog;

import java.util.List;

public class DgsDmzyjhList {

    private List<DgsDmzyjhList> data;

    public List<DgsDmzyjhList> getData() {
        return data;
    }

    public void setData(List<DgsDmzyjhList> data) {
        this.data = data;
    }
}
