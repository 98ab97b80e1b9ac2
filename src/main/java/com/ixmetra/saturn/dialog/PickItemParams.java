/*
 * Carries every option of one picking dialog from the builder to PickItemDialog as a plain mutable
 * object. Items can come from a list, from string-array resource ids, or both. Preselection can
 * come from ids, names or positions, which the dialog merges. Without a setter the choice limit
 * and row count are 1, and resource ids and the icon are 0, which the dialog treats as unset.
 * Lists are stored and returned as the same objects, so the dialog and the caller share them.
 */
package com.ixmetra.saturn.dialog;

import java.util.List;

public class PickItemParams {
    // Dialog的Title
    private String title;
    // 没有选中项的提示文案
    private String promptOfNonePicked;
    // 最大选中的个数。1代表单选，>1代表多选，Integer.MAX_VALUE代表不限
    private int maxNumPicked = 1;
    // 每行个数
    private int numOfRow = 1;
    // 每项的图标drawable
    private int iconDrawableOfItem;

    // 若不想用name的数组，可直接给items
    private List<PickItemBean> items;
    // names的数组
    private String[] namesOfItem;
    // names的资源id
    private int namesResId;
    // ids的资源id
    private int idsResId;
    // 是否剔除选项的资源id
    private int repelsResId;
    // 已选Item的id的列表
    private List<String> idsPicked;
    // 已选Item的name的列表
    private List<String> namesPicked;
    // 已选Item的位置的列表，为0开始
    private List<Integer> positionsPicked;
    // 点击确定后的回调
    private PickItemDialog.OnPickItemListener onPickItemListener;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPromptOfNonePicked() {
        // The fallback is used only for null; an empty string is returned as is and replaced by
        // the dialog.
        return promptOfNonePicked != null ? promptOfNonePicked : "请选择" + title;
    }

    public void setPromptOfNonePicked(String promptOfNonePicked) {
        this.promptOfNonePicked = promptOfNonePicked;
    }

    public int getMaxNumPicked() {
        return maxNumPicked;
    }

    public void setMaxNumPicked(int maxNumPicked) {
        this.maxNumPicked = maxNumPicked;
    }

    public int getNumOfRow() {
        return numOfRow;
    }

    public void setNumOfRow(int numOfRow) {
        this.numOfRow = numOfRow;
    }

    public int getIconDrawableOfItem() {
        return iconDrawableOfItem;
    }

    public void setIconDrawableOfItem(int iconDrawableOfItem) {
        this.iconDrawableOfItem = iconDrawableOfItem;
    }

    public List<PickItemBean> getItems() {
        return items;
    }

    public void setItems(List<PickItemBean> items) {
        this.items = items;
    }

    public String[] getNamesOfItem() {
        return namesOfItem;
    }

    public void setNamesOfItem(String[] namesOfItem) {
        this.namesOfItem = namesOfItem;
    }

    public int getNamesResId() {
        return namesResId;
    }

    public void setNamesResId(int namesResId) {
        this.namesResId = namesResId;
    }

    public int getIdsResId() {
        return idsResId;
    }

    public void setIdsResId(int idsResId) {
        this.idsResId = idsResId;
    }

    public int getRepelsResId() {
        return repelsResId;
    }

    public void setRepelsResId(int repelsResId) {
        this.repelsResId = repelsResId;
    }

    public List<String> getIdsPicked() {
        return idsPicked;
    }

    public void setIdsPicked(List<String> idsPicked) {
        this.idsPicked = idsPicked;
    }

    public List<String> getNamesPicked() {
        return namesPicked;
    }

    public void setNamesPicked(List<String> namesPicked) {
        this.namesPicked = namesPicked;
    }

    public List<Integer> getPositionsPicked() {
        return positionsPicked;
    }

    public void setPositionsPicked(List<Integer> positionsPicked) {
        this.positionsPicked = positionsPicked;
    }

    public PickItemDialog.OnPickItemListener getOnPickItemListener() {
        return onPickItemListener;
    }

    public void setOnPickItemListener(PickItemDialog.OnPickItemListener onPickItemListener) {
        this.onPickItemListener = onPickItemListener;
    }
}
