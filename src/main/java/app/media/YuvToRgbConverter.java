/*
 * Converts a planar picture with one chroma sample per 2x2 luma block into a single interleaved
 * plane of three ints per pixel, in fixed point. process pairs each luma sample with its chroma
 * samples, and convertPixel stores the three results at three times the pixel index.
 */
package app.media;

import app.image.Picture;

import com.google.android.gms.internal.measurement.H1_2;

public final class YuvToRgbConverter implements PlaneProcessor {
    // Fixed-point conversion coefficients, scaled by 1024
    public static final int GREEN_V = (int) 731.77936;
    public static final int BLUE_U = (int) 1815.028;
    public static final int GREEN_U = -(int) 352.89936;
    public static final int RED_V = (int) 1436.148;

    public static void convertPixel(int i, int i2, int i3, int i4, int[] iArr) {
        // Luma is scaled by 1024 to match the coefficients, and 512 is added before each >> 10 to
        // round. For example, Y = 100 with U = V = 128 gives 100 in all three slots before H1_2.a.
        int i6 = i << 10;
        i2 -= 128;
        i3 -= 128;
        int i7 = (RED_V * i3) + 512;
        int i8 = (GREEN_U * i2) - (GREEN_V * i3) + 512;
        // The slot at i4 gets the blue-coefficient result, then green, then red.
        iArr[i4] = H1_2.a((i6 + ((BLUE_U * i2) + 512)) >> 10);
        iArr[i4 + 1] = H1_2.a((i8 + i6) >> 10);
        iArr[i4 + 2] = H1_2.a((i7 + i6) >> 10);
    }

    @Override
    public final void process(Picture source, Picture target) {
        int g;
        int c;
        int[][] iArr = (int[][]) source.data;
        int[] iArr2 = iArr[0];
        int[] iArr3 = iArr[1];
        int[] iArr4 = iArr[2];
        int[] iArr5 = ((int[][]) target.data)[0];
        int g2 = target.width;
        int i = 0;
        int i2 = 0;
        // Each chroma sample covers a 2x2 block of luma samples
        for (int i3 = 0; i3 < target.height >> 1; i3++) {
            int i4 = 0;
            while (true) {
                g = target.width;
                c = g >> 1;
                if (i4 >= c) {
                    break;
                }
                c = (i4 << 1) + i;
                convertPixel(iArr2[c], iArr3[i2], iArr4[i2], c * 3, iArr5);
                c++;
                convertPixel(iArr2[c], iArr3[i2], iArr4[i2], c * 3, iArr5);
                // Adding width minus one moves from the top row's right pixel to the bottom row's
                // left pixel. For width 4, the first block is pixels 0, 1, 4 and 5.
                c += g2 - 1;
                convertPixel(iArr2[c], iArr3[i2], iArr4[i2], c * 3, iArr5);
                c++;
                convertPixel(iArr2[c], iArr3[i2], iArr4[i2], c * 3, iArr5);
                i2++;
                i4++;
            }
            // With an odd width, the last column of both rows shares one chroma sample.
            if ((g & 1) != 0) {
                c = (g - 1) + i;
                convertPixel(iArr2[c], iArr3[i2], iArr4[i2], c * 3, iArr5);
                c += g2;
                convertPixel(iArr2[c], iArr3[i2], iArr4[i2], c * 3, iArr5);
                i2++;
            }
            i += g2 << 1;
        }
        if ((target.height & 1) != 0) {
            for (g2 = 0; g2 < target.width >> 1; g2++) {
                c = (g2 << 1) + i;
                convertPixel(iArr2[c], iArr3[i2], iArr4[i2], c * 3, iArr5);
                c++;
                convertPixel(iArr2[c], iArr3[i2], iArr4[i2], c * 3, iArr5);
                i2++;
            }
            if ((target.width & 1) != 0) {
                c = (i + target.width) - 1;
                convertPixel(iArr2[c], iArr3[i2], iArr4[i2], c * 3, iArr5);
            }
        }
    }
}
