/*
 * Declares an empty generic class with type parameter T.
 */
package com.lib.ui.mode;

public class UIResponse<T> {
}
