package com.zendatia.hxsdlibrary.Common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class ZXingUtils {

    /** Side of the generated QR bitmap in pixels. */
    private static final int QR_SIZE = 600;
    /** The logo covers at most this part of the QR side (1/5), which level H error correction absorbs. */
    private static final int LOGO_PART = 5;

    private ZXingUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Draws content as a black-on-white QR code and, when logo is not null, draws the logo scaled
     * into the centre. The logo bitmap is left as it is (the caller may recycle it).
     *
     * @throws WriterException when the content cannot be encoded (e.g. null or too long)
     */
    public static Bitmap createCode(String content, Bitmap logo) throws WriterException {
        if (content == null || content.length() == 0) {
            throw new WriterException("empty content");
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);

        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
            // Keeps the logo's aspect ratio inside a centred square of 1/5 of the QR side.
            int box = width / LOGO_PART;
            float scale = Math.min(box / (float) logo.getWidth(), box / (float) logo.getHeight());
            int logoW = Math.round(logo.getWidth() * scale);
            int logoH = Math.round(logo.getHeight() * scale);
            int left = (width - logoW) / 2;
            int top = (height - logoH) / 2;
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(logo, null, new Rect(left, top, left + logoW, top + logoH), null);
        }
        return bitmap;
    }
}
