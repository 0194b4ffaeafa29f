package com.a.config.privileged;

import java.util.Properties;

/**
 * The work behind the privileged actions of this package: class loading, the default
 * configuration and the debug output they write to.
 */
class ConfigHelper {

    /**
     * Debug output is on when the system property com.a.config.debug is "true".
     */
    static boolean isDebugEnabled() {
        return Boolean.getBoolean("com.a.config.debug");
    }

    static void debug(String message) {
        System.err.println("[ConfigHelper] " + message);
    }

    /**
     * Returns the loaded class, or the exception when it cannot be loaded, so the caller of the
     * action can tell the two apart. A null loader means the system class loader.
     */
    static Object loadClass(String className, ClassLoader classLoader) {
        try {
            return Class.forName(className, true, classLoader != null ? classLoader : ClassLoader.getSystemClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            if (isDebugEnabled()) {
                debug("Unable to load class " + className + ": " + e);
            }
            return e;
        }
    }

    /**
     * The configuration used when no configuration file is found: empty, backed by the system
     * properties as defaults.
     */
    static Properties defaultConfig() {
        return new Properties(System.getProperties());
    }
}
