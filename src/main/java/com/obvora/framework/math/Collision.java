package com.obvora.framework.math;

public class Collision {
    /** Two boxes overlap when they cross on both axes; boxes that only touch do not. */
    public static boolean overlaps(Body a, Body b) {
        // The gap is doubled to avoid halving the sizes: widths 2 and 2 at gap 2 give 4 < 4, no
        // overlap.
        return Math.abs(a.center.x - b.center.x) * 2 < a.width + b.width
            && Math.abs(a.center.y - b.center.y) * 2 < a.height + b.height;
    }
}
