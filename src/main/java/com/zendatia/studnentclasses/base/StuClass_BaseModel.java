package com.zendatia.studnentclasses.base;

/**
 * 描述：Model基类
 */
public interface StuClass_BaseModel {
}
