/*
 * Runs an update check off the main thread, then on the main thread either shows an update dialog
 * or calls the listener straight away. doInBackground takes two strings, a URL and a charset name.
 * checkVersion fetches the URL with GET, decodes the body in that charset and hands it to
 * IParseResult, which yields the APK download path and the update flag. If the flag is true, a
 * dialog's confirm button starts DownloadHelper with the stored path and its dismissal calls the
 * listener; otherwise the listener is called directly. The task is built through the public
 * constructor or the Builder.
 */
package com.melrovo.passenger.versionupdate;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.melrovo.passenger.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class VersionUpdateTask extends AsyncTask<Object,Object,Boolean> {
    private Context mContext;
    private Application application;
    private AlertDialog dialog;
    private String downloadPath;
    private IParseResult iparseResult;
    private OnClickListener onClickListener;

    public VersionUpdateTask(Context mContext, Application application, OnClickListener onClickListener,
            IParseResult iparseResult) {
        this.mContext = mContext;
        this.application = application;
        this.onClickListener = onClickListener;
        this.iparseResult = iparseResult;
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        // params must hold at least two Strings, URL first and charset name second; anything else
        // throws here.
        return checkVersion((String) params[0],(String)params[1]);
    }

    @RequiresApi(api = 17)
    @Override
    protected void onPostExecute(Boolean needUpdate) {
        // checkVersion returns a primitive boolean, so this value is never null and unboxing
        // cannot fail.
        if (needUpdate) {
            //检查是否有新版本需要升级，如果需要更新，做些什么，
            //如果不需要更新,就触发onClick()
            ifNeedUpdateDoSomething();
        } else {
            // Called without a null check, so a listener is required whenever the check returns
            // false.
            onClickListener.onClick();

        }
    }

    private boolean checkVersion(String path, String enCode) {
        // 请求出现异常时返回false
        boolean isCheckSuccess = false;
        // With no network no request is made and the result is false.
        if (!VersionUtils.isNetworkConnected(mContext)) {
            return false;
        }
        boolean isUpdate = false;
        HttpURLConnection connection = null;
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        try {
            URL url = new URL(path);
            connection = (HttpURLConnection) url.openConnection();
            // Only the connect step has a timeout; reading uses the connection's default.
            connection.setConnectTimeout(3000);
            connection.setDoInput(true);
            connection.setRequestMethod("GET");
            //得到返回的相应码
            int resposeCode = connection.getResponseCode();
            // Any status other than 200 gives false, as do malformed URLs and I/O errors, which
            // are caught and printed.
            if (resposeCode == HttpURLConnection.HTTP_OK) {
                baos = new ByteArrayOutputStream();
                is = connection.getInputStream();
                byte[]buffer = new byte[1024];
                int len;
                // The whole body is gathered in 1 KB chunks before decoding, so multi-byte
                // characters are never split between chunks.
                while ((len = is.read(buffer)) != -1) {
                    baos.write(buffer,0,len);
                }
                byte[] data = baos.toByteArray();
                // An unknown charset name throws UnsupportedEncodingException, an IOException
                // caught below, so the result is false.
                String result = new String(data,enCode);
                Log.e("Jun",String.valueOf(result));
                // Without a parser, downloadPath stays null and the result is false.
                if (iparseResult != null) {
                    // parseString's return becomes the path the dialog later downloads; isUpdate
                    // is read after it and gives the result.
                    downloadPath = iparseResult.parseString(String.valueOf(result));
                    isUpdate = iparseResult.isUpdate();
                }
                // Returning inside try still runs the finally block, so the connection and streams
                // are closed.
                return isUpdate;
            } else {
                isCheckSuccess = false;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            try {
                if (connection != null) {
                    // The connection is disconnected before the streams close; an IOException from
                    // one close skips those after it.
                    connection.disconnect();
                }
                if (is != null) {
                    is.close();
                }
                if (baos != null) {
                    baos.close();
                }
            }catch (IOException e) {
                e.printStackTrace();
            }
        }
        return isCheckSuccess;
    }

    @RequiresApi(api = 17)
    private void ifNeedUpdateDoSomething() {
        dialog = new AlertDialog.Builder(mContext,AlertDialog.THEME_HOLO_LIGHT).setTitle("有新版本请更新")
                .setMessage("1.修改了一些已知的bug.\n\n2.增加了一些新的功能")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the Application rather than the dialog's context, as DownloadHelper
                        // takes an Application; the file is named after the app name plus .apk.
                        new DownloadHelper(application).downloadAPK(downloadPath,
                                mContext.getString(R.string.app_name)+".apk");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The dialog dismisses after either button or a back press, so the
                        // listener runs after any choice, even once a download has started.
                        if (onClickListener!=null){
                            onClickListener.onClick();
                        }
                    }
                })
                .create();
        // The colour helpers run after show, once the dialog's views exist.
        dialog.show();
        VersionUtils.setDialogTitleLineColor(dialog, mContext.getResources().getColor(R.color.main_orange));
        VersionUtils.setDialogTitleColor(dialog, mContext.getResources().getColor(R.color.main_orange));
        VersionUtils.setDialogPreButtonColor(dialog, mContext.getResources().getColor(R.color.main_orange));
        VersionUtils.setDialogMessage(dialog);
    }

    /**
     * Fields are copied from the builder and stay null for any setter that was skipped.
     */
    private VersionUpdateTask(Builder builder) {
        mContext = builder.mContext;
        iparseResult = builder.iParseResult;
        application = builder.application;
        onClickListener = builder.onClickListener;
    }

    public static class Builder{
        private Context mContext;
        private Application application;
        private OnClickListener onClickListener;
        private IParseResult iParseResult;
        /**
         * No field is checked here; unset values reach the task as null.
         */
        public VersionUpdateTask build(){
            return new VersionUpdateTask(this);
        }
        public Builder setParseResult(IParseResult iParseResult) {
            this.iParseResult = iParseResult;
            return this;
        }

        public Builder setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }
        /**
         * Sets both together: the Context shows the dialog and checks the network, while the
         * Application is passed to DownloadHelper.
         */
        public Builder attachContext(Application application,Context context) {
            this.mContext = context;
            this.application = application;
            return this;
        }
    }
}
