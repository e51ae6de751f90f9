package com.brinodex.dispetcherdriver;

/**
 * Build settings, in the shape of a generated BuildConfig. BACKEND_URL (scheme, host and port, no
 * trailing slash) is where every backend call goes: the Retrofit clients, the two request managers,
 * the photo uploads and photo URLs. It comes from the system property "backend.url" and may also be
 * assigned before the first request; the clients read it when they are first used.
 */
public final class BuildConfig {
    public static final boolean DEBUG_MODE = false;
    public static String BACKEND_URL = System.getProperty("backend.url", "http://127.0.0.1:8080");
}
