/*
 * Declares an empty class with no fields or methods.
 */
package com.galbevio.kbdao.home;

public class HomeWelecomeDialogManager {
}
