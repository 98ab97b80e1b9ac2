/*
 * A vertical container that turns a JSON array string into GmzyBean objects with Gson and shows
 * one LlGmzyItem per bean, in array order. getNames reads the items back and joins their names
 * with "|". An empty string or a null parse result leaves the current items in place, while
 * malformed JSON clears them.
 */
package com.ixmetra.saturn.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixmetra.saturn.dialog.GmzyBean;
import com.ixmetra.saturn.util.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class LlGmzy extends LinearLayoutCompat {

    private final static String TAG = LlGmzy.class.getSimpleName();
    private Context mContext;

    public LlGmzy(Context context) {
        super(context);
        init(context, null);
    }

    public LlGmzy(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);

        mContext = context;

    }

    /**
     * A null list keeps the current children; any other list, even an empty one, replaces all of
     * them.
     */
    private void setDataInit(List<GmzyBean> list) {
        if (list == null) return;

        removeAllViews();

        for (int i = 0; i < list.size(); i++) {
            GmzyBean bean = list.get(i);

            LlGmzyItem item = new LlGmzyItem(mContext);
            item.setDataInit(bean);

            addView(item);
        }
    }

    public void setDataInit(String str) {
        // An empty string returns at once, leaving the existing items shown.
        if (TextUtils.isEmpty(str)) return;

        setDataInit(transData(str));
    }

    private List<GmzyBean> transData(String str) {
        if (TextUtils.isEmpty(str)) return new ArrayList<>();

        List<GmzyBean> beans;
        Gson gson = new Gson();
        try {
            // The anonymous TypeToken subclass keeps the generic List<GmzyBean> type for Gson; the
            // JSON text "null" yields null, which setDataInit ignores.
            beans = gson.fromJson(str, new TypeToken<List<GmzyBean>>() {
            }.getType());
        } catch (Exception e) {
            // Any parse failure gives an empty list, which then removes every item.
            beans = new ArrayList<>();
        }
        return beans;
    }

    public String getNames() {
        int childCount = getChildCount();

        List<String> strings = new ArrayList<>();

        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            // Only LlGmzyItem children are read, in child order.
            if (child instanceof LlGmzyItem) {
                LlGmzyItem item = (LlGmzyItem) child;
                strings.add(item.getName());
            }
        }

        return StringUtil.arrayToString(strings, "|");
    }
}
