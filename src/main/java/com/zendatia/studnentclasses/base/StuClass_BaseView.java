package com.zendatia.studnentclasses.base;

/**
 * 描述：View基类
 */
public interface StuClass_BaseView {
}
