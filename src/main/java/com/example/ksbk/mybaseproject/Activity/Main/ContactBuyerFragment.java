/*
 * Empty fragment that adds no views or behaviour to Fragment.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.support.v4.app.Fragment;

public class ContactBuyerFragment extends Fragment {

}
