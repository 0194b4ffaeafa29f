package com.amazon.tv.turnstile.remote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.regex.Pattern;

import lombok.NonNull;

public class TurnstileUtils {
    private static final String tag = TurnstileUtils.createLogTag(TurnstileUtils.class.getSimpleName());

    /**
     * Returns a random number between [1000, 9999]
     *
     * @return string representation of the number
     */
    public static String randomPin() {
        // nextInt(9000) gives 0..8999, and adding 1000 gives 1000..9999. The value is always four
        // digits and never negative, so abs changes nothing.
        return String.valueOf(Math.abs(new SecureRandom().nextInt(9000) + 1000L));
    }

    public static String createLogTag(String tag) {
        String logTag = "RPM_" + tag;
        // Android log tags longer than 23 characters are cut. For example, "RPM_" plus a
        // 20-character name is 24 characters and is cut to 23.
        if (logTag.length() > 23) {
            Log.w("Utils.createLogTag", "Log tag is larger than 23 characters");
            logTag = logTag.substring(0, 23);
        }
        return logTag;
    }

    public static boolean isFireTv(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Both system features must be present.
        return packageManager.hasSystemFeature("amazon.hardware.fire_tv")
                && packageManager.hasSystemFeature("com.amazon.hardware.tv_screen");
    }

    public static boolean isVersionInRange(String version, String rangeStr) {
        // Expects strings like "v3", where the text after the first "v" is parsed. "v2" in range
        // "v5" gives true, and "v0" gives false. Input without a "v" throws
        // ArrayIndexOutOfBoundsException. Non-digits after the "v" throw NumberFormatException.
        String[] versionSplitArr = version.split("v");
        String[] rangeSplitArr = rangeStr.split("v");
        Integer versionInt = Integer.parseInt(versionSplitArr[1]);
        Integer rangeInt = Integer.parseInt(rangeSplitArr[1]);
        return versionInt >= 1 && versionInt <= rangeInt;
    }

    /**
     * Extracts the version from the second segment of the uri
     *
     * @param uri path whose second segment may be a version such as "v1"
     * @return the version, or an empty string
     */
    public static String extractVersion(@NonNull String uri) {
        String version = "";
        if (!uri.isEmpty()) {
            // "/v2/apps" splits into ["", "v2", "apps"], so parts[1] is the first segment after a
            // leading slash. Without a leading slash, the second segment is checked.
            String[] parts = uri.split("/");
            String regex = "((v)(\\d+))";
            Pattern pattern = Pattern.compile(regex);
            // matches() needs the whole segment to fit. "v12" passes, but "v1a" and "V1" do not.
            if (parts.length > 1 && pattern.matcher(parts[1]).matches()) {
                version = parts[1];
            }
        }
        return version;
    }

    /**
     * Reads a system property through reflection on android.os.SystemProperties.
     *
     * @param key          system property to get
     * @param defaultValue value to return if the property is empty or cannot be read
     * @return the property value, or defaultValue
     */
    @SuppressLint("PrivateApi")
    public static String getSystemProperty(String key, String defaultValue) {
        String value = null;

        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            // Reflection is used because SystemProperties is not part of the public SDK.
            Method get = systemProperties.getDeclaredMethod("get", String.class);
            value = (String) get.invoke(null, key);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.e(tag, "util exception: " + e);
        }

        // A failed lookup (null) and an empty value both give defaultValue.
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

}
