/*
 * Named groups of permissions to pass to PermissionManager; requiredPermissions refers to the same
 * array object as storagePermissions, not a copy.
 */
package com.example.ksbk.mybaseproject.permission;

import android.Manifest;

public class Permissions {

    public static final String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public static final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    public static String [] requiredPermissions=storagePermissions;
}
