/*
 * Marker interface for model types that a UC_BaseActivity binds.
 */
package com.zendatia.usercenter.base;

public interface UC_BaseModel {
}
