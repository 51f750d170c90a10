package com.obvora.framework.math;

/** The four road directions, clockwise from up, as unit steps on the grid. */
public enum Direction {
    Up(0, 1),
    Right(1, 0),
    Down(0, -1),
    Left(-1, 0);

    public final int x, y;

    Direction(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** The number of clockwise 90-degree steps from up. */
    public int quadrant() {
        // Follows declaration order, so reordering the constants changes every quadrant.
        return ordinal();
    }
}
