// Stand-in for NativeStackBlur (com.commit451:nativestackblur), which no reachable registry serves:
// the one call the app makes, done in Java. A stack blur weighs its neighbours in a triangle; two box
// passes of half the radius per axis give that triangle, each in one running sum.
package com.commit451.nativestackblur;

import android.graphics.Bitmap;

public class NativeStackBlur {
    /** A blurred copy of the bitmap */
    public static Bitmap process(Bitmap original, int radius) {
        int w = original.getWidth(), h = original.getHeight();
        int[] px = new int[w * h], tmp = new int[w * h];
        original.getPixels(px, 0, w, 0, 0, w, h);
        int r = Math.max(1, radius / 2);
        for (int pass = 0; pass < 2; pass++) {
            box(px, tmp, w, h, 1, w, r);
            box(tmp, px, h, w, w, 1, r);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /** Box blur along lines of length n (step apart), lines lineStep apart; edges repeat */
    private static void box(int[] in, int[] out, int n, int lines, int step, int lineStep, int r) {
        float div = 2 * r + 1;
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            int[] sum = new int[4];
            for (int i = -r; i <= r; i++) add(sum, in[base + clamp(i, n) * step], 1);
            for (int i = 0; i < n; i++) {
                out[base + i * step] = (Math.round(sum[0] / div) << 24) | (Math.round(sum[1] / div) << 16)
                        | (Math.round(sum[2] / div) << 8) | Math.round(sum[3] / div);
                add(sum, in[base + clamp(i + r + 1, n) * step], 1);
                add(sum, in[base + clamp(i - r, n) * step], -1);
            }
        }
    }

    private static void add(int[] sum, int c, int sign) {
        sum[0] += sign * (c >>> 24);
        sum[1] += sign * ((c >> 16) & 0xFF);
        sum[2] += sign * ((c >> 8) & 0xFF);
        sum[3] += sign * (c & 0xFF);
    }

    private static int clamp(int i, int n) {
        return i < 0 ? 0 : Math.min(i, n - 1);
    }
}
