/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.amazon.tv.turnstile.di.providers;

public class ModuleStub {
}
