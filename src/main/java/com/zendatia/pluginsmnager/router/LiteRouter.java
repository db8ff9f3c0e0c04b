/*
 * Wraps a router interface in a JDK dynamic proxy, so every call on the returned object goes to an
 * IntentServiceProxy. That handler is built from the given context, the optional interceptor and,
 * in the second create, an intent flag. The Builder only collects the interceptor, and the router
 * keeps it for all later create calls.
 */
package com.zendatia.pluginsmnager.router;

import android.content.Context;

import java.lang.reflect.Proxy;

public final class LiteRouter {
  private Interceptor interceptor;

  LiteRouter(Interceptor interceptor) {
    this.interceptor = interceptor;
  }

  /**
   * Creates a dynamic proxy of the {@code service} interface whose calls are handled by
   * {@link IntentServiceProxy}. {@code service} has to be an interface.
   */
  public <T> T create(Class<T> service, Context context) {
    // Each create builds its own handler. Proxy.newProxyInstance throws IllegalArgumentException
    // when service is not an interface.
    IntentServiceProxy intentServiceProxy = new IntentServiceProxy(context, interceptor);
    return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class[] {service},
        intentServiceProxy));
  }

  public <T> T create(Class<T> service, Context context,int intentFlag) {
    IntentServiceProxy intentServiceProxy = new IntentServiceProxy(context, interceptor,intentFlag);
    return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class[] {service},
            intentServiceProxy));
  }

  /**
   * Setting an interceptor is optional; calling build without one passes null through to every
   * handler.
   */
  public static final class Builder {
    private Interceptor interceptor;

    public Builder interceptor(Interceptor interceptor) {
      this.interceptor = interceptor;
      return this;
    }

    public LiteRouter build() {
      return new LiteRouter(interceptor);
    }
  }
}
