/*
 * Reads a Properties set from a URL as a PrivilegedAction, and returns null instead of throwing
 * when the stream cannot be opened or parsed.
 */
package com.a.config.privileged;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.PrivilegedAction;
import java.util.Properties;

class PropertiesUrlReadAction
implements PrivilegedAction
{
	private final URL url;

	PropertiesUrlReadAction( URL url )
	{
		this.url = url;
	}

	@Override
	public Object run()
	{
		// Try-with-resources closes the stream after load, whether loading succeeds or fails.
		try ( InputStream is = url.openStream() )
		{
			if ( is != null )
			{
				final Properties properties = new Properties();
				properties.load( is );
				return properties;
			}
		}
		catch ( IOException e )
		{
			// Any IOException from opening or loading ends here, so callers get null and never a
			// partly loaded Properties.
			if ( ConfigHelper.isDebugEnabled() )
			{
				ConfigHelper.debug( "Unable to read URL " + url );
			}
		}

		return null;
	}
}
