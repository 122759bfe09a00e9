package com.example.ksbk.mybaseproject.Activity.Main;

import android.support.v4.app.Fragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class ForwarderFragment extends Fragment {

}
