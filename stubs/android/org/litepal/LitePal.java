// Stand-in for LitePal's entry point: stores LitePalSupport beans in the app's SQLite database
// (see org.litepal.crud.Store for how a bean maps to a table).
package org.litepal;

import android.content.Context;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.Store;

import java.util.Collection;
import java.util.List;

public class LitePal {
    public static void initialize(Context context) {
        Store.init(context);
    }

    /** conditions: an optional WHERE clause with ? marks, then its values. Returns the rows deleted. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Store.deleteAll(modelClass, conditions);
    }

    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        return Store.saveAll(collection);
    }

    /** The last row added, or null. */
    public static <T> T findLast(Class<T> modelClass) {
        List<T> list = Store.find(modelClass, null, "id DESC", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** conditions: a WHERE clause with ? marks, then its values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }
}
