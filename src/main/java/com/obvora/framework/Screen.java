/*
 * Screen lifecycle: update and present each frame with elapsed time, then pause, resume and
 * dispose.
 */
package com.obvora.framework;

public interface Screen {
    void update(float deltaTime);

    void present(float deltaTime);

    void pause();

    void resume();

    void dispose();
}
