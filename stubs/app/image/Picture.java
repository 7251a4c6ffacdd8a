// Stand-in for JCodec's Picture: an image of a given size whose planes hold int samples, chroma planes subsampled by shifts.
package app.image;

public class Picture {
    public final int width;
    public final int height;
    public final Object data;
    private final int chromaShiftX;
    private final int chromaShiftY;

    public Picture(int width, int height, int[][] planes, int chromaShiftX, int chromaShiftY) {
        this.width = width;
        this.height = height;
        this.data = planes;
        this.chromaShiftX = chromaShiftX;
        this.chromaShiftY = chromaShiftY;
    }

    public int getPlaneWidth(int plane) {
        return plane == 0 ? width : width >> chromaShiftX;
    }

    public int getPlaneHeight(int plane) {
        return plane == 0 ? height : height >> chromaShiftY;
    }
}
