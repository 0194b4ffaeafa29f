/*
 * A PrivilegedAction whose run returns whatever ConfigHelper.defaultConfig yields.
 */
package com.a.config.privileged;

import java.security.PrivilegedAction;

class DefaultConfigAction implements PrivilegedAction {

    @Override
    public Object run() {
        return ConfigHelper.defaultConfig();
    }
}
