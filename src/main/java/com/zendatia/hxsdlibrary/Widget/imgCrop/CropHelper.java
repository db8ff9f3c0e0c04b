package com.zendatia.hxsdlibrary.Widget.imgCrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Builds the camera and gallery-crop intents and turns their results into CropHandler calls.
 * The caller starts the capture intent with {@link #REQUEST_CAMERA} (128) and the gallery intent
 * with {@link #REQUEST_CROP} (127), both writing to {@link CropParams#uri}.
 */
public class CropHelper {

    /** Gallery pick with crop. */
    public static final int REQUEST_CROP = 127;
    /** Camera capture. */
    public static final int REQUEST_CAMERA = 128;

    private CropHelper() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Camera intent that writes the photo to uri.
     *
     * @param grantUriPermission true lets the camera app read and write uri through the intent's
     *                           grant flags
     */
    public static Intent buildCaptureIntent(Uri uri, boolean grantUriPermission) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        if (grantUriPermission) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        return intent;
    }

    /**
     * Gallery intent that lets the user pick an image and crop it to params' shape, the result
     * written to params.uri.
     */
    public static Intent buildCropFromGalleryIntent(Context context, CropParams params) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setType(params.type);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", params.aspectX);
        intent.putExtra("aspectY", params.aspectY);
        intent.putExtra("outputX", params.outputX);
        intent.putExtra("outputY", params.outputY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", params.outputFormat);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
        return intent;
    }

    /**
     * Reports a capture or gallery-crop result to the handler; other request codes are ignored.
     * Cancelled → onCropCancel. OK → onPhotoCropped with the output file, or, when the gallery
     * handed back a picture without writing the output file, with that picture's uri; with neither
     * → onCropFailed.
     */
    public static void handleResult(CropHandler handler, int requestCode, int resultCode, Intent data) {
        if (handler == null || (requestCode != REQUEST_CROP && requestCode != REQUEST_CAMERA)) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            handler.onCropCancel();
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            handler.onCropFailed("Unexpected result code: " + resultCode);
            return;
        }
        CropParams params = handler.getCropParams();
        if (params == null) {
            handler.onCropFailed("CropParams is null");
            return;
        }
        if (params.uri != null && isFileUri(params.uri) && new File(params.uri.getPath()).exists()) {
            handler.onPhotoCropped(params.uri);
        } else if (requestCode == REQUEST_CROP && data != null && data.getData() != null) {
            handler.onPhotoCropped(data.getData());
        } else {
            handler.onCropFailed("No image at " + params.uri);
        }
    }

    /**
     * Deletes the file behind a file: uri (a leftover of an earlier capture or crop).
     *
     * @return true when a file was deleted
     */
    public static boolean clearCachedCropFile(Uri uri) {
        if (uri == null || !isFileUri(uri)) {
            return false;
        }
        File file = new File(uri.getPath());
        return file.exists() && file.delete();
    }

    private static boolean isFileUri(Uri uri) {
        return ContentResolver.SCHEME_FILE.equals(uri.getScheme());
    }
}
