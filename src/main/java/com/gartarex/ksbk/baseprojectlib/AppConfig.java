/*
 * Mutable static settings that the library reads. The app assigns them before use, and every
 * change applies process-wide.
 */
package com.gartarex.ksbk.baseprojectlib;

/**
 * Settings the app fills in for the library.
 */
public class AppConfig {
    // Key and IV of the encrypted request option (off: ApiRequests sends plain requests).
    public static String RSA_PUBLIC_KEY = "";
    public static byte[] AES_IV = new byte[16];
    // Toolbar back icon and title colour; 0 keeps the theme's.
    public static int backIconRes = 0;
    public static int textColor = 0;
}
