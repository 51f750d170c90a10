package com.solrino.app;

import com.obvora.framework.Screen;
import com.obvora.framework.impl.GLGame;
import com.obvora.framework.impl.GLGraphics;
import com.obvora.framework.math.Body;
import com.obvora.framework.math.Direction;
import com.obvora.framework.math.Obstacle;
import com.solrino.app.data.CarBounds;

import javax.microedition.khronos.opengles.GL10;

// The start screen: AI traffic on a straight road going up from grid cell (0, 0).
public class GameScreen implements Screen {
	// One colour per vehicle spec, then the obstacle's and the road's.
	static final float[][] COLORS = { {0.9f, 0.2f, 0.2f}, {0.2f, 0.4f, 0.9f}, {0.9f, 0.8f, 0.2f} };
	static final float[] OBSTACLE = {1.0f, 0.5f, 0.0f}, ROAD = {0.3f, 0.3f, 0.3f};

	final GLGraphics glGraphics;
	public final Car[] cars = { new Car(), new Car(), new Car() };
	public final Obstacle[] obstacles = { new Obstacle() };
	public final CarBounds player = new CarBounds();
	/**
	 * Recomputed on each present; draw reads them to turn world units into pixels.
	 */
	float scale, left, bottom;

	public GameScreen(GLGame game) {
		glGraphics = game.getGLGraphics();
		// A sedan catches up with a slow truck ahead in lane 0.
		cars[0].init(0, 0, 0, 0, Direction.Up, 0, 0, 10, 60, 80);
		// The truck starts 30 ahead and holds 30 km/h, so the sedan must brake behind it.
		cars[1].init(1, 1, 0, 0, Direction.Up, 30, 0, 5, 30, 30);
		// Lane 1 is blocked by an active obstacle 60 ahead.
		cars[2].init(2, 2, 0, 0, Direction.Up, 0, 1, 5, 20, 30);
		obstacles[0].active = true;
		// Takes the blocked car's x, so the obstacle lies in that car's lane.
		obstacles[0].body.set(cars[2].position.center.x, 60, 3, 3);
		// The player's car waits behind the start in the other lane, corner 0 at its front left.
		for (int i = 0; i < 4; i++)
			player.corners[i].set(0.7f + (i & 1) * 1.8f, -8 - (i >> 1) * 4.2f, 0.5f, 0.5f);
	}

	@Override
	public void update(float deltaTime) {
		// Each car gets the whole array, itself included; CarTest shows a car ignores its own
		// body.
		for (Car car : cars)
			car.update(deltaTime, player, obstacles, cars);
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		int width = glGraphics.getWidth(), height = glGraphics.getHeight();
		gl.glViewport(0, 0, width, height);
		// The road clear must cover the whole view, so scissoring is off first.
		gl.glDisable(GL10.GL_SCISSOR_TEST);
		fill(gl, ROAD);
		// From here each clear paints only the scissor box set in draw.
		gl.glEnable(GL10.GL_SCISSOR_TEST);
		// 40 units of road fill the height, following the first car.
		scale = height / 40.0f;
		// World x = 0 maps to the middle of the view.
		left = width / 2.0f;
		// Keeps the first car 10 units above the bottom edge, e.g. 200 px at height 800.
		bottom = cars[0].position.center.y - 10;
		for (Car car : cars)
			if (car.active) draw(gl, car.position, COLORS[car.specIndex]);
		for (Obstacle obs : obstacles)
			if (obs.active) draw(gl, obs.body, OBSTACLE);
		gl.glDisable(GL10.GL_SCISSOR_TEST);
	}

	private void draw(GL10 gl, Body body, float[] color) {
		// GL window y counts up from the bottom. Example: centre (1.6, 20), size 1.8 by 4.2,
		// bottom 10, scale 20, left 240 give box (254, 158, 36, 84).
		gl.glScissor((int)(left + (body.center.x - body.width / 2) * scale),
			(int)((body.center.y - body.height / 2 - bottom) * scale),
			(int)(body.width * scale), (int)(body.height * scale));
		fill(gl, color);
	}

	private void fill(GL10 gl, float[] color) {
		// Alpha 1 makes every clear opaque.
		gl.glClearColor(color[0], color[1], color[2], 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
