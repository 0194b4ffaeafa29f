/*
 * Builds an Intent for a given action by changing one Intent instance. setComponent targets an
 * explicit package and class, putExtras merges a Bundle into its extras, and build returns that
 * same Intent.
 */
package com.amazon.tv.devicecontrol.commons.transport;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

public class DefaultIntentBuilder implements IntentBuilder {
    private final Intent intent;

    private DefaultIntentBuilder(final Intent intent) {
        this.intent = intent;
    }

    /**
     * The private constructor makes this package-level factory the only way to obtain an instance.
     */
    static IntentBuilder create(String action) {
        return new DefaultIntentBuilder(new Intent(action));
    }

    @Override
    public Intent build() {
        return this.intent;
    }

    @Override
    public IntentBuilder putExtras(Bundle extras) {
        intent.putExtras(extras);
        return this;
    }

    @Override
    public IntentBuilder setComponent(String packageName, String className) {
        intent.setComponent(new ComponentName(packageName, className));
        return this;
    }
}
