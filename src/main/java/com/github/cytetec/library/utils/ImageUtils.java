package com.github.cytetec.library.utils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Universal Image Loader set-up and display with rounded corners or as a circle.
 */
public class ImageUtils {

    /**
     * Built eagerly with the class, so getInstance never returns null.
     */
    private static final ImageUtils instance = new ImageUtils();

    /** Corner radius in pixels for the rounded (not circular) display. */
    private static final int CORNER_RADIUS = 10;

    public static ImageUtils getInstance() {
        return instance;
    }

    /**
     * Initialises the loader with the default configuration unless it is already set up.
     */
    public void initImageLoader(Context context) {
        // Checked first so repeated calls keep the first configuration instead of initialising the
        // shared loader again.
        if (!ImageLoader.getInstance().isInited()) {
            // The application context is passed so the loader never holds on to an activity.
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    /**
     * @param isCircle true crops the image to a circle, false only rounds its corners
     */
    public static void displayByRadius(ImageView imageView, String url, boolean isCircle) {
        // Options are built on each call. They expect the loader to be initialised already, as
        // initImageLoader does.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(isCircle ? new CircleBitmapDisplayer() : new RoundedBitmapDisplayer(CORNER_RADIUS))
                .build();
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
