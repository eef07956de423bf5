package com.lantetix.milap.ui.fragment;

import androidx.fragment.app.Fragment;

import com.lantetix.milap.prefrences.PreferenceManager;
import com.lantetix.milap.utils.bridges.PreferenceBridge;

/**
 * Shared base for the fragments: the preferences of the host screen.
 */
public class BaseFragment extends Fragment {

    /**
     * Null once the fragment is detached from its screen.
     */
    public PreferenceManager getPreferenceManager() {
        if (getActivity() instanceof PreferenceBridge) {
            return ((PreferenceBridge) getActivity()).getPreferenceManager();
        }
        return null;
    }
}
