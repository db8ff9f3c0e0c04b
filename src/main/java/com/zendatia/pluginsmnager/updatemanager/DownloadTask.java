/*
 * Downloads one URL with an HTTP GET into downloadPath/apk/newVersion.apk, blocking the calling
 * thread until the transfer ends. start reports to the optional listener in order: onStart,
 * progress values that are multiples of ten, then onCompleteDownload with the file. Any exception
 * in the try, including one thrown by a listener callback, triggers onFailDownload instead. Both
 * streams are closed in the finally block whether the download succeeds or fails.
 */
package com.zendatia.pluginsmnager.updatemanager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask {

    private UpdateListener listener;
    private String downloadUrl;
    private String downloadPath;

    public DownloadTask(String downloadUrl, String downloadPath, UpdateListener listener) {
        this.downloadUrl = downloadUrl;
        this.downloadPath = downloadPath;
        this.listener = listener;
    }

    public void start() {
        if (listener != null) {
            listener.onStart();
        }
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            URL url = new URL(downloadUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setConnectTimeout(60000);
            conn.setReadTimeout(60000);
            conn.connect();
            // Returns -1 when the server sends no length; that case skips the percent math and
            // relies on the final 100 report after the loop.
            int contentLength = conn.getContentLength();
            InputStream inputStream = conn.getInputStream();
            bis = new BufferedInputStream(inputStream);
            File fileParent = new File(downloadPath, "apk");
            if(!fileParent.exists()){
                fileParent.mkdirs();
            }
            // The file name is fixed, so each download replaces the last; FileOutputStream
            // truncates an existing file before writing.
            File file = new File(fileParent, "newVersion.apk");
            if(!file.exists()){
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            byte[] buf = new byte[1024];
            int count = 0;
            int len;
            int oldProgress = -1;
            while ((len = bis.read(buf)) != -1) {
                count += len;
                bos.write(buf, 0, len);
                // The guard avoids dividing by zero or a negative length when the size is unknown,
                // keeping progress at 0.
                int progress = contentLength > 0 ? caculateProgress(contentLength, count) : 0;
                if (listener != null) {
                    // Reports a value only if it is a multiple of ten and differs from the
                    // previous chunk's value; oldProgress starts at -1 so an initial 0 gets
                    // through. A multiple skipped between two chunks is not reported.
                    if (progress % 10 == 0 && oldProgress != progress) {
                        listener.onDownloading(progress);
                    }
                }
                oldProgress = progress;
            }
            bos.flush();
            // without a content length the progress stays at 0, so the end is reported here
            if (listener != null && contentLength <= 0) {
                listener.onDownloading(100);
            }
            if (listener != null) {
                listener.onCompleteDownload(file);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailDownload();
            }
            e.printStackTrace();
        } finally {
            try {
                if ((bis != null)) {
                    bis.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scales count to a float percentage, rounds it to two decimals with HALF_UP, then truncates.
     * Example: contentLength 2048 and count 700 give 70000 / 2048 = 34.1796875, which rounds to
     * 34.18 and returns 34.
     */
    private int caculateProgress(int contentLength, int count) {
        float scaledCount = count * 100f;
        float rawProgress = scaledCount / contentLength;
        BigDecimal bigDecimal = BigDecimal.valueOf(rawProgress);
        bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
        float progress = bigDecimal.floatValue();
        return (int) progress;
    }

}
