/*
 * Outcome for one permission: granted, denied, or a name the platform does not know.
 */
package com.example.ksbk.mybaseproject.permission;

enum PermissionResult {
    GRANTED,
    DENIED,
    NOT_FOUND
}
