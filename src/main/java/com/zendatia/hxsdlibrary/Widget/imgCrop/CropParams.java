package com.zendatia.hxsdlibrary.Widget.imgCrop;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

/**
 * Parameters of one capture / crop: the file the image is written to and the crop's shape.
 */
public class CropParams {

    /** Output file of the camera capture and of the crop. */
    public static final String CROP_CACHE_FILE_NAME = "crop_cache_file.jpg";

    public Uri uri;

    public String type = "image/*";
    public String outputFormat = Bitmap.CompressFormat.JPEG.toString();
    public int aspectX = 1;
    public int aspectY = 1;
    public int outputX = 300;
    public int outputY = 300;

    /**
     * The output file lies in the root of external storage, so it can be built before any
     * Context exists (the caller creates this as a field initializer).
     */
    public CropParams() {
        uri = Uri.fromFile(Environment.getExternalStorageDirectory()).buildUpon()
                .appendPath(CROP_CACHE_FILE_NAME).build();
    }
}
