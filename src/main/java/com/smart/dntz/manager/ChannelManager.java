/*
 * Holds one process-wide set of topic names, which subscribe adds to.
 */
package com.smart.dntz.manager;

import android.content.Context;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The push topics this install listens to.
 */
public class ChannelManager {
    private static final ChannelManager INSTANCE = new ChannelManager();
    /**
     * A repeated name is kept once, at its first-subscribed position.
     */
    private final Set<String> topics = new LinkedHashSet<>();

    public static ChannelManager getInstance() {
        return INSTANCE;
    }

    public void subscribe(Context context, String... names) {
        topics.addAll(Arrays.asList(names));
    }
}
