/*
 * Drives the frame loop by hand on one activity. Creating the surface binds the GL object, and a
 * frame moves the start screen's first car. A paused game stops moving it, resuming keeps the same
 * screen, and finishing still ends in Idle.
 */
package com.obvora.framework.impl;

import static com.obvora.framework.impl.GameLauncher.GL;
import static org.junit.Assert.*;

import com.solrino.app.DrDrivingActivity;
import com.solrino.app.GameScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GLGameTest {
    final ActivityController<DrDrivingActivity> controller = Robolectric.buildActivity(DrDrivingActivity.class).setup();
    final GLGame game = controller.get();

    /**
     * Vertical position of the first car on whatever screen the game holds now.
     */
    float carY() {
        return ((GameScreen) game.screen).cars[0].position.center.y;
    }

    @Test
    public void loopRunsPausesResumesAndFinishesTheStartScreen() {
        game.onSurfaceCreated(GL, null);
        assertSame(GL, game.getGLGraphics().getGL());
        GameScreen screen = (GameScreen) game.screen;
        float y = carY();
        // A frame drawn before the last one's time still advances the game by the 0.01 s floor.
        game.lastFrameTime = System.nanoTime() + 1_000_000_000L;
        game.onDrawFrame(GL);
        // Speed is raised first, 60/3.6 + 10/3.6 × 0.01 ≈ 16.69 units/s, and the car then moves at
        // that speed for 0.01 s, about 0.167 units.
        assertEquals(y + (60 / 3.6f + 10 / 3.6f * 0.01f) * 0.01f, carY(), 1e-4f);

        // The pause waits until the GL thread has paused the screen, before glView.onPause stops it.
        GameLauncher.pause(controller);
        assertEquals(GLGame.GLGameState.Idle, game.state);
        y = carY();
        // Once the game is Idle, a frame must leave the car where it was.
        game.onDrawFrame(GL);
        assertEquals(y, carY(), 0);

        controller.resume();
        game.onSurfaceCreated(GL, null);
        // Resuming reuses the screen object instead of building a new one.
        assertSame(screen, game.screen);
        game.onDrawFrame(GL);
        assertTrue(carY() > y);

        game.finish();
        GameLauncher.pause(controller);
        assertEquals(GLGame.GLGameState.Idle, game.state);
    }
}
