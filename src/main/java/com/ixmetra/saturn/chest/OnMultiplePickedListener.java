package com.ixmetra.saturn.chest;

/**
 * 选取完成事件
 * <p>
 * 多选项接口
 */
public interface OnMultiplePickedListener extends OnBasePickedListener {
    /**
     * @param ids       <LI>differ.setIds(ids);</LI>
     * @param values    <LI>differ.setValues(value);</LI>
     * @param id        当前点击的id
     * @param value     当前点击的值
     * @param positions 位置，多个时以"|"隔开
     */
    void onPicked(String[] ids, String[] values, String id, String value, String positions);

    /**
     * 没有选中项
     */
    @Override
    void onNonePicked(String[] ids, String[] values);

    /**
     * Pre and after hooks get only the arrays; the clicked id, value and positions reach onPicked
     * alone.
     */
    @Override
    void onPrePicked(String[] ids, String[] values);

    @Override
    void onAfterPicked(String[] ids, String[] values);


}
