/*
 * Handles each update request on the IntentService worker thread. It reads the URL and directory
 * extras written by UpdateManager and downloads the APK synchronously with DownloadTask. Progress
 * is shown in a single notification, and once the file is complete the system package installer is
 * opened on it. manager and builder are recreated for each intent and reach updateProgress through
 * fields, so onHandleIntent must set them before the task starts.
 */
package com.zendatia.pluginsmnager.updatemanager;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import java.io.File;

public class UpdateService extends IntentService {

    /**
     * Extra names read here and written by UpdateManager.start, so both sides depend on these
     * constants.
     */
    public static final String KEY_EXTRA_DOWNLOAD_URL = "_download_url";
    public static final String KEY_EXTRA_DOWNLOAD_FILEPATH = "_download_filepath";
    /**
     * One fixed id, so every progress update replaces the same notification.
     */
    private static final int NOTIFICATION_ID = 0x110;
    private NotificationManager manager;
    private NotificationCompat.Builder builder;

    public UpdateService() {
        super("UpdateManager");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // from Android 8 a notification without a channel is not shown
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel("update", "应用更新", NotificationManager.IMPORTANCE_LOW));
            }
            builder = new NotificationCompat.Builder(this, "update");
            String downloadUrl = intent.getStringExtra(KEY_EXTRA_DOWNLOAD_URL);
            String downloadPath = intent.getStringExtra(KEY_EXTRA_DOWNLOAD_FILEPATH);
            // getExternalCacheDir returns null when shared storage is unavailable, so the internal
            // cache directory is the fallback.
            if(downloadPath ==null){
                File cacheDir = getExternalCacheDir();
                downloadPath = (cacheDir != null ? cacheDir : getCacheDir()).getAbsolutePath();
            }
            // onStart and onFailDownload do nothing, so after a failed download the last posted
            // progress notification stays as it was.
            DownloadTask task = new DownloadTask(downloadUrl,downloadPath,new UpdateListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onCompleteDownload(File apkFile) {
                    installApk(apkFile);
                }

                @Override
                public void onFailDownload() {
                }

                @Override
                public void onDownloading(int progress) {
                    updateProgress(progress);
                }
            });

            task.start();
        }
    }

    private void updateProgress(int progress) {

        // Example: progress 40 shows the downloading text, a bar at 40 of 100 and the download
        // icon, while 100 switches to the finished text and icon.
        String contentText = progress < 100 ? "正在下载" : "下载完成";
        builder.setContentText(contentText)
                .setProgress(100, progress >= 100 ? 100 : progress, false);
        int iconRes = progress < 100 ? android.R.drawable.stat_sys_download : android.R.drawable.stat_sys_download_done;
        builder.setSmallIcon(iconRes);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent()
                , PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        manager.notify(NOTIFICATION_ID, notification);
        // At 100 the finished notification is posted and removed right away, just before
        // onCompleteDownload opens the installer.
        if (progress >= 100) {
            manager.cancel(NOTIFICATION_ID);
        }
    }

    private void installApk(File file) {
        try {
            Uri uri;
            if (getCurrentOsVersion() >= Build.VERSION_CODES.N){
                uri = FileProvider.getUriForFile(this, "com.zendatia.hxsdcrm.provider",file);
            }else{
                uri = Uri.fromFile(file);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            //执行的数据类型
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK is required to start an activity from a service context, and the read grant
            // lets the installer open the content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getCurrentOsVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }
}
