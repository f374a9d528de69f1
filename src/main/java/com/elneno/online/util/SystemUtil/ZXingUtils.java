/*
 * Encodes text as a UTF-8 QR code with a one-module margin using ZXing, then copies the bit matrix
 * into an ARGB bitmap pixel by pixel.
 */
package com.elneno.online.util.SystemUtil;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * QR codes as bitmaps.
 */
public class ZXingUtils {

    /**
     * A black-on-white QR code of the text, width x height pixels; null for an empty text.
     */
    public static Bitmap createQRImage(String text, int width, int height) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            // The loop reads only the requested width by height cells, row by row, into a
            // row-major array; a 300 by 300 code needs 90,000 ints.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            Timber.e(e);
            return null;
        }
    }
}
