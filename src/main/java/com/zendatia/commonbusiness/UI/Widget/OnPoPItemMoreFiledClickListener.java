package com.zendatia.commonbusiness.UI.Widget;

/**
 * Called when OK is tapped in a picker popup, with the chosen name and id.
 */
public interface OnPoPItemMoreFiledClickListener {
    /**
     * 数据选择完成
     *
     * @param name 选中项的名称
     * @param id   选中的Id
     */
    void OnItemClick(String name, int id);
}
