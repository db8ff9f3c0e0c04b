/*
 * Declares an empty interface with no methods of its own.
 */
package com.zendatia.pluginsmnager.router;

public interface IntentServiceWX {
}
