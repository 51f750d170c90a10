/*
 * Hosts an OpenGL game inside an activity: onCreate builds a full-screen GLSurfaceView that
 * renders through this class and sets up graphics, asset file access and input, and the GL thread
 * then drives the current Screen on each frame. A state field guarded by stateLock carries
 * lifecycle requests from the UI thread to the GL thread. onPause marks the game Paused or
 * Finished and, if frames were running, waits until onDrawFrame has paused or disposed the screen
 * and set Idle. onSurfaceCreated sets Running again and resumes the screen.
 */
package com.obvora.framework.impl;

import android.annotation.TargetApi;
import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.obvora.framework.FileIO;
import com.obvora.framework.Game;
import com.obvora.framework.Input;
import com.obvora.framework.Screen;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class GLGame extends Activity implements GLSurfaceView.Renderer, Game {
    /**
     * Idle means the GL thread has finished a pause or finish request, and no frame work happens
     * until the surface is created again.
     */
    enum GLGameState {
        Initialized,
        Running,
        Paused,
        Finished,
        Idle
    }

    protected GLSurfaceView glView = null;
    protected FrameLayout layout = null;
    GLGraphics glGraphics;
    FileIO fileIO;
    Input input;
    Screen screen;
    GLGameState state = GLGameState.Initialized;
    final Object stateLock = new Object();
    /**
     * Nanosecond time of the previous frame; it is reset in onSurfaceCreated so the first delta
     * after a pause leaves out the paused time.
     */
    long lastFrameTime = System.nanoTime();
    protected int surfaceWidth;
    protected int surfaceHeight;

    /**
     * Immersive sticky mode needs API 19, so every caller checks the SDK level before calling.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void hideSystemUi() {
       if(glView != null)
           glView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    public GLGraphics getGLGraphics() {
        return glGraphics;
    }

    public FileIO getFileIO() {
        return fileIO;
    }

    public Input getInput() {
        return input;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layout = new FrameLayout(this);
        glView = new GLSurfaceView(this);

        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2)
            hideSystemUi();

        glView.setRenderer(this);
        layout.addView(glView);
        setContentView(layout);

        // GLGraphics gets its GL object later, in onSurfaceCreated on the GL thread.
        glGraphics = new GLGraphics(glView);
        fileIO = new AssetFileIO(getAssets());
        input = new AndroidInput(this);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Copy the state under the lock so the whole frame acts on one value, even if onPause
        // changes it meanwhile.
        GLGameState state = null;
        synchronized (stateLock) {
            state = this.state;
        }
        if (state == GLGameState.Running) {
            long currentTime = System.nanoTime();
            float deltaTime = (currentTime-lastFrameTime) * 1e-9f;
            lastFrameTime= currentTime;
            // Deltas under 10 ms are raised, so a 120 fps frame of about 0.0083 s still advances
            // updates by 0.01 s; there is no upper limit.
            if (deltaTime < 0.01f) deltaTime = 0.01f;
            if(screen == null)
                screen = getStartScreen();
            screen.update(deltaTime);
            screen.present(deltaTime);
        }

        if (state == GLGameState.Paused) {
            if(screen != null)
                screen.pause();
            // Setting Idle and calling notifyAll releases onPause, which is blocked in
            // stateLock.wait.
            synchronized (stateLock) {
                this.state = GLGameState.Idle;
                stateLock.notifyAll();
            }
        }

        if (state == GLGameState.Finished) {
            if(screen != null) {
                screen.pause();
                screen.dispose();
            }
            synchronized (stateLock) {
                this.state = GLGameState.Idle;
                stateLock.notifyAll();
            }
        }
    }

    @Override
    public void onPause() {
        synchronized (stateLock) {
            // Only a Running GL thread answers the request, so onPause waits only in that case;
            // otherwise it would wait forever.
            boolean drawing = this.state == GLGameState.Running;
            if (isFinishing())
                this.state = GLGameState.Finished;
            else
                this.state = GLGameState.Paused;
            // A drawing GL thread must handle the request before glView.onPause stops it.
            try {
                while (drawing && this.state != GLGameState.Idle)
                    stateLock.wait();
            } catch (InterruptedException e) {
                // Restore the interrupt flag and carry on pausing without waiting any longer.
                Thread.currentThread().interrupt();
            }
        }
        super.onPause();
        if(glView != null)
        glView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(glView != null) {
            glView.onResume();
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2)
                hideSystemUi();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(glView != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2)
            hideSystemUi();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        if(glGraphics != null)
            glGraphics.setGL(gl);
        synchronized (stateLock) {
            // Only the first surface creation fetches the start screen; after a pause the existing
            // screen is kept and only resumed.
            if (state == GLGameState.Initialized)
                screen = getStartScreen();
            state = GLGameState.Running;
            if(screen != null)
                screen.resume();
            lastFrameTime= System.nanoTime();
        }

    }



    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2)
            hideSystemUi();
    }
}
