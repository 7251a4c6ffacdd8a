package app.render;

import cells.GridCell;

public final class Grid {
    public final GridCell[] cells;
    public final int height;
    public final int width;

    /**
     * Allocates width*height cells, each built with GridCell(3). A zero dimension leaves the array
     * empty.
     */
    public Grid(int width, int height) {
        this.width = width;
        this.height = height;
        GridCell[] gridCells = new GridCell[(width * height)];
        for (int i = 0; i < width * height; i++) {
            gridCells[i] = new GridCell(3);
        }
        this.cells = gridCells;
    }
}
