/*
 * Marker that makes UC_BaseActivity connect its presenter to the activity.
 */
package com.zendatia.usercenter.base;

public interface UC_BaseView {
}
