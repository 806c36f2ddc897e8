/*
 * Three severities, from debug up to error.
 */
package com.miretix;

/** Levels of mireTix.log, mapped onto android.util.Log. */
public enum LogLevel {
    DEBUG, INFO, ERROR
}
