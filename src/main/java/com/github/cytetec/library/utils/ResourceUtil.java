package com.github.cytetec.library.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Layout inflation and string-array resources.
 */
public class ResourceUtil {

    /**
     * Inflates with the parent's layout params but without attaching to it.
     */
    public static View inflate(Context context, int layoutId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    public static List<String> stringArrayToList(Context context, int arrayRes) {
        // Copied into an ArrayList because Arrays.asList is fixed-size; callers can add to and
        // remove from the result.
        return new ArrayList<>(Arrays.asList(context.getResources().getStringArray(arrayRes)));
    }
}
