package com.amazon.tv.devicecontrol.commons.transport;

import android.content.Intent;
import android.os.Bundle;

/**
 * Fluent contract for assembling an Intent: set an explicit component, add extras, then build.
 */
public interface IntentBuilder {
    public IntentBuilder setComponent(String packageName, String className);
    public IntentBuilder putExtras(Bundle extras);
    public Intent build();
}
