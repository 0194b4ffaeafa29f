// Stand-in for the Android metrics client's factory type. The app provides one but calls nothing on it.
package com.amazon.client.metrics;

public interface MetricsFactory {
}
