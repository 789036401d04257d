/*
 * Callback contract for handing over one log message string.
 */
package com.lib.util.floatutil;

public interface StudyFloatUtilDelegate {

    void log(String msg);
}
