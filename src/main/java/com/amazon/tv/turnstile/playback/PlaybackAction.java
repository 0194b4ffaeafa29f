package com.amazon.tv.turnstile.playback;

import java.util.HashMap;
import java.util.Locale;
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
        // Lowercased in the root locale, so the names match the map's keys under any default locale.
        String name = action.toLowerCase(Locale.ROOT);

        if (!actionsByName.containsKey(name)) {
            return UNKNOWN;
        } else {
            return actionsByName.get(name);
        }
    }

}
