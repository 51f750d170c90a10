/*
 * Mutable 2D float vector; set overwrites both components in place.
 */
package com.obvora.framework.math;

public class Vec2 {
    public float x, y;

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
