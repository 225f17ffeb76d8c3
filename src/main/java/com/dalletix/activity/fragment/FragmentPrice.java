package com.dalletix.activity.fragment;

import androidx.fragment.app.Fragment;

/**
 * The Price pane of ProductListSearchFilterActivity. The price slider dialog that the activity
 * opens with it does the work, so the pane itself holds no view.
 */
public class FragmentPrice extends Fragment {
}
