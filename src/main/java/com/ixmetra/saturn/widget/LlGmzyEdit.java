/*
 * A vertical list that builds one editable item view per bean parsed from a JSON string, shows or
 * hides those items from a pipe-separated id string, and reads them back out. Data enters through
 * setDataInit(String), which parses the JSON with Gson and rebuilds the children. setDataById then
 * marks children as picked, adding any that are missing, and hides the unpicked ones. getDataStr
 * and getValueToCommit serialise the visible items back to JSON, and getIdsToCommit joins their
 * ids with "|". initAgainByValueOfItself drops every child that is not currently shown.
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

public class LlGmzyEdit extends LinearLayoutCompat implements Differ{
    private static final String TAG = "LlGmzyEdit";
    /**上下文*/
    private Context mContext;

    public LlGmzyEdit(Context context) {
        super(context);
        init(context, null);
    }

    public LlGmzyEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Collects beans only from visible item children, in layout order, so items hidden by
     * setDataById are left out; with no such children the result is "[]".
     */
    public String getDataStr() {
        List<GmzyBean> list = new ArrayList<>();
        for (int i = 0, len = getChildCount(); i < len; i++){
            View child = getChildAt(i);
            // Checks the child's own visibility flag, whereas getIdsToCommit uses isShown, which
            // also needs every ancestor to be visible and attached to a window.
            if(child.getVisibility() == VISIBLE && child instanceof LlGmzyItemEdit) {
                GmzyBean bean = ((LlGmzyItemEdit)child).getData();
                list.add(bean);
            }
        }
        return new Gson().toJson(list);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        // Kept so children created later by setDataInit and addItemById use this context.
        this.mContext = context;
    }

    private void setDataInit(List<GmzyBean> list) {
        if(list == null) return ;
        // Clearing first means a second call replaces the items instead of adding duplicates.
        removeAllViews();
        for (int i = 0, len = list.size(); i < len; i++){
            GmzyBean bean = list.get(i);
            String position = bean.getPOSITION();
            // Beans without a POSITION get no view, so they are absent from later getDataStr
            // output.
            if(!TextUtils.isEmpty(position)) {
                LlGmzyItemEdit item = new LlGmzyItemEdit(mContext);
                item.setDataInit(bean);
                addView(item);
            }
        }
    }

    public void setDataInit(String gmzyStr) {
        // An empty string returns early, so the current children stay as they are.
        if(TextUtils.isEmpty(gmzyStr)) return ;
        List<GmzyBean> list = transData(gmzyStr);
        setDataInit(list);
    }

    private List<GmzyBean> transData(String gmzyStr) {
        if(TextUtils.isEmpty(gmzyStr)) return new ArrayList<>();
        Gson gson = new Gson();
        List<GmzyBean> list;
        try{
            // Malformed JSON becomes an empty list, which clears all children; JSON "null" makes
            // Gson return null, which the list overload ignores.
            list = gson.fromJson(gmzyStr, new TypeToken<List<GmzyBean>>(){}.getType());
        }catch (Exception e){
            list = new ArrayList<>();
        }
        return list;
    }

    public void setDataById(String idsStr) {
        if(TextUtils.isEmpty(idsStr)) return ;
        // The bar is escaped because split takes a regex, and "|" alone would split between every
        // character.
        String[] ids = idsStr.split("\\|");
        // Unpicking everything first ensures that ids absent from the new string end up hidden by
        // the final pass.
        clearIsPickedOfChildren();
        for (String id : ids){
            if(!TextUtils.isEmpty(id)) {
                LlGmzyItemEdit item = getChildrenById(id);
                // Existing children are only re-marked; an unknown id instead gets a new child
                // inserted in numeric order.
                if(item != null)    item.setIsPicked(true);
                else    addItemById(id);
            }
        }
        setVisibleByIsPickedOfChildren();
    }

    /**
     * Inserts before the first child whose id is larger. For child ids 2, 5, 9 and a new id 6, the
     * loop stops at index 2, so the new item lands before 9.
     */
    private void addItemById(String id) {
        // Non-numeric ids are dropped silently, so they never appear in getIdsToCommit.
        if(TextUtils.isEmpty(id) || !StringUtil.isNumber(id))   return ;
        int idInt = Integer.parseInt(id);
        int count = getChildCount();
        for (int i = 0; i < count; i++){
            View child = getChildAt(i);
            if(child instanceof LlGmzyItemEdit){
                int childId = ((LlGmzyItemEdit)child).getIdInt();
                if(idInt < childId) {
                    // The loop reuses count as the insert index; if no child has a larger id, it
                    // stays at the child count and the item is appended.
                    count = i;
                    break;
                }
            }
        }
        LlGmzyItemEdit item = new LlGmzyItemEdit(mContext);
        item.setIsPicked(true);
        item.setIdInt(idInt);
        item.showContent();
        addView(item, count);
    }

    /**
     * Matches on exact string equality with each child's getIdsToCommit value, returning the first
     * hit or null.
     */
    private LlGmzyItemEdit getChildrenById(String id) {
        if(TextUtils.isEmpty(id)) return null;
        for (int i = 0, len = getChildCount(); i < len; i++){
            View child = getChildAt(i);
            if(child instanceof LlGmzyItemEdit){
                LlGmzyItemEdit item = (LlGmzyItemEdit)child;
                String idStr = item.getIdsToCommit();
                if(id.equals(idStr))    return item;
            }
        }
        return null;
    }

    private void clearIsPickedOfChildren() {
        for (int i = 0, len = getChildCount(); i < len; i++){
            View child = getChildAt(i);
            if(child instanceof LlGmzyItemEdit) {
                ((LlGmzyItemEdit) child).setIsPicked(false);
            }
        }
    }

    /**
     * Sets a child's visibility only when it differs from its picked flag.
     */
    private void setVisibleByIsPickedOfChildren() {
        for (int i = 0, len = getChildCount(); i < len; i++){
            View child = getChildAt(i);
            if(child instanceof LlGmzyItemEdit) {
                if(((LlGmzyItemEdit) child).isPicked()) {
                    if (child.getVisibility() == View.GONE)
                        child.setVisibility(View.VISIBLE);
                }else {
                    if (child.getVisibility() == View.VISIBLE)
                        child.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void initAgainByValueOfItself() {
        // Walks backwards so that removing a child does not shift the indices still to be visited.
        for (int i = getChildCount() - 1; i >= 0; i--){
            View child = getChildAt(i);
            if(!child.isShown()){
                removeViewAt(i);
            }
        }
    }

    @Override
    public String getValueToCommit() {
        return getDataStr();
    }

    @Override
    public String getIdsToCommit() {
        // The "|" separator matches the one setDataById splits on, so this output can be fed back
        // into it.
        int len = getChildCount();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < len; i++){
            View child = getChildAt(i);
            if(child.isShown() && child instanceof LlGmzyItemEdit)
                list.add(((LlGmzyItemEdit)child).getIdsToCommit());
        }
        return StringUtil.arrayToString(list, "|");
    }

    @Override
    public boolean isChanged() {
        return false;
    }

    @Override
    public boolean isEmptyWrap() {
        return false;
    }

    @Override
    public boolean isInit() {
        return false;
    }

    @Override
    public String[] getIds() {
        return new String[0];
    }

    @Override
    public String[] getValues() {
        return new String[0];
    }

    @Override
    public String getParam() {
        return null;
    }

    @Override
    public String getHintOfDiffer() {
        return null;
    }
}
