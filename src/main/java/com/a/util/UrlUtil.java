/*
 * Builds request URLs: it joins an endpoint with an encoded resource path, percent-encodes path
 * text, renders query parameters, and tests a request's method, body and port. Path and query
 * encoding both start from URLEncoder's form encoding, and encodeUriPath then rewrites the
 * form-specific parts into URI path form.
 */
package com.a.util;

import com.amazonaws.Request;
import com.amazonaws.http.HttpMethodName;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtil {


    private static final Pattern pathReplacePattern =  Pattern.compile(Pattern.quote("+")+ "|" + Pattern.quote("*") + "|" + Pattern.quote("%7E") + "|" + Pattern.quote("%2F"));
    private static final Pattern queryReplacePattern =  Pattern.compile(Pattern.quote("%2A")+ "|" + Pattern.quote("%2B")+ "|");

    public static String appendResourcePath(String url, String resourcePath)
    { 
    	return appendResourcePathEncoded(url, resourcePath, false);
    }
    
    public static String appendResourcePathEncoded(String url, String resourcePath, boolean doubleEncodeSlashes)
    {
        // add the slash between the endpoint and resource-path
        if (resourcePath != null && resourcePath.length() > 0) {
            if (resourcePath.startsWith("/")) {
                if (url.endsWith("/")) {
                    url = url.substring(0, url.length() - 1);
                }
            } else if (!url.endsWith("/")) {
                url += "/";
            }
            
            final String encodedUriPath = UrlUtil.encodeUriPath(resourcePath, true);
            // With doubleEncodeSlashes, each "//" keeps its first slash and encodes the second, so
            // "a//b" becomes "a/%2Fb".
            url += doubleEncodeSlashes?encodedUriPath.replace("//", "/%2F"):encodedUriPath;
        } else if (!url.endsWith("/")) {
            url += "/";
        }

        return url;
    }

    public static String encodeUriPath(final String path, final boolean leaveSlashes)
    {
        // A null path yields an empty string instead of throwing.
        if (path != null) {
        	try {
        		// URLEncoder encodes every character except letters, digits and ".-*_", and turns
        		// a space into "+". A literal "+" in the input becomes "%2B" here, so each "+"
        		// matched below stands for a space.
        		String escapedPath =  URLEncoder.encode(path, "UTF-8");
        		// URLEncoder maps ' ' to '+' so revert that.
        		// replace '*' with %2A.
        		// replace '%7E' with '~'
        		// replace '%2F' with '/' if slashes are to be kept
        		final Matcher m = pathReplacePattern.matcher(escapedPath);
        		final StringBuffer sb = new StringBuffer(escapedPath.length());
        		// Example with leaveSlashes: "a b*~/c" encodes to "a+b*%7E%2Fc", and this loop
        		// turns it into "a%20b%2A~/c".
        		while(m.find()) {
        			String matchedPattern = m.group(0);
        			String replacement = matchedPattern;
        			if ("+".equals(matchedPattern))
        					replacement = "%20";
        			else if("*".equals(matchedPattern))
        				replacement = "%2A";
        			else if( "%7E".equals(matchedPattern) )
        				replacement = "~";
        			else if( leaveSlashes && "%2F".equals(matchedPattern) )
        				replacement = "/";
        			// No replacement contains '$' or '\', so appendReplacement takes them
        			// literally. A match left without a rewrite, such as "%2F" when leaveSlashes
        			// is false, is written back unchanged.
        			m.appendReplacement(sb, replacement);
        		}
        		m.appendTail(sb);
        		return sb.toString();
        	} catch (UnsupportedEncodingException e) { throw new RuntimeException(e); }
        }
        else 
        	return "";
    }
    
    /**
     * Returns true if the request is a POST without content.
     * @param request the request to check
     */
    public static boolean isPostWithoutBody(Request<?> request) {
        final boolean isPost = HttpMethodName.POST.equals(request.getHttpMethod());
        final InputStream content = request.getContent();
        // A non-null but empty stream counts as a body, so only null content makes this true.
        return isPost && content == null;
    }

    /**
     * Returns true if and only the given URI
     * includes a port number that is _not_ the default port
     * for its scheme.
     *
     * Returns false if only the scheme's default port
     * or no explicit port are used.
     */
    public static boolean hasNonDefaultPort(final URI uri) {
        final String scheme = StringUtil.toLowerCase(uri.getScheme());
        final int port = uri.getPort();

        // URI.getPort returns -1 when no port is given, so this covers the implicit-port case.
        if (port <= 0) {
            return false;
        }

        if ("http".equals(scheme) && port == 80) {
            return false;
        } else if ("https".equals(scheme) && port == 443) {
            return false;
        }

        return true;
    }

    /**
     * Joins every parameter as key=value with '&' between them. Both sides are form-encoded in
     * UTF-8, so spaces become '+', and the order follows the map's iteration. An empty map returns
     * null, not "". Example: {a: "x y", b: null} gives "a=x+y&b=".
     */
    public static String buildQueryString(Request<?> request) {
        final Map<String, String> parameters = request.getParameters();
        if (parameters.isEmpty()) {
            return null;
        } else {
            final StringBuilder builder = new StringBuilder();
            try {
                boolean first = true;
                for (Map.Entry<String, String> entry : request.getParameters().entrySet()) {
                    final String key = URLEncoder.encode(entry.getKey(), "UTF-8");
                    final String rawValue = entry.getValue();
                    final String value = rawValue == null ? "" : URLEncoder.encode(rawValue, "UTF-8");
                    if (first) {
                        first = false;
                    } else {
                        builder.append("&");
                    }
                    builder.append(key);
                    builder.append("=");
                    builder.append(value);
                }
            } catch (UnsupportedEncodingException e) {
                throw new IllegalArgumentException(e);
            }
            return builder.toString();
        }
    }
}
