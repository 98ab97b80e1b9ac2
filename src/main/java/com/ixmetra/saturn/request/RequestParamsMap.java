/*
 * Collects string form fields for Request, mostly from Differ-based widgets, and adds a field only
 * when its widget reports a changed value. The add methods ignore empty keys and null values, and
 * a later add with the same key overwrites the earlier value. getData writes user_id and token
 * into the same map when the user is logged in and returns that live map, which Request then
 * iterates to build the body.
 */
package com.ixmetra.saturn.request;

import android.content.Context;
import android.text.TextUtils;

import com.ixmetra.saturn.App;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.widget.Differ;
import com.ixmetra.saturn.widget.EditTextDiffer;
import com.ixmetra.saturn.widget.WhetherLayout;

import java.util.HashMap;
import java.util.Map;

public class RequestParamsMap {

    private static final String TAG = "RequestParamsMap";
    /**
     * A HashMap, so fields are sent in hash order, not in the order they were added.
     */
    private HashMap<String, String> mData;

    public RequestParamsMap() {
        mData = new HashMap<>();
    }

    /**
     * When the differ has no param name, this logs the differ and returns false without checking
     * whether anything changed.
     */
    public boolean addValueIfChangedByDiffer(Differ differ) {
        String param = differ.getParam();
        if (TextUtils.isEmpty(param)) {
            Differ.log(App.getInstance(), TAG, differ);
            return false;
        } else {
            return addValueIfChangedByDiffer(param, differ);
        }
    }

    /**
     * 判断是否修改，修改上传
     *
     * @return true:修改上传；false:未修改
     */
    public boolean addValueIfChangedByDiffer(String param, Differ differ) {
        boolean isChanged = differ.isChanged();
        if (isChanged) {
            addValueByDiffer(param, differ);
        }
        return isChanged;
    }

    /**
     * 判断是否修改，修改上传
     *
     * @return true:修改上传；false:未修改
     */
    public boolean addValueIfChangedByDiffer(String param, Differ differ, String paramValue) {
        boolean isChanged = differ.isChanged();
        if (isChanged) {
            addValueByDiffer(param, differ);
            // Also stores a companion flag under paramValue: "0" when isEmptyWrap reports true,
            // otherwise "1". The flag is written only when the value changed.
            String value = differ.isEmptyWrap() ? "0" : "1";
            add(paramValue, value);
        }
        return isChanged;
    }

    public void addValueByDiffer(String param, Differ differ) {
        // The commit value is read before the param check. An empty param logs the differ and adds
        // nothing, and add drops a null value.
        String value = differ.getValueToCommit();
        if (TextUtils.isEmpty(param)) {
            Differ.log(App.getInstance(), TAG, differ);
        } else {
            add(param, value);
        }
    }

    public void addValueByDiffer(Differ differ) {
        String param = differ.getParam();
        addValueByDiffer(param, differ);
    }

    /**
     * Follows the same flow as addValueIfChangedByDiffer, but commits getIdsToCommit instead of
     * getValueToCommit.
     */
    public boolean addIdsIfChangedByDiffer(Differ differ) {
        String param = differ.getParam();
        if (TextUtils.isEmpty(param)) {
            Differ.log(App.getInstance(), TAG, differ);
            return false;
        } else {
            return addIdsIfChangedByDiffer(param, differ);
        }
    }

    /**
     * 判断是否修改，修改上传
     *
     * @return true:修改上传；false:未修改
     */
    public boolean addIdsIfChangedByDiffer(String param, Differ differ) {
        boolean isChanged = differ.isChanged();
        if (isChanged) {
            addIdsByDiffer(param, differ);
        }
        return isChanged;
    }

    /**
     * 判断是否修改，修改上传
     *
     * @return true:修改上传；false:未修改
     */
    public boolean addIdsIfChangedByDiffer(String param, Differ differ, String paramValue) {
        boolean isChanged = differ.isChanged();
        if (isChanged) {
            addIdsByDiffer(param, differ);
            String value = differ.isEmptyWrap() ? "0" : "1";
            add(paramValue, value);
        }
        return isChanged;
    }

    public void addIdsByDiffer(String param, Differ differ) {
        String idsToCommit = differ.getIdsToCommit();
        if (TextUtils.isEmpty(param)) {
            Differ.log(App.getInstance(), TAG, differ);
        } else {
            add(param, idsToCommit);
        }
    }

    public void addIdsByDiffer(Differ differ) {
        String param = differ.getParam();
        addIdsByDiffer(param, differ);
    }

    /**
     * 判断是否修改，修改上传
     */
    private void addTextIfChangedByEt(String param, EditTextDiffer differ) {
        if (differ.isChanged()) {
            // EditText content is trimmed before it is stored, so leading and trailing spaces are
            // not sent.
            String value = differ.getText().toString().trim();
            add(param, value);
        }
    }

    /**
     * 判断是否修改，修改上传
     */
    private void addIdIfChangedByWhetherLayout(String param, WhetherLayout whetherLayout) {
        if (whetherLayout.isChanged()) {
            String value = whetherLayout.getIdsToCommit();
            add(param, value);
        }
    }

    /**
     * 判断是否修改，修改上传
     */
    private void addIdsIfChangedByEt(String param, EditTextDiffer differ) {
        if (differ.isChanged()) {
            String value = differ.getIdsToCommit();
            add(param, value);
        }
    }

    /**
     * Empty or null keys and null values are ignored, but an empty string value is stored.
     */
    public void add(String key, String value) {
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }
        mData.put(key, value);
    }

    /**
     * Stores the value as decimal text, e.g. 5 becomes "5".
     */
    public void add(String key, int value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        mData.put(key, String.valueOf(value));
    }

    /**
     * Has no checks, so empty values, and even a null key or value, are stored as given.
     */
    public void addAllowEmpty(String key, String value) {
        mData.put(key, value);
    }

    /**
     * A null map is ignored, and incoming entries overwrite existing keys.
     */
    public void addAll(Map<String, String> params) {
        if(null == params){
            return;
        }
        mData.putAll(params);
    }

    /**
     * Writes user_id and token into this map itself, not into a copy, so they remain after the
     * call. add skips a null token.
     */
    public HashMap<String, String> getData(Context context) {
        if (PreferencesWrapper.isLogin()) {
            add("user_id", PreferencesWrapper.getUserId());
            add("token", PreferencesWrapper.getToken());
        }
        return mData;
    }

    /**
     * Returns the same map without adding the login fields.
     */
    public HashMap<String,String> getDataChanged(Context ctx){
        HashMap<String, String> data = mData;
        return data;
    }
}
