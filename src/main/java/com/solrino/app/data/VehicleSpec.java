package com.solrino.app.data;

/** Sizes are for a car moving vertically: width across the lane (lanes are 3.2 apart), height along it. */
public class VehicleSpec {
	/**
	 * Indexed by specIndex; GameScreen.COLORS needs one colour per entry, in this order.
	 */
	public static final VehicleSpec[] specs = {
		new VehicleSpec(0.5f, 0.2f, 0.6f, 1.0f, 1.8f, 4.2f),  // sedan
		new VehicleSpec(0.4f, 0.3f, 0.9f, 2.0f, 2.4f, 8.0f),  // truck
		new VehicleSpec(0.6f, 0.2f, 0.5f, 0.8f, 1.6f, 3.4f),  // compact
	};

	/**
	 * Facing left or right, a car's box swaps these: the truck becomes 8.0 wide.
	 */
	public final float grip, tireWidth, tireHeight, tireMass, width, height;

	public VehicleSpec(float grip, float tireWidth, float tireHeight, float tireMass, float width, float height) {
		this.grip = grip;
		this.tireWidth = tireWidth;
		this.tireHeight = tireHeight;
		this.tireMass = tireMass;
		this.width = width;
		this.height = height;
	}
}
