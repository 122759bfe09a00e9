/*
 * Singleton that routes runtime permission requests and fans the results out to waiting
 * PermissionCallbacks. It learns the platform's permission names once from Manifest.permission and
 * answers unknown and already granted permissions immediately. It asks the system only for
 * permissions that are neither granted nor already pending from an earlier request. The hosting
 * activity must forward its onRequestPermissionsResult arguments to the method of the same name
 * here; within this class only that method clears the pending set and releases callbacks waiting
 * on the system dialog.
 */
package com.example.ksbk.mybaseproject.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PermissionManager {
    private static final String TAG = PermissionManager.class.getSimpleName();
    private static PermissionManager instance = null;

    /**
     * Permissions asked of the system and not yet answered; a second request for the same name
     * joins the first instead of opening another dialog.
     */
    private final Set<String> pendingPermissions = new HashSet<>(1);
    /**
     * Every value of the public Manifest.permission fields on the running platform; a name outside
     * this set is reported as NOT_FOUND.
     */
    private final Set<String> knownPermissions = new HashSet<>(1);

    // Held strongly until answered: a caller's anonymous callback has no other holder while the dialog waits.
    private final List<PermissionCallback> callbacks = new ArrayList<>(1);

    private PermissionManager() {
        loadManifestPermissions();
    }

    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    /**
     * Removes by identity, so only entries that are this very callback object go.
     */
    private synchronized void removeCallback(PermissionCallback callback) {
        PermissionCallback entry;
        for (Iterator it = callbacks.iterator(); it.hasNext(); ) {
            entry = (PermissionCallback) it.next();
            if (entry == callback) {
                it.remove();
            }
        }
    }

    /**
     * The callback's own pending set receives every requested permission, including ones about to
     * be answered immediately, so it finishes only once each has a result.
     */
    private synchronized void addCallback(String[] permissions, PermissionCallback callback) {
        if (callback != null) {
            callback.addPending(permissions);
            callbacks.add(callback);
        }
    }

    /**
     * Load a list of all possible permission on the client's platform.
     */
    private synchronized void loadManifestPermissions() {
        // getFields returns the public permission-name constants; for static fields the argument
        // to get is ignored.
        Field[] declaredFields = Manifest.permission.class.getFields();
        String value;
        for (Field field : declaredFields) {
            try {
                value = (String) (field.get(""));
            } catch (IllegalAccessException | IllegalArgumentException e) {
                Log.e(TAG, "Could not access field", e);
                value = null;
            }
            knownPermissions.add(value);
        }
    }

    /**
     * On a pre-M Android version, report the current state of each permission directly.
     */
    private void notifyResultsPreM(Activity activity, String[] permissions, PermissionCallback callback) {
        // Before runtime permissions, grants are fixed at install time, so every result is
        // reported synchronously and nothing is queued.
        for (String namedPermission : permissions) {
            if (callback != null) {
                if (!knownPermissions.contains(namedPermission)) {
                    callback.handleResult(namedPermission, PermissionResult.NOT_FOUND);
                } else if (ActivityCompat.checkSelfPermission(activity, namedPermission) !=
                        PackageManager.PERMISSION_GRANTED) {
                    callback.handleResult(namedPermission, PermissionResult.DENIED);
                } else {
                    callback.handleResult(namedPermission, PermissionResult.GRANTED);
                }
            }
        }
    }

    /**
     * Collect the known permissions that are not granted yet and not already pending.
     *
     * @param activity Callee's activity.
     * @param permissions Permissions the callee is requesting.
     * @param callback    Callee's callback, if applicable.
     * @return A list of permissions that still have to be requested.
     */
    private List<String> collectUnrequested(Activity activity,
                                            String[] permissions,
                                            PermissionCallback callback) {
        List<String> needsRequest = new ArrayList<>(permissions.length);
        // Each name falls into one of three groups: unknown and granted names are reported to the
        // callback at once, and denied names are returned unless already pending.
        for (String namedPermission : permissions) {
            if (!knownPermissions.contains(namedPermission)) {
                if (callback != null) {
                    callback.handleResult(namedPermission, PermissionResult.NOT_FOUND);
                }
            } else if (ActivityCompat.checkSelfPermission(activity, namedPermission)
                    != PackageManager.PERMISSION_GRANTED) {
                if (!pendingPermissions.contains(namedPermission)) {
                    needsRequest.add(namedPermission);
                }
            } else {
                if (callback != null) {
                    callback.handleResult(namedPermission, PermissionResult.GRANTED);
                }
            }
        }
        return needsRequest;
    }

    /**
     * Request the given permissions and report the outcome to the callback.
     *
     * @param activity     Subscriber's current activity
     * @param permissions The permissions required to proceed.
     * @param callback     Callback to notify, may be null.
     */
    public synchronized void requestPermissions(Activity activity,
                                   String[] permissions,
                                   PermissionCallback callback) {
        if (activity != null ) {
            // Registered before any result is reported, so the callback's pending set is complete
            // when the first immediate answer arrives.
            addCallback(permissions, callback);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                notifyResultsPreM(activity, permissions, callback);
                // Every permission was answered above, so the callback is released at once.
                removeCallback(callback);
            } else {
                List<String> needsRequest =
                        collectUnrequested(activity, permissions, callback);
                // A permission still pending from an earlier request keeps the callback for its result.
                if (needsRequest.isEmpty()) {
                    // Example: asking for COARSE and FINE while FINE is pending from another
                    // request yields an empty list, but the sets are not disjoint, so the callback
                    // stays registered.
                    if (Collections.disjoint(pendingPermissions, Arrays.asList(permissions))) {
                        removeCallback(callback);
                    }
                } else {
                    String[] needsRequestArray = new String[needsRequest.size()];
                    needsRequest.toArray(needsRequestArray);
                    // Marked pending before the dialog opens, so later requests for the same names
                    // wait on this one.
                    pendingPermissions.addAll(needsRequest);
                    ActivityCompat.requestPermissions(activity,
                            needsRequestArray, 0x1);
                }
            }
        }
    }

    /**
     * Pass the result of the request back to the callbacks.
     *
     * @param permissions Permission names involved in the result.
     * @param grantResults Their respective result codes.
     */
    public synchronized void onRequestPermissionsResult(String[] permissions,
                                           int[] grantResults) {
        // Only as many pairs as the shorter array holds are used.
        int resultCount = permissions.length;
        if (grantResults.length < resultCount) {
            resultCount = grantResults.length;
        }
        PermissionCallback next;
        for (Iterator callbackIt = callbacks.iterator(); callbackIt.hasNext(); ) {
            next = (PermissionCallback) callbackIt.next();
            for (int counter = 0; counter < resultCount; counter++) {
                // Results are fed in order until the callback reports that it is finished; it is
                // then dropped and skips the remaining pairs. A callback that ignores every name
                // stays registered.
                if (next.handleResultCode(permissions[counter], grantResults[counter])) {
                    callbackIt.remove();
                    break;
                }
            }
        }
        // Cleared after the callbacks run, for every answered name, whether granted or denied.
        for (int counter = 0; counter < resultCount; counter++) {
            pendingPermissions.remove(permissions[counter]);
        }
    }

    /**
     * Check if the current context has a valid permission granted (or if it can even be granted).
     *
     * @param namePermission Single permission name by which to query.
     * @return Whether the calling context has that permission.
     */
    public synchronized boolean hasPermission(Context context, String namePermission) {
        // Also true for a name unknown to the platform, since it cannot be granted anyway; false
        // for a null context.
        return context != null &&
                (ActivityCompat.checkSelfPermission(context, namePermission)
                        == PackageManager.PERMISSION_GRANTED
                        || !knownPermissions.contains(namePermission));
    }

    /**
     * Check if the current context has valid permissions granted (or if they can even be granted).
     *
     * @param context        Context by which to check permissions.
     * @param namedPermissions Permission names about which to query.
     * @return Whether the current context has all of the permissions.
     */
    public synchronized boolean hasAllPermissions(Context context,
                                     String[] namedPermissions) {
        // An empty array yields true for any non-null context.
        boolean result = context != null;
        for (String namedPermission : namedPermissions) {
            result &= hasPermission(context, namedPermission);
        }
        return result;
    }
}
