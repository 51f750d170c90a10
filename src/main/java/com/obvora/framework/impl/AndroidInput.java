/*
 * Input implementation that only keeps a reference to the GLGame it belongs to.
 */
package com.obvora.framework.impl;

import com.obvora.framework.Input;

public class AndroidInput implements Input {
    final GLGame game;

    public AndroidInput(GLGame game) {
        this.game = game;
    }
}
