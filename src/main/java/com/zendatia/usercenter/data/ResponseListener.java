/*
 * Callbacks for a network result: success with data, a general error, or a token error.
 */
package com.zendatia.usercenter.data;

import com.zendatia.usercenter.data.entity.CallListerEntity;
import com.zendatia.usercenter.data.entity.CallListerErrEntity;

/**
 * 网络数据获取接口
 */

public interface ResponseListener {
   void onSucess(CallListerEntity data);

   void onError(CallListerErrEntity data);

   void OnTokenError(CallListerErrEntity data);
}
