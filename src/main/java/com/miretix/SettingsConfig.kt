package com.miretix

/** Feed settings: displayMode is how many items of each page are shown, 0 for all. */
class SettingsConfig(val displayMode: Int)
