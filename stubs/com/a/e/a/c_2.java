// Stand-in for the remote-configuration client's sync callback, under the name the code calls it
// by (com.a.e.a.c_2). Exactly one method is called for each sync.
package com.a.e.a;

public interface c_2 {
    /** The fetched configuration differs from the one held before. */
    void a(b_2 configuration);

    /** The fetched configuration is the one held before. */
    void b(b_2 configuration);

    /** The fetch failed. */
    void a(Exception exception);

    /** The server asked to wait this many milliseconds before the next sync. */
    void a(long delayInMs);
}
