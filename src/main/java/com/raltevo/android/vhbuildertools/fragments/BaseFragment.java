package com.raltevo.android.vhbuildertools.fragments;

import androidx.fragment.app.Fragment;

import com.elvevo.app.activities.main.MainActivity;

/**
 * Base of the app's screen fragments. DrillDownFragment adds every screen under its ScreenType
 * name, so a fragment's tag is its screen tag.
 */
public class BaseFragment extends Fragment {

    public String getScreenTag() {
        return getTag();
    }

    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }
}
