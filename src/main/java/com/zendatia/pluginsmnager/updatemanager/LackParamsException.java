/*
 * Unchecked exception that UpdateManager.Builder.build throws when no download URL is set.
 */
package com.zendatia.pluginsmnager.updatemanager;

public class LackParamsException extends RuntimeException {

    public LackParamsException(String message) {
        super(message);
    }
}
