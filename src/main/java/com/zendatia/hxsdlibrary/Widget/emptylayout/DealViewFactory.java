/*
 * Turns a placeholder state into a freshly inflated view: each enum value picks one layout
 * resource whose root element must be the matching IDealView class, otherwise the cast throws
 * ClassCastException.
 */
package com.zendatia.hxsdlibrary.Widget.emptylayout;

import android.content.Context;
import android.view.LayoutInflater;

import com.zendatia.hxsdlibrary.R;

public class DealViewFactory {

    /**
     * EmptyLayoutFrame also uses these values as the keys of its view cache.
     */
    public enum DealViewType{
        Empty,
        Error,
        Loading,
        NoLogin,
        NoZhiYeBan,
        NoConversationMsg,
    }

    public static IDealView createIDealView(DealViewType dealViewType,Context mContext) {
        IDealView view = null;
        // A null type throws NullPointerException here.
        switch (dealViewType){
            case Empty:
                // A null root means the layout root's layout_ attributes are not applied;
                // EmptyLayoutFrame decides placement when it adds the view.
                view = (EmptyView) LayoutInflater.from(mContext).inflate(R.layout.empty_layout_empty, null, false);
                break;
            case Error:
                view = (ErrorView) LayoutInflater.from(mContext).inflate(R.layout.empty_layout_error, null, false);
                break;
            case Loading:
                view = (LoadingView) LayoutInflater.from(mContext).inflate(R.layout.empty_layout_loading, null, false);
                break;
            case NoLogin:
                view = (NoLoginView) LayoutInflater.from(mContext).inflate(R.layout.empty_layout_no_login, null, false);
                break;
            case NoZhiYeBan:
                view = (NoZhiYeBanView) LayoutInflater.from(mContext).inflate(R.layout.empty_layout_no_have_zyb, null, false);
                break;
            case NoConversationMsg:
                view = (NoConversationMsgView) LayoutInflater.from(mContext).inflate(R.layout.empty_layout_no_conversation_msg, null, false);
                break;
            // Only reached by a value with no case above; the method then returns null, which
            // EmptyLayoutFrame treats as nothing to show.
            default:
                break;
        }
        return view;
    }
}
