/*
 * Has no members of its own; SharePostFragment shows it as the third page of its pager.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.support.v4.app.Fragment;

public class PostedFragment extends Fragment {

}
