/*
 * Holds one settings object and two ad-unit objects together as a single immutable group of
 * references.
 */
package com.miretix;

public final class ConfigBundle {
    public final SettingsConfig settings;
    public final AdUnitConfig events;
    public final AdUnitInfo store;

    public ConfigBundle(SettingsConfig settings, AdUnitConfig events, AdUnitInfo store) {
        this.settings = settings;
        this.events = events;
        this.store = store;
    }

}
