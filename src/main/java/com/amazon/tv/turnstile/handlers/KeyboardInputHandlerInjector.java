/*
 * Static setters, without null checks, for KeyboardInputHandler's package-private collaborators.
 * characterMap has no setter because the handler's constructor loads it itself.
 */
package com.amazon.tv.turnstile.handlers;

import com.amazon.android.hardware.input.AmazonInputManager;
import com.amazon.android.hardware.input.Keyboard;
import com.google.gson.Gson;

public final class KeyboardInputHandlerInjector {
  public static void setInputManager(KeyboardInputHandler object, AmazonInputManager inputManager){
    object.inputManager = inputManager;
  }
  public static void setKeyboard(KeyboardInputHandler object, Keyboard keyboard){
    object.keyboard = keyboard;
  }
  public static void setGson(KeyboardInputHandler object, Gson gson){
    object.gson = gson;
  }
}
