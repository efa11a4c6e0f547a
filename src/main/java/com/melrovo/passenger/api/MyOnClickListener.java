package com.melrovo.passenger.api;

import android.view.View;

/**
 * Click on a row's inner view. tel carries the driver's phone for the call button, "0" where no
 * number applies, and "999" for an advert click.
 */
public interface MyOnClickListener {

    /**
     * tel is a marker as well as a number, so compare it with "0" and "999" before dialling.
     */
    void MyOnClick(int position, View view, String tel);
}
