package com.amazon.tv.turnstile.playback;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.NonNull;

/**
 * Represents all the playback control commands. It provides convenience
 * methods for resolving a playback action from a string.
 */
public enum PlaybackAction {
    PLAY("play"),
    PAUSE("pause"),
    REPEAT("repeat"),
    SCAN("scan"),
    SHUFFLE("shuffle"),
    SKIP("skip"),
    STARTATBEGINNING("startatbeginning"),
    STOP("stop"),
    UNKNOWN("unknown");

    /**
     * Keys are the lowercase names, so any new constant needs a lowercase name or fromName can
     * never match it.
     */
    private static final Map<String, PlaybackAction> actionsByName = new HashMap<>();

    static {
        // Enum constants are initialized before this static block runs, so values() is complete
        // here.
        for (PlaybackAction action : PlaybackAction.values()) {
            actionsByName.put(action.getName(), action);
        }
    }

    @Getter
    private final String name;

    PlaybackAction(final String name) {
        this.name = name;
    }

    public static PlaybackAction fromName(final @NonNull String action) {
        // toLowerCase() without arguments uses the default locale, so results can differ under
        // some locales.
        String name = action.toLowerCase();

        if (!actionsByName.containsKey(name)) {
            return UNKNOWN;
        } else {
            return actionsByName.get(name);
        }
    }

}
