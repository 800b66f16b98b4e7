package com.at.botw.interfaces;

import androidx.fragment.app.Fragment;

/** The child-fragment navigation of the container fragments and activities. */
public interface FragCommunicator {
    void replaceFragment(Fragment fragment, String tag, boolean addToBackStack, boolean add);

    void goBackToHome();

    void popBackstackEntry();

    Fragment lastFragment();
}
