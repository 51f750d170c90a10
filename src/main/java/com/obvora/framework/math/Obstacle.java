/*
 * A box that blocks traffic and is drawn only while its active flag is set.
 */
package com.obvora.framework.math;

public class Obstacle {
    public boolean active;
    public final Body body = new Body();
}
