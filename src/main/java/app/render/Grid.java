package app.render;

import sampling.Cell;

public final class Grid {
    public final Cell[] cells;
    public final int height;
    public final int width;

    /**
     * Allocates width*height cells, each built with Cell(3). A zero dimension leaves the array
     * empty.
     */
    public Grid(int width, int height) {
        this.width = width;
        this.height = height;
        Cell[] gridCells = new Cell[(width * height)];
        for (int i = 0; i < width * height; i++) {
            gridCells[i] = new Cell(3);
        }
        this.cells = gridCells;
    }
}
