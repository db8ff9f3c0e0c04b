/*
 * Common contract EmptyLayoutFrame uses to fill in any placeholder; implementations may ignore
 * members that have no matching child view.
 */
package com.zendatia.hxsdlibrary.Widget.emptylayout;

import android.view.View;

public interface IDealView {
                void setTipText(String tipText);

                void setClickLister(View.OnClickListener onClickListener);

                void setIconResource(int resourceId);

                void setBtnText(String btnTxt);

                void setVisibility(boolean flag);
                }
