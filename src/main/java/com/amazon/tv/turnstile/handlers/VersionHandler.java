package com.amazon.tv.turnstile.handlers;

import com.amazon.remote.api.model.VersionRequest;
import com.amazon.tv.turnstile.TurnstileRegistry;
import com.amazon.tv.turnstile.remote.AppVersionProvider;
import com.amazon.tv.turnstile.remote.HttpResponses;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.google.b.e;

import org.a.a.a.c.c_2;
import org.a.a.a.c.d_2;
import org.a.b.a_2.i;

import java.util.Map;

/**
 * GET-only handler that reads nothing from the request. It replies OK with the app version from
 * deviceInfoProvider and the OS version name.
 */
public class VersionHandler extends RequestHandler {

    private static final String TAG = TurnstileUtils.createLogTag(VersionHandler.class.getSimpleName());

    e gson;
    AppVersionProvider deviceInfoProvider;

    public VersionHandler() {
        TurnstileRegistry.getInstance().inject(this);
    }

    private String getVersionName() {
        // "" is passed as the default for when the property is absent.
        return TurnstileUtils.getSystemProperty("ro.build.version.name", "");
    }

    @Override public c_2 handleGet(i resource, Map<String, String> files,
            org.a.a.a.c_2 session) {
        super.handleGet(resource, files, session);
        VersionRequest request = new VersionRequest().withAppVersion(deviceInfoProvider.getVersion())
                                                     .withOsVersion(getVersionName());
        String jsonResponse = gson.a(request);
        return c_2.a(d_2.OK, HttpResponses.contentType(), jsonResponse);
    }
}
