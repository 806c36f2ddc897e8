package com.miretix;

/**
 * Callers in these files pass level 2 for failures and 3 for traces.
 */
public abstract class Logger {

    // Logging is disabled; every message is discarded
    public static void log(int level, String tag, String message) {
        // Do nothing to suppress all logs
    }
}
