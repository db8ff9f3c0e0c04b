/*
 * Callback that receives a string tag naming the chosen popup item.
 */
package com.zendatia.usercenter.view;

public interface OnPoPItemClickLinstener {
    public void OnItemClick(String tag);
}
