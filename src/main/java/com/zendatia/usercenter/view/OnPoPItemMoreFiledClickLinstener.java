/*
 * Callback that receives the integer position chosen in a popup.
 */
package com.zendatia.usercenter.view;

public interface OnPoPItemMoreFiledClickLinstener {
    void OnItemClick(int positon);
}
