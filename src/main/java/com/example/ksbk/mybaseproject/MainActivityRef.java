/*
 * Holds MainActivity's Class object in a public constant for other code.
 */
package com.example.ksbk.mybaseproject;

import com.example.ksbk.mybaseproject.Activity.MainActivity;

public class MainActivityRef {
    public static final Class mainActivityClass= MainActivity.class;
}
