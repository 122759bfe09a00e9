/*
 * Holds one process-wide setting, the default currency code.
 */
package com.example.ksbk.mybaseproject.config;

public class Constants {

    /**
     * This is a mutable static, so a change is seen by every later reader in the process.
     */
    public static String defaultCurrency = "RMB";
}
