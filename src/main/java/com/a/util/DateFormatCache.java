/*
 * Formats dates with SimpleDateFormat instances that are cached per pattern and per thread, each
 * set to US locale, GMT and strict parsing. The shared map holds one ThreadLocal per pattern, and
 * each thread lazily builds its own formatter from it, because a SimpleDateFormat must not be used
 * by two threads at once.
 */
package com.a.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

public class DateFormatCache {
    private static final TimeZone gmtZone = TimeZone.getTimeZone("GMT");
    private static final Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new ConcurrentHashMap<String, ThreadLocal<SimpleDateFormat>>();
    
    public static String format(final String pattern, final Date date)
    {
        // A null pattern throws NullPointerException, because ConcurrentHashMap rejects null keys.
        return getFormat(pattern).get().format(date);
    }
    
    private static ThreadLocal<SimpleDateFormat> getFormat(final String pattern)
    {
        ThreadLocal<SimpleDateFormat> threadLocal = formatCache.get(pattern);
        if (threadLocal == null)
        {
            // The lock and the second get stop two threads that both missed from each installing a
            // separate ThreadLocal for the same pattern.
            synchronized (formatCache)
            {
                threadLocal = formatCache.get(pattern);
                if (threadLocal == null)
                {
                    threadLocal = new ThreadLocal<SimpleDateFormat>() {
                        protected SimpleDateFormat createFormat() {
                            final SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                            format.setTimeZone(gmtZone);
                            format.setLenient(false);
                            return format;
                        }
                        
                        @Override
                        protected SimpleDateFormat initialValue() {
                            return createFormat();
                        }
                    };
                    formatCache.put(pattern, threadLocal);
                }
            }
        }
        return threadLocal;
    }
}
