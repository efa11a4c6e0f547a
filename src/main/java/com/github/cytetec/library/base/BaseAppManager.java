package com.github.cytetec.library.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are open, so that all of them can be finished at once (logout).
 */
public class BaseAppManager {

    /**
     * One per process, created eagerly.
     */
    private static final BaseAppManager instance = new BaseAppManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static BaseAppManager getInstance() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public synchronized void clear() {
        // Iterates over a copy because each finish calls removeActivity, which changes the list
        // during the loop.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        // Also drops activities that do not remove themselves on finish.
        mActivities.clear();
    }
}
