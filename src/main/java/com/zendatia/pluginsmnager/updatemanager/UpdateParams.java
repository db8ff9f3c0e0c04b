/*
 * Mutable holder for the download URL and the optional parent directory. UpdateManager.Builder
 * fills it, and UpdateManager.start copies it into the service intent.
 */
package com.zendatia.pluginsmnager.updatemanager;

import java.io.File;

public class UpdateParams {

    private String downloadUrl;
    private File filePath;

    public UpdateParams() {
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public File getFilePath() {
        return filePath;
    }

    public void setFilePath(File filePath) {
        this.filePath = filePath;
    }
}
