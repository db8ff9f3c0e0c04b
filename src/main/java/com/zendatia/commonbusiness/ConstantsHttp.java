/*
 * Holds the HTTPS base domain as a constant, and the private constructor prevents instances.
 */
package com.zendatia.commonbusiness;

public class ConstantsHttp {
   public static final String DOMAIN = "https://api.public.edu-platform.example";

    private ConstantsHttp() {
    }

}
