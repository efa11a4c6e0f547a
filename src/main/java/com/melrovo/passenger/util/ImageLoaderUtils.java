package com.melrovo.passenger.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows network images through the image loader App configures at start.
 */
public class ImageLoaderUtils {

    public static void displayImage(String url, ImageView imageView) {
        // The loader must be configured before the first call. Each call hands over one url for
        // one view.
        ImageLoader.getInstance().displayImage(url, imageView);
    }
}
