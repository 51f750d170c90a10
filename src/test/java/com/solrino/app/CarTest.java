/*
 * Steps Car one update at a time. The tests check how init places it on the grid, how speed is
 * clamped, and how it brakes for a car, an active obstacle or the player ahead. A final test runs
 * the start-screen traffic. Each test starts with the player far away, an inactive obstacle ahead
 * and the car going up at 10 units/s.
 */
package com.solrino.app;

import static org.junit.Assert.*;

import com.obvora.framework.math.Body;
import com.obvora.framework.math.Direction;
import com.obvora.framework.math.Obstacle;
import com.solrino.app.data.CarBounds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarTest {
	final CarBounds player = new CarBounds();
	final Obstacle obstacle = new Obstacle();
	final Car car = new Car(), other = new Car();
	final Car[] cars = { car, other };

	public CarTest() {
		// Corners parked at (1000, 1000) block nothing until a test moves one.
		for (Body corner : player.corners) corner.set(1000, 1000, 1, 1);
		obstacle.body.set(-1.6f, 6, 2, 2);
		// 36 km/h is 10 units/s; the probe's centre is 3 + 10 * 0.3 = 6 ahead.
		car.init(0, 0, 0, 0, Direction.Up, 0, 0, 36, 36, 72);
	}

	/**
	 * Runs one 0.1 s step and returns the car's wallHit flag, which these tests read as blocked.
	 */
	boolean blocked() {
		car.update(0.1f, player, new Obstacle[] { obstacle }, cars);
		return car.wallHit;
	}

	@Test
	public void initPlacesTheCarOnItsLane() {
		car.init(3, 1, 1, 2, Direction.Right, 5, 1, 36, 72, 90);
		// The expected values are 140 plus the offset 5 along x, the direction of travel for
		// Right, and 280 plus 4.8 across it.
		assertEquals(140 + 5, car.position.center.x, 1e-4f);
		assertEquals(280 + 4.8f, car.position.center.y, 1e-4f);
		// Facing right puts the truck's length 8.0 along x and its width 2.4 along y.
		assertEquals(8.0f, car.position.width, 0);
		assertEquals(2.4f, car.position.height, 0);
		assertEquals(11.0f, car.probe.width, 0);
		assertEquals(2.4f, car.probe.height, 0);
		// Speeds are given in km/h: 90 / 3.6 = 25 for the top speed and 72 / 3.6 = 20 for the
		// start.
		assertEquals(25, car.maxSpeed, 1e-4f);
		assertEquals(20, car.velocity.x, 1e-4f);
		assertEquals(90, car.angle);
		// The static flag is reset before the asserts, so a failing assert cannot leave it set for
		// other tests.
		DrDrivingActivity.records.mirrored = true;
		car.init(0, 0, 0, 0, Direction.Up, 0, 1, 0, 0, 72);
		DrDrivingActivity.records.mirrored = false;
		assertEquals(4.8f, car.position.center.x, 1e-4f);
		assertEquals(1.8f, car.position.width, 0);
	}

	@Test
	public void freeRoadAcceleratesAndClampsEachAxis() {
		car.update(0.5f, player, new Obstacle[0], cars);
		// From 10 units/s, 0.5 s at 10 units/s² gives 15, and the move uses the new speed: 15 ×
		// 0.5 = 7.5.
		assertEquals(15, car.velocity.y, 1e-4f);
		assertEquals(7.5f, car.position.center.y, 1e-4f);
		car.update(1, player, new Obstacle[0], cars);
		// Another second would reach 25, but the 72 km/h top speed clamps it to 20.
		assertEquals(20, car.velocity.y, 1e-4f);
		car.init(0, 0, 0, 0, Direction.Left, 0, 0, 36, 72, 36);
		car.update(1, player, new Obstacle[0], cars);
		// Starting at 20 units/s facing left, speed is clamped by size to the 10 units/s top,
		// giving -10 on x.
		assertEquals(-10, car.velocity.x, 1e-4f);
	}

	@Test
	public void carsAheadObstaclesAndThePlayerBrakeItToRest() {
		other.init(1, 0, 0, 0, Direction.Up, 6, 0, 0, 0, 1);
		assertTrue(blocked());
		// One blocked 0.1 s step takes 0.7 off the speed.
		assertEquals(10 - 0.7f, car.velocity.y, 1e-4f);
		for (int i = 0; i < 20; i++) blocked();
		// Twenty more steps would go 4.7 below zero, so speed must stop at exactly 0 and not
		// reverse.
		assertEquals(0, car.velocity.y, 0);

		other.active = false;
		car.init(0, 0, 0, 0, Direction.Up, 0, 0, 36, 36, 72);
		obstacle.active = true;
		assertTrue(blocked());

		obstacle.active = false;
		player.corners[0].set(-1.6f, 6, 1, 1);
		player.corners[3].set(-1.6f, 7, 1, 1);
		// Corners 0 and 3 together block, while the next test shows corner 0 alone does not.
		assertTrue(blocked());
	}

	@Test
	public void otherLanesCorner0AloneInactiveThingsAndItselfLetItDrive() {
		other.init(1, 0, 0, 0, Direction.Up, 6, 1, 0, 0, 1);
		player.corners[0].set(-1.6f, 6, 1, 1);
		assertFalse(blocked());
		other.init(1, 0, 0, 0, Direction.Up, 6, 0, 0, 0, 1);
		other.active = false;
		// The same car in lane 0 but inactive does not block either.
		assertFalse(blocked());
		// At rest the probe covers the car's own body.
		car.init(0, 0, 0, 0, Direction.Up, 0, 0, 36, 0, 72);
		// The car is in the cars array it checks, yet its own body must not block it.
		assertFalse(blocked());
	}

	@Test
	public void inactiveAndSlowCarsStayStill() {
		car.active = false;
		car.update(1, player, new Obstacle[0], cars);
		assertEquals(0, car.position.center.y, 0);
		car.init(0, 0, 0, 0, Direction.Up, 0, 0, 36, 36, 3);
		car.update(1, player, new Obstacle[0], cars);
		// Even starting at 36 km/h, a car with a 3 km/h top speed does not move in a one-second
		// step.
		assertEquals(0, car.position.center.y, 0);
	}

	@Test
	public void startScreenTrafficStopsBehindTheTruckAndTheObstacle() {
		GameScreen screen = (GameScreen) Robolectric.buildActivity(DrDrivingActivity.class).setup().get().getStartScreen();
		Car sedan = screen.cars[0], truck = screen.cars[1], blocked = screen.cars[2];
		float closest = Float.MAX_VALUE;
		// 300 steps of 0.1 s run 30 s of traffic.
		for (int i = 0; i < 300; i++) {
			screen.update(0.1f);
			closest = Math.min(closest, truck.position.center.y - sedan.position.center.y);
		}
		assertTrue(sedan.position.center.y > 100);
		// The centres must stay more than (4.2 + 8.0) / 2 = 6.1 apart, so the sedan never ran into
		// the truck.
		assertTrue(closest > (sedan.position.height + truck.position.height) / 2);
		assertEquals(0, blocked.velocity.y, 0);
		// The compact's front stops short of 58.5, the near edge of the 3-unit obstacle centred at
		// 60.
		assertTrue(blocked.position.center.y + blocked.position.height / 2 < 60 - 1.5f);
	}
}
