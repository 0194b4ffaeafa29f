/*
 * Resolves IoT connection strings from Android string resources. The authorizer name is a fixed
 * resource, and a host name is looked up by a resource name built from stage and region.
 */
package com.amazon.tv.turnstile.server.iot.connection;

import android.content.Context;

import com.amazon.tv.turnstile.R;

public class IoTHostResolver {
    private final Context context;

    public IoTHostResolver(Context context) {
        this.context = context;
    }

    public enum Stage {
        BETA,
        PROD
    }

    public enum Region {
        NA("us-east-1"),
        EU("eu-west-1"),
        FE("us-west-2");

        private String endpoint;

        Region(String endpoint) {
            this.endpoint = endpoint;
        }

        /**
         * Linear search over the constants; an unknown or null value returns null, e.g.
         * "eu-west-1" gives EU.
         */
        public static Region fromEndpoint(String value) {
            for(Region r : values()) {
                if(r.endpoint.equals(value)) {
                    return r;
                }
            }
            return null;
        }
    }

    private int getIdentifierId(String key) {
        String packageName = context.getApplicationInfo().packageName;
        return context.getResources().getIdentifier(key, "string", packageName);
    }

    private String getStringById(int id) {
        return context.getString(id);
    }

    public String getAuthorizerName() {
        return getStringById(R.string.iot_custom_authorizer_name);
    }

    public String getHostName(Stage stage, Region region) {
        // Enum names are lowercased, e.g. PROD and EU give iot_host_name_prod_eu; if no such
        // resource exists, getIdentifier returns 0 and getString throws.
        return getStringById(getIdentifierId("iot_host_name_" + stage.toString().toLowerCase() + "_" + region.toString().toLowerCase()));
    }
}
