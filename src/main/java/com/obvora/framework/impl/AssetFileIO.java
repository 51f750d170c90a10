/*
 * File access backed by an Android AssetManager, which the constructor stores in a final
 * package-visible field.
 */
package com.obvora.framework.impl;

import android.content.res.AssetManager;

import com.obvora.framework.FileIO;

public class AssetFileIO implements FileIO {
    final AssetManager assets;

    public AssetFileIO(AssetManager assets) {
        this.assets = assets;
    }
}
