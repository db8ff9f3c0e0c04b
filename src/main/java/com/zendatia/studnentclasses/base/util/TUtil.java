/*
 * Instantiates the i-th type argument of the object's direct generic superclass through its
 * no-argument constructor. Any reflection failure, such as a bad index or an abstract type,
 * returns null.
 */
package com.zendatia.studnentclasses.base.util;

import java.lang.reflect.ParameterizedType;

/**
 * 按泛型参数创建实例：index 0 为 Presenter，1 为 Model；父类不带泛型参数时返回 null
 */
public class TUtil {
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        try {
            return ((Class<T>) ((ParameterizedType) (o.getClass().getGenericSuperclass()))
                    .getActualTypeArguments()[i]).newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
