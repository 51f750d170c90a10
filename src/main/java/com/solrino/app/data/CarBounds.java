package com.solrino.app.data;

import com.obvora.framework.math.Body;

/** The player's car as four corner boxes, corner 0 first. */
public class CarBounds {
	/**
	 * Always four; GameScreen picks the side with i & 1 and front or back with i >> 1.
	 */
	public final Body[] corners = { new Body(), new Body(), new Body(), new Body() };
}
