// Stand-in for com.amplitude.api.Amplitude (Amplitude Android SDK): the analytics service isn't
// reachable here, so the default client keeps everything it is given in memory.
package com.amplitude.api;

/**
 * Hands out the one default client.
 */
public class Amplitude {

    private static final AmplitudeClient instance = new AmplitudeClient();

    public static AmplitudeClient getInstance() {
        return instance;
    }
}
