/*
 * Marker type for user input; it declares no methods of its own.
 */
package com.obvora.framework;

public interface Input {
}
