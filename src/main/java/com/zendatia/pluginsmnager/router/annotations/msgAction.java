/*
 * Marks router interface methods. AppRouter.RouterGo compares the value with the requested key
 * using equals, so matching is exact and case-sensitive.
 */
package com.zendatia.pluginsmnager.router.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//*****************************************
//Arguments:  注解用法，标记路由方法
//里面的值为路由表的key
//*****************************************


@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface msgAction {
	String value();
}
