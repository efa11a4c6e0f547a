/*
 * Downloads an APK with the system DownloadManager into the public Downloads folder and offers it
 * for install when it finishes. downloadAPK enqueues the request, keeps its id, and registers a
 * receiver for download-complete broadcasts on the application context. The receiver ignores other
 * ids and hands off to checkStatus, which reads that download's row. Success opens the package
 * installer and failure shows a toast; both, and a vanished row, unregister the receiver. One
 * helper tracks one download at a time, since each call overwrites the stored id.
 */
package com.melrovo.passenger.versionupdate;

import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.melrovo.passenger.R;
import com.github.cytetec.library.utils.ToastUtils;

public class DownloadHelper {
    private DownloadManager downloadManager;
    private long downloadId;
    private Application mContext;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long ID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Broadcasts for other downloads, including earlier ones from this helper, are ignored
            // by comparing ids.
            if (ID == downloadId) {
                checkStatus();
            }
        }
    };

    public DownloadHelper(Application context) {
        mContext = context;
    }

    public void downloadAPK(String url, String name) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(false);
        //在通知栏中显示，默认就是显示的
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle(mContext.getString(R.string.app_name)+"1.0.5");
        request.setDescription("1.新增扫一扫\r\n2.首页添加热门\r\n3.优化和修复\t\t\t\t\t");
        request.setVisibleInDownloadsUi(true);
        request.setMimeType("application/vnd.android.package-archive");
        // Both mobile data and Wi-Fi are allowed, while setAllowedOverRoaming(false) above still
        // blocks roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.allowScanningByMediaScanner();
        //设置下载的路径
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
        //获取DownloadManager
        downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        //将下载请求请求加入下载队列
        downloadId = downloadManager.enqueue(request);

        //注册广播接收者，监听下载状态
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Registered on the application context so it outlives any activity; it stays registered
        // until checkStatus sees success, failure or no row.
        mContext.registerReceiver(receiver, intentFilter);
    }

    private void checkStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        //通过下载的id查找
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // moveToFirst is false when no row has this id.
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    break;
                case DownloadManager.STATUS_PENDING:
                    break;
                case DownloadManager.STATUS_RUNNING:
                    ToastUtils.toast(mContext,"10230123123123");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    installAPK();
                    break;
                case DownloadManager.STATUS_FAILED:
                    Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                    mContext.unregisterReceiver(receiver);
                    break;
            }
        } else {
            // the download was removed (cancelled): no more broadcasts for it
            mContext.unregisterReceiver(receiver);
        }
        // Reached on every path, since the switch has no early return.
        cursor.close();
    }

    private void installAPK() {
        // Returns null when the file is not available; then no install screen opens, but the
        // receiver is still unregistered below.
        Uri downloadFileUri = downloadManager.getUriForDownloadedFile(downloadId);
        if (downloadFileUri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");
            // Needed because the activity is started from the application context, not from an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        mContext.unregisterReceiver(receiver);
    }

    /**
     * Repeats the id filter of the receiver field; being non-static, it needs an enclosing
     * DownloadHelper and reads that instance's downloadId.
     */
    public class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            long ID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (ID == downloadId) {
                checkStatus();
            }
        }
    }

}
