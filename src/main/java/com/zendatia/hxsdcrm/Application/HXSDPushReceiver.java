/*
 * Handles push SDK callbacks. The clientId the SDK assigns is cached through ACache for login.
 * Each pass-through message is read as JSON, announced on the EventBus and then routed by its
 * msgAction.
 */
package com.zendatia.hxsdcrm.Application;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendatia.commonbusiness.ComBusApplication;
import com.zendatia.commonbusiness.data.entity.Event_CMDMessage;
import com.zendatia.commonbusiness.data.entity.PushInfoModel;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.pluginsmnager.router.AppRouter;

import de.greenrobot.event.EventBus;
import getui.PushReceiver;

/**
 * 推送接收：缓存本机的推送 clientId（登录时上传）；透传消息 {"msgAction":..., 参数...} 通知各页面并按 msgAction 路由
 */
public class HXSDPushReceiver implements PushReceiver {

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        ACache.get(context).put(ComBusApplication.PUSH_SETTING_CACHE_KEY, new PushInfoModel(clientId));
    }

    @Override
    public void onReceiveMessageData(Context context, String payload) {
        // The payload must be the text of a JSON object; a missing msgAction key leaves msgAction
        // null.
        JSONObject message = JSON.parseObject(payload);
        String msgAction = message.getString("msgAction");
        // The event is sticky, so a page that registers after this message still receives the last
        // one.
        EventBus.getDefault().postSticky(new Event_CMDMessage(msgAction));
        // The whole payload, msgAction included, is passed on as the route's parameters.
        AppRouter.RouterGo(msgAction, payload);
    }
}
