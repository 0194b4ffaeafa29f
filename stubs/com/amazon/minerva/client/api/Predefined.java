// Stand-in for the Minerva metrics client's predefined fields, filled from the device's Build values.
package com.amazon.minerva.client.api;

import android.os.Build;

public enum Predefined {
    SOFTWARE_VERSION,
    MODEL;

    String value() {
        return this == MODEL ? Build.MODEL : Build.VERSION.INCREMENTAL;
    }
}
