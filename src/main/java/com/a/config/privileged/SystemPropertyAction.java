/*
 * Reads one system property as a PrivilegedAction, and returns defaultValue when the property is
 * unset.
 */
package com.a.config.privileged;

import java.security.PrivilegedAction;

class SystemPropertyAction
implements PrivilegedAction
{
	private final String propertyName;
	private final String defaultValue;

	SystemPropertyAction( String propertyName, String defaultValue )
	{
		this.propertyName = propertyName;
		this.defaultValue = defaultValue;
	}

	@Override
	public Object run()
	{
		// System.getProperty throws NullPointerException for a null name and
		// IllegalArgumentException for an empty one.
		return System.getProperty( propertyName, defaultValue );
	}
}
