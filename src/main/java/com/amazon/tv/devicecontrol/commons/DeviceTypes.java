/*
 * Defines the fixed set of device kinds, each carrying a numeric code and a display label, with
 * UNKNOWN using -1 as its code. The codes are not contiguous, since 14 is followed by 18.
 */
package com.amazon.tv.devicecontrol.commons;

/**
 * Device types to be used across apps that use the Device Control Suite.
 *
 */
public class DeviceTypes {

    public enum DeviceType {
        TV(1, "Tv"),
        STB(2, "Set Top Box"),
        AVR(3, "Audio Video Receiver"),
        SOUNDBAR(4, "Soundbar"),
        XBOX(5, "Xbox"),
        PLAYSTATION(6, "Playstation"),
        NINTENDO(7, "Nintendo"),
        BLU_RAY(8, "Blu Ray"),
        DVD(9, "DVD"),
        ROKU(10, "Roku"),
        APPLE_TV(11, "Apple TV"),
        CHROMECAST(12, "Chromecast"),
        SWITCHER(13, "Switcher"),
        STARK(14, "Stark"),
        DVR(18, "DVR"),
        REMOTE(19, "Remote"),
        UNKNOWN(-1, "Unknown");

        /**
         * These fields have no access modifier and no getter, so only code in this package can
         * read them.
         */
        long code;
        String label;

        DeviceType(long code, String label) {
            this.code = code;
            this.label = label;
        }
    }
}
