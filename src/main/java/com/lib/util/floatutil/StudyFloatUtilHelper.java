package com.lib.util.floatutil;

/**
 * Names shared by the senders of study log entries and StudyFloatUtilReceiver.
 */
public class StudyFloatUtilHelper {

    /**
     * Intent extra carrying one StudyFloatUtilData.
     */
    public static final String EXTRA_FLOAT_UTIL_DATA = "extra_float_util_data";
}
