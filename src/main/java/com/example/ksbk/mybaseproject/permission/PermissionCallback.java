/*
 * Tracks, for one request, which permissions are still unanswered and turns the individual results
 * into one outcome. PermissionManager first fills the pending set through addPending, then feeds
 * results through handleResult or handleResultCode. The callback reports onGranted once every
 * pending permission is granted or treated as present, or onDenied at the first refusal. Both are
 * posted to the main looper, so they run on the UI thread whatever thread delivered the result.
 */
package com.example.ksbk.mybaseproject.permission;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.gartarex.ksbk.baseprojectlib.util.LogUtil;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class PermissionCallback {
    private static final String TAG = PermissionCallback.class.getSimpleName();

    /**
     * Pending permissions for the callback.
     */
    private final Set<String> pendingPermissions = new HashSet<>(1);
    /**
     * Looper for creating {@link android.os.Handler}.
     */
    private Looper mainLooper = Looper.getMainLooper();

    public abstract void onGranted();

    public abstract void onDenied(String namedPermission);

    protected final synchronized void addPending(String[] permissions) {
        Collections.addAll(pendingPermissions, permissions);
    }

    /**
     * Any code other than PERMISSION_GRANTED counts as a denial.
     */
    protected final synchronized boolean handleResultCode(String namedPermission, int result) {
        return result == PackageManager.PERMISSION_GRANTED ?
                handleResult(namedPermission, PermissionResult.GRANTED) :
                handleResult(namedPermission, PermissionResult.DENIED);
    }

    /**
     * Returns true once this callback has been notified and needs no further results. A result
     * for a permission this callback did not ask for, or no longer waits on, is ignored.
     */
    protected final synchronized boolean handleResult(final String namedPermission,
                                         PermissionResult result) {
        // The removal also blocks double reporting: a second result for the same permission finds
        // it gone and returns false.
        if (!pendingPermissions.remove(namedPermission)) {
            return false;
        }
        LogUtil.log("onResult:"+namedPermission+"   "+result);
        // Example: pending {COARSE, FINE}; GRANTED for COARSE leaves {FINE} and returns false;
        // GRANTED for FINE then empties the set, posts onGranted and returns true.
        if (result == PermissionResult.GRANTED) {
            if (pendingPermissions.isEmpty()) {
                new Handler(mainLooper).post(new Runnable() {
                    @Override
                    public void run() {
                        onGranted();
                    }
                });
                return true;
            }
        } else if (result == PermissionResult.DENIED) {
            // The first denial finishes the callback even while other permissions are still
            // pending; those stay in the set.
            new Handler(mainLooper).post(new Runnable() {
                @Override
                public void run() {
                    onDenied(namedPermission);
                }
            });
            return true;
        } else if (result == PermissionResult.NOT_FOUND) {
            // The return value of onPermissionNotFound decides the outcome: false turns the
            // missing permission into a denial, and true treats it like a grant.
            if (!onPermissionNotFound(namedPermission)) {
                new Handler(mainLooper).post(new Runnable() {
                    @Override
                    public void run() {
                        onDenied(namedPermission);
                    }
                });
                return true;
            } else if (pendingPermissions.isEmpty()) {
                new Handler(mainLooper).post(new Runnable() {
                    @Override
                    public void run() {
                        onGranted();
                    }
                });
                return true;
            }
        }
        return false;
    }

    /**
     * By default a permission unknown to the platform counts as satisfied; override and return
     * false to report it as denied instead.
     */
    public synchronized boolean onPermissionNotFound(String namedPermission) {
        Log.d(TAG, "Permission not found: " + namedPermission);
        return true;
    }

}
