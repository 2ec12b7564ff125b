/*
 * Creates one shared instance lazily under a class-wide lock. It exposes two native methods that
 * take a code string and a debug flag and return strings.
 */
package com.quavora.family.util;

public class SystemConfig {

    private static SystemConfig systemConfig;

    private SystemConfig() {
    }

    public static synchronized SystemConfig getInstance() {
        if (systemConfig == null) {
            systemConfig = new SystemConfig();
        }
        return systemConfig;
    }

    public native String getGoogleKey(String code, boolean debug);

    public native String getGoogleSc(String code, boolean debug);
}
