package com.mugen;

import android.support.v7.widget.RecyclerView;

import com.mugen.attachers.BaseAttacher;

/** Stand-in for the load-more library's entry point: watches a RecyclerView once started. */
public class Mugen {

    public static BaseAttacher with(RecyclerView recyclerView, MugenCallbacks callbacks) {
        return new BaseAttacher(recyclerView, callbacks);
    }
}
