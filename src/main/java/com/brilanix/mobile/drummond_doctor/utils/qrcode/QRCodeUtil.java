/*
 * Encodes the text into a QR matrix of the requested pixel size and paints it black on white into
 * a bitmap. It then puts the logo on a white square at the centre and writes the result as PNG to
 * filePath. The return value is what compress reports; an encoding or file error is printed and
 * gives false.
 */
package com.brilanix.mobile.drummond_doctor.utils.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * QR code image maker on ZXing's encoder: UTF-8 text, error correction level M, a logo in the
 * middle.
 */
public class QRCodeUtil {

    /**
     * 生成二维码图片（中间带logo），保存为PNG到filePath
     *
     * @return 成功返回true
     */
    public static boolean createQRImage(String content, int widthPix, int heightPix, Bitmap logoBm, String filePath) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
            // The writer scales the modules and the quiet zone to fill widthPix by heightPix.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    // pixels is row-major, so the pixel at column x and row y sits at y * widthPix
                    // + x.
                    pixels[y * widthPix + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            // The logo covers about 1/6 of the code's side, within what level M can restore.
            int[] code = matrix.getEnclosingRectangle();
            int logoSide = Math.min(code[2], code[3]) / 6;
            int cx = widthPix / 2;
            int cy = heightPix / 2;
            Paint white = new Paint();
            white.setColor(Color.WHITE);
            int border = logoSide / 10;
            Canvas canvas = new Canvas(bitmap);
            canvas.drawRect(cx - logoSide / 2 - border, cy - logoSide / 2 - border,
                    cx + logoSide / 2 + border, cy + logoSide / 2 + border, white);
            // A null source rectangle scales the whole logo into the square, stretching a logo
            // that is not square.
            canvas.drawBitmap(logoBm, null, new Rect(cx - logoSide / 2, cy - logoSide / 2,
                    cx + logoSide / 2, cy + logoSide / 2), null);
            FileOutputStream out = new FileOutputStream(filePath);
            boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return written;
        } catch (WriterException | IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
