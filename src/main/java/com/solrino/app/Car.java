/*
 * Simulates one AI-driven car on the road grid. init places the car in a cell, converts km/h
 * arguments into per-second speeds, sizes its body and a look-ahead probe from a VehicleSpec
 * entry, and shifts it sideways into its lane. On each update the probe is tested against the
 * player's corner bodies, active obstacles and other active cars. When the way is clear the car
 * accelerates by its force, capped at maxSpeed on each axis; otherwise it brakes. Position and a
 * wrapping heading then advance by velocity.
 */
package com.solrino.app;

import com.obvora.framework.math.Body;
import com.obvora.framework.math.Collision;
import com.obvora.framework.math.Direction;
import com.obvora.framework.math.Obstacle;
import com.obvora.framework.math.Vec2;
import com.solrino.app.data.CarBounds;
import com.solrino.app.data.VehicleSpec;

// AI Cars
public class Car {
	
	public boolean active;
	
	public static int carCount = 0;
	
	public float turnRate, grip, heading, maxSpeed, tireWidth, tireHeight, tireMass;
	
	public int carId, side, specIndex, lastSpecIndex;
	public boolean wallHit;
	
	/**
	 * direction is the travel axis copied from init; force is the acceleration added while the way
	 * ahead is clear.
	 */
	public final Vec2 force, velocity, direction;
	
	public final Body position;
	public final Body probe;
	public int angle;
	
	public Car()
	{
		active = false;
		heading = 0.0f; turnRate = 100.0f;
		grip = 0.375f; maxSpeed = 12.0f;
		carId = -1;
		
		force = new Vec2();
		velocity = new Vec2();
		direction = new Vec2();
		
		position = new Body();
		position.set(0.0f, 0.0f, 0.0f, 0.0f);
		velocity.set(0.0f, 0.0f);
		
		probe = new Body();
	}
	
	/**
	 * Brakes against direction at 7 units per second squared, and is used for any block, not only
	 * walls. For direction (0,-1), velocity y -5 and a 0.1 s step, y becomes -4.3. Components
	 * under 1 in size snap to zero so the car stops.
	 */
	private void applyFriction(float deltaTime) {
		wallHit = true;
		velocity.x -= direction.x * 7.0f * deltaTime;
		velocity.y -= direction.y * 7.0f * deltaTime;
  		if(Math.abs(velocity.x) < 1.0f) velocity.x = 0.0f;
		if(Math.abs(velocity.y) < 1.0f) velocity.y = 0.0f;
	}
	
	private boolean canMove(float deltaTime, CarBounds playerBounds, Obstacle[] obstacles, Car[] cars) {
		
		// The probe sits 3 units ahead plus 0.3 s of travel, so heading +x at velocity 10 it is 6
		// units past the centre.
		probe.center.x = position.center.x + direction.x * 3.0f + velocity.x * 0.3f;
		probe.center.y = position.center.y + direction.y * 3.0f + velocity.y * 0.3f;
		
		// blocked only when the first corner and one of the others overlap
		if(!Collision.overlaps(playerBounds.corners[0], probe) ||
		   !Collision.overlaps(playerBounds.corners[1], probe) &&
		   !Collision.overlaps(playerBounds.corners[2], probe) &&
		   !Collision.overlaps(playerBounds.corners[3], probe)) {
		
			for(Obstacle obs : obstacles) {
				if(obs.active && Collision.overlaps(obs.body, probe)) return false;
			}
			
			// The carId check keeps the car from blocking on its own entry in cars.
			for(Car car : cars) {
				if(car.active && car.carId != carId && Collision.overlaps(car.position, probe)) return false;
			}
			
			return true;
		}
		
		return false;
	}
	
	public void update(float deltaTime, CarBounds playerBounds, Obstacle[] obstacles, Car[] cars) {
		if(!active) return;
		
		wallHit = false;
		
		// maxSpeed is max divided by 3.6, so any max under 3.6 km/h, such as 3 (0.83), leaves the
		// car parked.
		if(maxSpeed < 1.0f) return;
		
		if(canMove(deltaTime, playerBounds, obstacles, cars))
		{
			velocity.x += force.x * deltaTime;
			velocity.y += force.y * deltaTime;
		
			if(velocity.x > maxSpeed) velocity.x = maxSpeed;
		    if(velocity.x < -maxSpeed) velocity.x = -maxSpeed;
		    if(velocity.y > maxSpeed) velocity.y = maxSpeed;
		    if(velocity.y < -maxSpeed) velocity.y = -maxSpeed;
		}
		else
			applyFriction(deltaTime);
		
		position.center.x += velocity.x * deltaTime;
		position.center.y += velocity.y * deltaTime;
		
		// The heading advances by the absolute sum of the velocity components times turnRate, and
		// is pulled back once when it passes 360.
		heading += Math.abs(velocity.x + velocity.y) * deltaTime * turnRate;
		
		if(heading > 360.0f) heading -= 360.0f;
	}

	public void init(int carIndex, int frame, int x, int y, Direction dir, float offset, int currentSide, int forceSpeed, int speed, int max)
	{
		active = true;
		carId = carIndex;
		// Converts km/h to units per second: a max of 72 gives 20.
		maxSpeed = max / 3.6f;
		side = currentSide;
		
		specIndex = frame;
		grip = VehicleSpec.specs[specIndex].grip;
		tireWidth = VehicleSpec.specs[specIndex].tireWidth;
		tireHeight = VehicleSpec.specs[specIndex].tireHeight;
		tireMass = VehicleSpec.specs[specIndex].tireMass;
		// Lower grip makes the heading advance faster: grip 0.5 gives a turnRate of 100.
		heading = 0.0f; turnRate = 50.0f / grip;
		// Grid cells are 140 units apart; offset moves the car along its direction inside the
		// cell.
		position.center.x = x * 140 + dir.x * offset;
		position.center.y = y * 140 + dir.y * offset;
		force.x = dir.x * (forceSpeed / 3.6f); 
		force.y = dir.y * (forceSpeed / 3.6f);
		velocity.x = dir.x * (speed / 3.6f); 
		velocity.y = dir.y * (speed / 3.6f);
		direction.x = dir.x; direction.y = dir.y;
		angle = dir.quadrant() * 90;
		lastSpecIndex = specIndex;
		wallHit = false;
		
		// Spec width and height are used as given for travel along y and swapped for travel along
		// x.
		if(dir.x == 0) {
			position.width = VehicleSpec.specs[specIndex].width;
			position.height = VehicleSpec.specs[specIndex].height;
		} else {
			position.width = VehicleSpec.specs[specIndex].height;
			position.height = VehicleSpec.specs[specIndex].width;
		}
		
		// lane offset, flipped when the track is mirrored
		
		position.center.x -= dir.y * (1.6f + side * 3.2f) * (DrDrivingActivity.records.mirrored ? -1 : 1);
		position.center.y += dir.x * (1.6f + side * 3.2f) * (DrDrivingActivity.records.mirrored ? -1 : 1);
		
		// The probe matches the body but is 3 units longer along the travel axis.
		probe.width = position.width + Math.abs(direction.x) * 3.0f;
		probe.height = position.height + Math.abs(direction.y) * 3.0f;
	}
}
