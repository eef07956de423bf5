package com.lantetix.milap.utils.bridges;

import com.lantetix.milap.prefrences.PreferenceManager;

/**
 * A screen that hands its preferences to its fragments.
 */
public interface PreferenceBridge {
    PreferenceManager getPreferenceManager();
}
