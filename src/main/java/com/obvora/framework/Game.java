/*
 * Gives a game's file access, its input and the screen it starts on.
 */
package com.obvora.framework;

public interface Game {
    FileIO getFileIO();

    Input getInput();

    Screen getStartScreen();
}
