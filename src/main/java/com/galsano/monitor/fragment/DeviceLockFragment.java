package com.galsano.monitor.fragment;

import androidx.fragment.app.Fragment;

/** Placeholder until the tab is written. */
public class DeviceLockFragment extends Fragment {
}
