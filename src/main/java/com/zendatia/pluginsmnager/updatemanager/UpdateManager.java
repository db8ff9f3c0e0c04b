/*
 * Collects a download URL and an optional target directory through Builder; start then hands them
 * to UpdateService as intent extras. build refuses to create a manager without a URL.
 * setDownloadUrl and setFilePath may be called in any order, because each creates the shared
 * UpdateParams on first use.
 */
package com.zendatia.pluginsmnager.updatemanager;

import android.content.Context;
import android.content.Intent;

import java.io.File;

public class UpdateManager {

    private Context context;
    private UpdateParams params;

    private UpdateManager(Context context, UpdateParams params) {
        this.context = context;
        this.params = params;
    }

    public void start() {
        Intent intent = new Intent(context, UpdateService.class);
        intent.putExtra(UpdateService.KEY_EXTRA_DOWNLOAD_URL, params.getDownloadUrl());
        if (params.getFilePath() != null) {
            intent.putExtra(UpdateService.KEY_EXTRA_DOWNLOAD_FILEPATH, params.getFilePath().getAbsolutePath());
        }
        // Returns at once; the download runs in UpdateService. When no path extra is present, the
        // service falls back to a cache directory.
        context.startService(intent);
    }

    public static class Builder {

        private UpdateParams params;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDownloadUrl(String url) {
            if (params == null) {
                params = new UpdateParams();
            }
            params.setDownloadUrl(url);
            return this;
        }

        public Builder setFilePath(File file) {
            if (params == null) {
                params = new UpdateParams();
            }
            params.setFilePath(file);
            return this;
        }

        /**
         * A URL that is null or was never set throws LackParamsException, which is unchecked; the
         * context is not checked.
         */
        public UpdateManager build() {
            if (params == null || params.getDownloadUrl() == null) {
                throw new LackParamsException("lack necessary params,do you call setDownloadUrl?");
            }
            return new UpdateManager(context, params);
        }
    }
}
