/*
 * Marker type for file access; it declares no methods of its own.
 */
package com.obvora.framework;

public interface FileIO {
}
