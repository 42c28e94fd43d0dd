// Stand-in for the RenderScript Intrinsics Replacement Toolkit (com.google.android.renderscript),
// which no reachable registry serves: its Gaussian blur, in Java, with the members the app calls.
package com.google.android.renderscript;

import android.graphics.Bitmap;

public class Toolkit {
    public static final Toolkit INSTANCE = new Toolkit();

    private Toolkit() {
    }

    /** A Gaussian-blurred copy; radius 1 to 25 as in the library */
    public Bitmap blur(Bitmap inputBitmap, int radius) {
        int w = inputBitmap.getWidth(), h = inputBitmap.getHeight();
        int[] px = new int[w * h], tmp = new int[w * h];
        inputBitmap.getPixels(px, 0, w, 0, 0, w, h);
        float sigma = radius / 2f;
        float[] k = new float[2 * radius + 1];
        float total = 0;
        for (int i = -radius; i <= radius; i++) total += k[i + radius] = (float) Math.exp(-i * i / (2 * sigma * sigma));
        for (int i = 0; i < k.length; i++) k[i] /= total;
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) tmp[y * w + x] = weigh(px, k, radius, y * w, x, 1, w);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) px[y * w + x] = weigh(tmp, k, radius, x, y, w, h);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /** One output pixel: the kernel over the line that starts at base, at position i of n, step apart */
    private static int weigh(int[] in, float[] k, int r, int base, int i, int step, int n) {
        float a = 0, red = 0, g = 0, b = 0;
        for (int j = -r; j <= r; j++) {
            int c = in[base + Math.max(0, Math.min(n - 1, i + j)) * step];
            float f = k[j + r];
            a += f * (c >>> 24);
            red += f * ((c >> 16) & 0xFF);
            g += f * ((c >> 8) & 0xFF);
            b += f * (c & 0xFF);
        }
        return (Math.round(a) << 24) | (Math.round(red) << 16) | (Math.round(g) << 8) | Math.round(b);
    }
}
