package com.obvora.framework.math;

/** An axis-aligned box around its centre: width along x, height along y. */
public class Body {
    public final Vec2 center = new Vec2();
    public float width, height;

    /**
     * x and y give the centre; width and height are full sizes.
     */
    public void set(float x, float y, float width, float height) {
        center.set(x, y);
        this.width = width;
        this.height = height;
    }
}
