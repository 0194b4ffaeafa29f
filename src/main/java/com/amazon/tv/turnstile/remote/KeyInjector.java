/*
 * Injects one key action by calling AmazonInputManager's declared four-int inject method through
 * reflection, then makes a second inject call.
 */
package com.amazon.tv.turnstile.remote;

import android.view.KeyEvent;

import com.amazon.android.hardware.input.AmazonInputManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class KeyInjector {

  public static void injectKeyEvent(AmazonInputManager inputManager, final int keyCode, final int action)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Object [] values;
    Method inject = AmazonInputManager.class.getDeclaredMethod("inject", int.class, int.class, int.class, int.class);
    // Only ACTION_DOWN and ACTION_UP are accepted; they differ only in the last argument, 1 for
    // down and 0 for up. Any other action throws before inject is called.
    switch (action) {
      case KeyEvent.ACTION_DOWN:
        values = new Object[] {2, 1, keyCode, 1};
        break;
      case KeyEvent.ACTION_UP:
        values = new Object[] {2, 1, keyCode, 0};
        break;
      default:
        throw new IllegalArgumentException("Unsupported Key Action");
    }
    inject.invoke(inputManager, values);
    // This second call, with three zero arguments, follows every accepted key action.
    inject.invoke(inputManager, 2, 0, 0, 0);
  }
}
