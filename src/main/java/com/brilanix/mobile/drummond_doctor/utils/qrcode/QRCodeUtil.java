package com.brilanix.mobile.drummond_doctor.utils.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * QR code image maker with its own small encoder (no QR library is available): byte mode, version
 * 5 (37x37 modules), error correction level M (2 blocks of 43 data + 24 Reed-Solomon codewords),
 * fixed mask pattern 0. Holds up to 84 bytes of UTF-8 text.
 */
public class QRCodeUtil {

    private static final int VERSION = 5;
    private static final int SIZE = 17 + 4 * VERSION;
    private static final int BLOCKS = 2;
    private static final int DATA_PER_BLOCK = 43;
    private static final int EC_PER_BLOCK = 24;
    private static final int QUIET_ZONE = 4;

    /**
     * 生成二维码图片（中间带logo），保存为PNG到filePath
     *
     * @return 成功返回true
     */
    public static boolean createQRImage(String content, int widthPix, int heightPix, Bitmap logoBm, String filePath) {
        try {
            boolean[][] modules = encode(content.getBytes("UTF-8"));
            if (modules == null) {
                return false;
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            int side = Math.min(widthPix, heightPix);
            float cell = side / (float) (SIZE + 2 * QUIET_ZONE);
            float left = (widthPix - side) / 2f + QUIET_ZONE * cell;
            float top = (heightPix - side) / 2f + QUIET_ZONE * cell;
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    if (modules[y][x]) {
                        canvas.drawRect(left + x * cell, top + y * cell,
                                left + (x + 1) * cell, top + (y + 1) * cell, paint);
                    }
                }
            }
            // The logo covers about 1/6 of the code, within what level M can restore.
            int logoSide = (int) (SIZE * cell / 6);
            int cx = widthPix / 2;
            int cy = heightPix / 2;
            Paint white = new Paint();
            white.setColor(Color.WHITE);
            int border = (int) cell / 2;
            canvas.drawRect(cx - logoSide / 2 - border, cy - logoSide / 2 - border,
                    cx + logoSide / 2 + border, cy + logoSide / 2 + border, white);
            canvas.drawBitmap(logoBm, null, new Rect(cx - logoSide / 2, cy - logoSide / 2,
                    cx + logoSide / 2, cy + logoSide / 2), null);
            FileOutputStream out = new FileOutputStream(filePath);
            boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return written;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Module matrix [row][column] (true = dark), or null when the data does not fit.
     */
    static boolean[][] encode(byte[] data) {
        int dataCodewords = BLOCKS * DATA_PER_BLOCK;
        if (data.length > dataCodewords - 2) {
            return null;
        }
        // Mode indicator 0100 (byte), 8-bit count, data, terminator, then pad bytes.
        byte[] codewords = new byte[dataCodewords];
        int bit = 0;
        bit = putBits(codewords, bit, 0x4, 4);
        bit = putBits(codewords, bit, data.length, 8);
        for (byte b : data) {
            bit = putBits(codewords, bit, b & 0xFF, 8);
        }
        bit = Math.min(bit + 4, dataCodewords * 8);
        for (int i = (bit + 7) / 8, pad = 0; i < dataCodewords; i++, pad++) {
            codewords[i] = (byte) (pad % 2 == 0 ? 0xEC : 0x11);
        }
        // Split into blocks, add error correction, interleave.
        byte[] divisor = rsDivisor(EC_PER_BLOCK);
        byte[] all = new byte[BLOCKS * (DATA_PER_BLOCK + EC_PER_BLOCK)];
        for (int b = 0; b < BLOCKS; b++) {
            byte[] block = new byte[DATA_PER_BLOCK];
            System.arraycopy(codewords, b * DATA_PER_BLOCK, block, 0, DATA_PER_BLOCK);
            byte[] ec = rsRemainder(block, divisor);
            for (int i = 0; i < DATA_PER_BLOCK; i++) {
                all[i * BLOCKS + b] = block[i];
            }
            for (int i = 0; i < EC_PER_BLOCK; i++) {
                all[dataCodewords + i * BLOCKS + b] = ec[i];
            }
        }
        boolean[][] modules = new boolean[SIZE][SIZE];
        boolean[][] function = new boolean[SIZE][SIZE];
        drawFunctionPatterns(modules, function);
        // Data in two-column zigzag from the bottom right, skipping the vertical timing column.
        int i = 0;
        for (int right = SIZE - 1; right >= 1; right -= 2) {
            if (right == 6) {
                right = 5;
            }
            for (int vert = 0; vert < SIZE; vert++) {
                for (int j = 0; j < 2; j++) {
                    int x = right - j;
                    boolean upward = ((right + 1) & 2) == 0;
                    int y = upward ? SIZE - 1 - vert : vert;
                    if (!function[y][x]) {
                        if (i < all.length * 8) {
                            modules[y][x] = ((all[i >>> 3] >>> (7 - (i & 7))) & 1) != 0;
                            i++;
                        }
                        // Mask pattern 0: invert where (row + column) is even.
                        if ((x + y) % 2 == 0) {
                            modules[y][x] = !modules[y][x];
                        }
                    }
                }
            }
        }
        return modules;
    }

    private static int putBits(byte[] out, int pos, int value, int len) {
        for (int i = len - 1; i >= 0; i--, pos++) {
            if (((value >>> i) & 1) != 0) {
                out[pos >>> 3] |= 1 << (7 - (pos & 7));
            }
        }
        return pos;
    }

    private static void drawFunctionPatterns(boolean[][] m, boolean[][] f) {
        for (int i = 0; i < SIZE; i++) {
            set(m, f, 6, i, i % 2 == 0);
            set(m, f, i, 6, i % 2 == 0);
        }
        int[][] finders = {{3, 3}, {SIZE - 4, 3}, {3, SIZE - 4}};
        for (int[] c : finders) {
            for (int dy = -4; dy <= 4; dy++) {
                for (int dx = -4; dx <= 4; dx++) {
                    int x = c[0] + dx;
                    int y = c[1] + dy;
                    int dist = Math.max(Math.abs(dx), Math.abs(dy));
                    if (x >= 0 && x < SIZE && y >= 0 && y < SIZE) {
                        set(m, f, x, y, dist != 2 && dist != 4);
                    }
                }
            }
        }
        // The one alignment pattern of version 5, centred at (30, 30).
        for (int dy = -2; dy <= 2; dy++) {
            for (int dx = -2; dx <= 2; dx++) {
                set(m, f, 30 + dx, 30 + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
            }
        }
        // Format information: level M (00), mask 0, BCH(15,5) protected and masked with 0x5412.
        int formatData = 0;
        int rem = formatData;
        for (int i = 0; i < 10; i++) {
            rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
        }
        int bits = (formatData << 10 | rem) ^ 0x5412;
        for (int i = 0; i <= 5; i++) {
            set(m, f, 8, i, bit(bits, i));
        }
        set(m, f, 8, 7, bit(bits, 6));
        set(m, f, 8, 8, bit(bits, 7));
        set(m, f, 7, 8, bit(bits, 8));
        for (int i = 9; i < 15; i++) {
            set(m, f, 14 - i, 8, bit(bits, i));
        }
        for (int i = 0; i < 8; i++) {
            set(m, f, SIZE - 1 - i, 8, bit(bits, i));
        }
        for (int i = 8; i < 15; i++) {
            set(m, f, 8, SIZE - 15 + i, bit(bits, i));
        }
        set(m, f, 8, SIZE - 8, true);
    }

    private static boolean bit(int value, int i) {
        return ((value >>> i) & 1) != 0;
    }

    private static void set(boolean[][] m, boolean[][] f, int x, int y, boolean dark) {
        m[y][x] = dark;
        f[y][x] = true;
    }

    private static byte[] rsDivisor(int degree) {
        byte[] result = new byte[degree];
        result[degree - 1] = 1;
        int root = 1;
        for (int i = 0; i < degree; i++) {
            for (int j = 0; j < degree; j++) {
                result[j] = (byte) gfMultiply(result[j] & 0xFF, root);
                if (j + 1 < degree) {
                    result[j] ^= result[j + 1];
                }
            }
            root = gfMultiply(root, 0x02);
        }
        return result;
    }

    private static byte[] rsRemainder(byte[] data, byte[] divisor) {
        byte[] result = new byte[divisor.length];
        for (byte b : data) {
            int factor = (b ^ result[0]) & 0xFF;
            System.arraycopy(result, 1, result, 0, result.length - 1);
            result[result.length - 1] = 0;
            for (int i = 0; i < result.length; i++) {
                result[i] ^= gfMultiply(divisor[i] & 0xFF, factor);
            }
        }
        return result;
    }

    /**
     * Product in GF(2^8) modulo x^8 + x^4 + x^3 + x^2 + 1.
     */
    private static int gfMultiply(int x, int y) {
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z;
    }
}
