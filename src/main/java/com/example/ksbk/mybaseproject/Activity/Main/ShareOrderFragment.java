/*
 * Has no members of its own, so it behaves exactly like the support Fragment it extends.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.support.v4.app.Fragment;

public class ShareOrderFragment extends Fragment {
}
