package com.obvora.framework.impl;

import com.solrino.app.Car;
import com.solrino.app.DrDrivingActivity;
import com.solrino.app.GameScreen;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game under Robolectric, its host here: mvn -q test -Dtest=GameLauncher
 * Robolectric runs no GL thread, so this plays it, with a GL10 stand-in that draws nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {
    /**
     * Every call returns null, so only void GL10 methods may be called on it; a
     * primitive-returning one would throw.
     */
    static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] { GL10.class }, (proxy, method, args) -> null);
    /**
     * Game seconds played; carried across run calls, so the second run continues from 12.
     */
    float time;

    @Test
    public void play() {
        ActivityController<DrDrivingActivity> controller = Robolectric.buildActivity(DrDrivingActivity.class).setup();
        GLGame game = controller.get();
        // Plays the GL thread's callbacks in order: created, then changed to a 480x800 surface.
        game.onSurfaceCreated(GL, null);
        game.onSurfaceChanged(GL, 480, 800);
        run(game, 12);
        pause(controller);
        System.out.println("paused: " + game.state);
        controller.resume();
        // The surface is created again after resume, before any frame runs.
        game.onSurfaceCreated(GL, null);
        run(game, 12);
        game.finish();
        pause(controller);
        System.out.println("finished: " + game.state);
    }

    /** Pauses the activity while a GL thread draws a frame every 16 ms until glView.onPause stops it. */
    static void pause(ActivityController<? extends GLGame> controller) {
        // Without frames drawn on another thread, controller.pause would never return, since it
        // waits for the screen to pause.
        AtomicBoolean stopped = new AtomicBoolean();
        Thread glThread = new Thread(() -> {
            try {
                while (!stopped.get()) {
                    Thread.sleep(16);
                    // Rechecked after the sleep so no frame is drawn once pause has returned.
                    if (!stopped.get())
                        controller.get().onDrawFrame(GL);
                }
            } catch (InterruptedException e) {
            }
        });
        glThread.start();
        controller.pause();
        stopped.set(true);
        try {
            // Joined so no frame overlaps the caller's next read of game state.
            glThread.join();
        } catch (InterruptedException e) {
        }
    }

    /** Plays frames for the given seconds of game time, printing each active car every second. */
    void run(GLGame game, int seconds) {
        GameScreen screen = (GameScreen) game.screen;
        // Loops on game time, not frame count; each frame adds at least 0.01 s.
        for (float end = time + seconds; time < end; ) {
            long last = game.lastFrameTime;
            game.onDrawFrame(GL);
            // The next whole second: at time 2.995 it is 3.0, and a print follows once time
            // reaches it.
            float second = (float) Math.floor(time + 1);
            // lastFrameTime is in nanoseconds; shorter or negative gaps count as 0.01 s, the same
            // floor GLGameTest shows.
            time += Math.max(0.01f, (game.lastFrameTime - last) * 1e-9f);
            // Velocity is in units per second; times 3.6 gives km/h.
            if (time >= second)
                for (Car car : screen.cars)
                    if (car.active)
                        System.out.printf("%5.1f s  car %d at (%6.1f, %6.1f)  %5.1f km/h%n", time, car.carId,
                                car.position.center.x, car.position.center.y,
                                Math.hypot(car.velocity.x, car.velocity.y) * 3.6);
        }
    }
}
