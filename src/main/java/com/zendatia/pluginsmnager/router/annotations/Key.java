/*
 * Parameter annotation read at runtime by AppRouter.getParamObject. It works only on String and
 * int parameters, and for an int parameter defaultValue is parsed with Integer.parseInt, so it
 * must be numeric.
 */
package com.zendatia.pluginsmnager.router.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//*****************************************
//Arguments:  注解用法，从json参数中获取某个值
//value->json对应的key
//ReceiveKey->有值时代替value作为json的key
//defaultValue->有值时直接作为参数值
//*****************************************



@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Key {
	String value();     //这个是获取json对应的key
	String ReceiveKey() default ""; //有值的话，就用它作为json的key获取，无值情况用value获取
	String defaultValue() default ""; //ReceiveKey无值时，有值的话直接作为参数值
}
