/*
 * Callbacks that DownloadTask.start calls synchronously on its own thread during one download.
 */
package com.zendatia.pluginsmnager.updatemanager;

import java.io.File;

public interface UpdateListener {

    void onStart();

    void onDownloading(int progress);

    void onCompleteDownload(File apkFile);

    void onFailDownload();
}
