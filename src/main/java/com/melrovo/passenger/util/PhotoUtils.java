package com.melrovo.passenger.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo with the camera or picks one from the album. The host activity passes its
 * onActivityResult on; the listener then gets a file Uri of the picture, or a cancel.
 */
public class PhotoUtils {

    /**
     * Only results with these two codes are handled. The host's own request codes must differ from
     * them.
     */
    private static final int INTENT_TAKE = 1601;
    private static final int INTENT_SELECT = 1602;

    private OnPhotoResultListener mOnPhotoResultListener;
    /** Where the camera writes the photo being taken. */
    private File mPhotoFile;

    public PhotoUtils(OnPhotoResultListener onPhotoResultListener) {
        mOnPhotoResultListener = onPhotoResultListener;
    }

    public void takePicture(Activity activity) {
        // A time-stamped name gives each shot its own file.
        mPhotoFile = new File(photoDir(activity), "photo_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // the camera app writes through the app's FileProvider (a file:// Uri may not leave the app)
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", mPhotoFile));
        // Without write permission on the provider Uri the camera app cannot save into the file.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, INTENT_TAKE);
    }

    public void selectPicture(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, INTENT_SELECT);
    }

    /**
     * Results of other requests are left alone. A picked picture that is not a file (a content
     * Uri) is copied into the app's cache first, so the listener always gets a file Uri.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // The host can pass every result through; results of other requests are ignored.
        if (requestCode != INTENT_TAKE && requestCode != INTENT_SELECT) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            mOnPhotoResultListener.onPhotoCancel();
            return;
        }
        if (requestCode == INTENT_TAKE) {
            // The picture is read from the file given to the camera, not from the returned data.
            mOnPhotoResultListener.onPhotoResult(Uri.fromFile(mPhotoFile));
            return;
        }
        // No data or no Uri counts as a cancel.
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            mOnPhotoResultListener.onPhotoCancel();
        } else if ("file".equals(uri.getScheme())) {
            mOnPhotoResultListener.onPhotoResult(uri);
        } else {
            File file = new File(photoDir(activity), "pick_" + System.currentTimeMillis() + ".jpg");
            try {
                copy(activity.getContentResolver().openInputStream(uri), file);
                mOnPhotoResultListener.onPhotoResult(Uri.fromFile(file));
            } catch (IOException e) {
                e.printStackTrace();
                mOnPhotoResultListener.onPhotoCancel();
            }
        }
    }

    private static File photoDir(Activity activity) {
        // The external cache is null when external storage is unavailable. The internal cache is
        // used instead.
        File dir = activity.getExternalCacheDir();
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        return dir;
    }

    private static void copy(InputStream in, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            // Both streams are closed even when read or write throws.
            in.close();
            out.close();
        }
    }

    public interface OnPhotoResultListener {
        void onPhotoResult(Uri uri);

        void onPhotoCancel();
    }
}
