/*
 * Unwraps the BaseModel envelope of a raw gateway body as RxHXSDHttpUtil's map step, running on
 * the main thread since rxRequest observes there before mapping. Code 200 gives the data string,
 * 107 signals an expired login, and other codes toast the server message and fail.
 */
package com.zendatia.hxsdlibrary.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zendatia.hxsdlibrary.Common.ToastUtil;

import de.greenrobot.event.EventBus;

public class RxHXSDHttpInterceptor implements IRxHXSDHttpInterceptor {
    private Context context;

    public RxHXSDHttpInterceptor(Context mContext) {
        this.context = mContext;
    }

    @Override
    public String call(String apiResponse) {
        BaseModel bm = JSON.parseObject(apiResponse, BaseModel.class);
        String reStr = "";
        // Throwing ends the stream through onError, since map routes function exceptions there.
        // For 107, the returned empty string makes RxHXSDHttpUtil's parsers emit null; for 200
        // with data "[...]", that array text is returned as is.
        switch (bm.getErrorCode()) {
            case 200:
                reStr = bm.getData();
                break;
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 108:
            case 109:
            case 110:
            case 140:
            case 201:
            case 301:
            case 402:
            case 500:
                ToastUtil.show(context, bm.getErrorMessage());
                throw new RuntimeException("服务器异常");
            case 107:
                ToastUtil.show(context, "登录过期,重新登录");
                EventBus.getDefault().post("login_expire");
                break;
            default:
                ToastUtil.show(context, bm.getErrorMessage());
                throw new RuntimeException("服务器异常");
        }
        return reStr;
    }
}
