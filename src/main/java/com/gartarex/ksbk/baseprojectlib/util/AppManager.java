/*
 * A process-wide list that callers add activities to and remove them from. The last one added
 * counts as current, and sendEvent hands an event to every BaseActivity in the list.
 */
package com.gartarex.ksbk.baseprojectlib.util;

import android.app.Activity;

import com.gartarex.ksbk.baseprojectlib.Base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities in creation order; the newest one is the current activity.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public Activity getCurrentActivity() {
        // Null when the list is empty.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void sendEvent(int event) {
        // Loops over a copy, so an onEvent that adds or removes activities cannot break the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).onEvent(event);
            }
        }
    }
}
