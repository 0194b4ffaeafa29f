/*
 * Reports this app's own version code as a decimal string, read from the package manager once and
 * then served from cachedVersion. getVersion looks it up only while the cache is empty, so later
 * calls skip the package manager.
 */
package com.amazon.tv.turnstile.remote;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import lombok.NonNull;

public class AppVersionProvider {
    private static final String TAG = TurnstileUtils.createLogTag(AppVersionProvider.class.getSimpleName());
    private final Context context;
    private final RequestLogger logger;
    private String cachedVersion = "";

    public AppVersionProvider(Context context, RequestLogger logger) {
        this.context = context;
        this.logger = logger;
    }

    /**
     * On API 28 and up the long version code is used, and below it the int field, so a code of 42
     * gives "42" either way. A package that is not installed is logged and yields null.
     */
    private String lookupVersion(@NonNull String packageName) {
        try {
            PackageInfo info =
                    context.getPackageManager()
                            .getPackageInfo(packageName, PackageManager.GET_META_DATA);

            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    ? Long.toString(info.getLongVersionCode())
                    : Integer.toString(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            logger.errorWithThrowable(TAG, "PackageName not found while getting the app version for " + packageName, e);
        }
        return null;
    }

    public String getVersion() {
        if (cachedVersion.isEmpty()) {
            cachedVersion = lookupVersion(context.getPackageName());
        }

        return cachedVersion;
    }
}
