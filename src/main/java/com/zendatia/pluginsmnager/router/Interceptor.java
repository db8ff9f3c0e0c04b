/*
 * Hook that LiteRouter stores and passes to each IntentServiceProxy it creates.
 */
package com.zendatia.pluginsmnager.router;

public interface Interceptor {
  boolean intercept(IntentWrapper intentWrapper);
}
