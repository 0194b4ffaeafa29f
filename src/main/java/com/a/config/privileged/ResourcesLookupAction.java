/*
 * Looks up every resource with the given name as a PrivilegedAction, and returns an Enumeration of
 * URLs, or null on failure.
 */
package com.a.config.privileged;

import java.io.IOException;
import java.security.PrivilegedAction;

class ResourcesLookupAction
implements PrivilegedAction
{
	private final ClassLoader loader;
	private final String resourceName;

	ResourcesLookupAction( ClassLoader loader, String resourceName )
	{
		this.loader = loader;
		this.resourceName = resourceName;
	}

	@Override
	public Object run()
	{
		try
		{
			// A null loader falls back to the system class loader's resources.
			if ( loader != null )
				return loader.getResources( resourceName );
			else
				return ClassLoader.getSystemResources( resourceName );
		}
		catch ( IOException e )
		{
			if ( ConfigHelper.isDebugEnabled() )
			{
				ConfigHelper.debug( "Exception while trying to find configuration file "
					+ resourceName + ":" + e.getMessage() );
			}
			// Failure is signalled by null, not by an empty enumeration, so callers must check for
			// it.
			return null;
		}
		catch( NoSuchMethodError e )
		{
			// Report no resources when getResources is unavailable.
			return null;
		}
	}
}
