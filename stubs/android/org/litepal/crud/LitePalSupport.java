// Stand-in for LitePal's base of stored beans: save() writes the bean's fields to its class's
// table in the app's SQLite database (a new row the first time, the same row afterwards).
package org.litepal.crud;

public class LitePalSupport {
    /** The bean's row id; 0 until it is saved or when it was not read from the database. */
    transient long baseObjId;

    /** False when the row could not be written (for example a UNIQUE column already taken). */
    public boolean save() {
        return Store.save(this);
    }
}
