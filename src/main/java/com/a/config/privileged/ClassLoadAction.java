/*
 * Wraps loading a class by name through a given loader as a PrivilegedAction, and hands the lookup
 * itself to ConfigHelper.loadClass when run.
 */
package com.a.config.privileged;

import java.security.PrivilegedAction;

class ClassLoadAction
implements PrivilegedAction
{
	private final String className;
	private final ClassLoader classLoader;

	ClassLoadAction( String className, ClassLoader classLoader )
	{
		this.className = className;
		this.classLoader = classLoader;
	}

	@Override
	public Object run()
	{
		return ConfigHelper.loadClass( className, classLoader );
	}
}
