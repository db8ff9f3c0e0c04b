/*
 * Defines a method annotation kept at runtime, so reflection can read its single int value.
 */
package com.zendatia.pluginsmnager.router.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//*****************************************
//Arguments:  注解用法，声明此注解为个int值
//*****************************************

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)   //这个注解只能标记方法

public @interface RequestCode {
	int value();
}
