/*
 * Turns an id into positions within a Differ's ids array and reports the result to a listener.
 * findPosition gathers every matching index into a "|"-joined string, and findPositionSingle
 * returns only the first match, or NONE_PICKED. The three-argument findPositionSingle builds on
 * the first-match search: it looks up the paired value, calls onPicked for any found index, then
 * calls the fixed callback for positions 0 to 10, or onNonePicked when nothing matched. Indexes
 * above 10 reach only onPicked.
 */
package com.ixmetra.saturn.chest;

import android.text.TextUtils;

import com.ixmetra.saturn.widget.Differ;

/**
 * 选取完成事件
 * <p>
 * 单选项接口
 */
public interface OnSinglePickedListener extends OnBasePickedListener {
    /**
     * 该变量表示没有选中
     */
    int NONE_PICKED = -1;
    /**
     * Returned by findPosition only when id or ids is empty, so callers can tell that case apart
     * from null, which means a non-empty search found nothing.
     */
    String NONE_PICKED_Str = "NONE_PICKED_Str";


    /**
     * 查找该id在ids中的位置，可能有多个，以"|"隔开，例如"0|1|2"
     * id为空或ids为空时返回NONE_PICKED_Str，未找到时返回null
     */
    static String findPosition(Differ differ, String id) {
        // Reads the ids from the Differ on each call, so the search sees the array the Differ
        // holds now.
        String[] ids = differ.getIds();
        String position = null;
        if (!TextUtils.isEmpty(id) && ids != null && ids.length != 0) {
            for (int i = 0, SIZE = ids.length; i < SIZE; i++) {
                if (id.equals(ids[i])) {
                    // position starts as null, so the first match is stored as a bare index and
                    // each later match is appended after a "|". For example, ids {"a","b","a"} and
                    // id "a" give "0|2".
                    if (TextUtils.isEmpty(position)) {
                        position = String.valueOf(i);
                    } else {
                        position += "|" + String.valueOf(i);
                    }
                }
            }
            // Reaching this line means the inputs were usable, so null here means no element
            // equalled id, as opposed to NONE_PICKED_Str for empty input.
            return position;
        }
        return NONE_PICKED_Str;
    }

    /**
     * 查找该id在ids中第一次出现的位置，未找到返回NONE_PICKED
     */
    static int findPositionSingle(Differ differ, String id) {
        String[] ids = differ.getIds();
        // Uses the same guard as findPosition, but an empty id or ids array and a failed search
        // both give NONE_PICKED.
        if (!TextUtils.isEmpty(id) && ids != null && ids.length != 0) {
            for (int i = 0, SIZE = ids.length; i < SIZE; i++) {
                if (id.equals(ids[i])) {
                    // Returns at the first match, so duplicate ids always resolve to the lowest
                    // index; for ids {"a","b","a"} and id "a" this gives 0.
                    return i;
                }
            }
        }
        return NONE_PICKED;
    }

    /**
     * 查找该id的位置并回调listener
     *
     * @see #findPositionSingle(Differ, String)
     */
    static void findPositionSingle(Differ differ, String id, OnSinglePickedListener listener) {
        // A null listener returns before the Differ is read, so nothing is searched.
        if (listener == null) {
            return;
        }
        String[] ids = differ.getIds();
        String[] values = differ.getValues();
        // Resolved with the two-argument overload, so duplicate ids pick the first match.
        int position = findPositionSingle(differ, id);
        String value = null;
        // The ids and values arrays are read separately and may differ in length, so value stays
        // null unless position is a valid index into values. For example, with three ids, two
        // values and a match at 2, onPicked gets a null value.
        if (values != null && values.length > 0 &&
                position >= 0 &&
                position < values.length) {
            value = values[position];
        }
        // onPicked runs before the switch, so for positions 0 to 10 the listener gets onPicked
        // first and then the matching position callback.
        if (position != NONE_PICKED) {
            listener.onPicked(ids, values, id, value, position);
        }
        // Positions above 10 fall to default, so onPicked is the only callback they produce.
        switch (position) {
            case 0:
                listener.onPosition0Picked(ids, values, id, value, position);
                break;
            case 1:
                listener.onPosition1Picked(ids, values, id, value, position);
                break;
            case 2:
                listener.onPosition2Picked(ids, values, id, value, position);
                break;
            case 3:
                listener.onPosition3Picked(ids, values, id, value, position);
                break;
            case 4:
                listener.onPosition4Picked(ids, values, id, value, position);
                break;
            case 5:
                listener.onPosition5Picked(ids, values, id, value, position);
                break;
            case 6:
                listener.onPosition6Picked(ids, values, id, value, position);
                break;
            case 7:
                listener.onPosition7Picked(ids, values, id, value, position);
                break;
            case 8:
                listener.onPosition8Picked(ids, values, id, value, position);
                break;
            case 9:
                listener.onPosition9Picked(ids, values, id, value, position);
                break;
            case 10:
                listener.onPosition10Picked(ids, values, id, value, position);
                break;
            // NONE_PICKED is -1, so this branch covers an empty id, an empty or null ids array and
            // an id that is not found.
            case NONE_PICKED:
                listener.onNonePicked(ids, values);
                break;
            default:
                break;
        }
    }

    /**
     * @param ids    <LI>differ.setIds(ids);</LI>
     * @param values <LI>differ.setValues(value);</LI>
     * @param id     当前点击的id，如果当前没有选中项,则逻辑并不会执行到这里(而是执行{@link #onNonePicked }
     * @param value  当前点击的值
     */
    void onPicked(String[] ids, String[] values, String id, String value, int position);


    /**
     * 没有选中项
     */
    @Override
    void onNonePicked(String[] ids, String[] values);

    @Override
    void onPrePicked(String[] ids, String[] values);

    @Override
    void onAfterPicked(String[] ids, String[] values);


    /**
     * Each numbered callback fires only from the switch in findPositionSingle, with position equal
     * to the number in its name.
     */
    void onPosition0Picked(String[] ids, String[] values, String id, String value, int position);

    void onPosition1Picked(String[] ids, String[] values, String id, String value, int position);

    void onPosition2Picked(String[] ids, String[] values, String id, String value, int position);

    void onPosition3Picked(String[] ids, String[] values, String id, String value, int position);

    void onPosition4Picked(String[] ids, String[] values, String id, String value, int position);

    void onPosition5Picked(String[] ids, String[] values, String id, String value, int position);

    void onPosition6Picked(String[] ids, String[] values, String id, String value, int position);

    void onPosition7Picked(String[] ids, String[] values, String id, String value, int position);

    void onPosition8Picked(String[] ids, String[] values, String id, String value, int position);

    void onPosition9Picked(String[] ids, String[] values, String id, String value, int position);

    void onPosition10Picked(String[] ids, String[] values, String id, String value, int position);
}
