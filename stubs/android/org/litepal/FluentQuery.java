// Stand-in for LitePal's query built by LitePal.where(...).
package org.litepal;

import org.litepal.crud.Store;

import java.util.List;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** The matching rows, in the order they were added. */
    public <T> List<T> find(Class<T> modelClass) {
        return Store.find(modelClass, conditions, "id", null);
    }
}
