/*
 * Rescales a three-plane picture. Each luma sample has 16 subtracted, is multiplied by 9362 and is
 * shifted right. Each chroma plane is halved vertically by averaging row pairs after the same
 * scaling around posScale and negScale.
 */
package app.media;

import app.format.Analytics;
import app.image.Picture;

public final class ImageScaler implements PlaneProcessor {
    public final int negScale;
    public final int posScale;
    public final int shift;

    public ImageScaler(int i) {
        // With i = 0 the shift is 13 and both offsets are 128. With i = 2 the shift is 15,
        // posScale is 512 and negScale is 128. Below -13 the constructor throws.
        this.shift = i + 13;
        if (this.shift >= 0) {
            this.posScale = 128 << Math.max(i, 0);
            this.negScale = 128 << Math.max(0 - i, 0);
            return;
        }
        throw new IllegalArgumentException(Analytics.concat("Maximum upshift allowed: ", this.shift));
    }

    @Override
    public final void process(Picture source, Picture target) {
        int[] iArr = ((int[][]) source.data)[0];
        int[] iArr2 = ((int[][]) target.data)[0];
        int i = 0;
        while (i < source.getPlaneWidth(0) * source.getPlaneHeight(0)) {
            // Luma 235 at shift 13 gives (219 * 9362) >> 13 = 250.
            iArr2[i] = ((iArr[i] - 16) * 9362) >> this.shift;
            i++;
        }
        averagePlane(source.getPlaneWidth(1), source.getPlaneHeight(1), ((int[][]) source.data)[1], ((int[][]) target.data)[1]);
        averagePlane(source.getPlaneWidth(2), source.getPlaneHeight(2), ((int[][]) source.data)[2], ((int[][]) target.data)[2]);
    }

    // Averages each pair of rows into one output row
    public final void averagePlane(int i, int i2, int[] iArr, int[] iArr2) {
        int i3 = 0;
        int i4 = 0;
        for (int i5 = 0; i5 < i2 >> 1; i5++) {
            for (int i6 = 0; i6 < i; i6++) {
                // The +1 rounds halves up, so scaled values 100 and 103 give 102.
                iArr2[i4] = (((((iArr[i3] - this.posScale) * 9362) >> this.shift) + this.negScale) + (((((iArr[i3 + i] - this.posScale) * 9362) >> this.shift) + this.negScale) + 1)) >> 1;
                i4++;
                i3++;
            }
            // Skips each pair's second row; an odd last row is ignored.
            i3 += i;
        }
    }
}
