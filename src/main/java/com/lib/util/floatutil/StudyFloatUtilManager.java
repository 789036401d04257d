/*
 * A lazily created singleton buffers the entries in memory only; getInstance and pushData are
 * synchronized, so pushes from several threads do not create two instances or interleave on the
 * list.
 */
package com.lib.util.floatutil;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the latest study log entries, at most MAX_SIZE, oldest dropped first.
 */
public class StudyFloatUtilManager {

    public static final int MAX_SIZE = 200;

    private static StudyFloatUtilManager instance;

    private final List<StudyFloatUtilData> mDataList = new ArrayList<>();

    private StudyFloatUtilManager() {
    }

    public static synchronized StudyFloatUtilManager getInstance() {
        if (instance == null) {
            instance = new StudyFloatUtilManager();
        }
        return instance;
    }

    public synchronized void pushData(StudyFloatUtilData data) {
        mDataList.add(data);
        if (mDataList.size() > MAX_SIZE) {
            // Adding first and trimming after keeps the size at MAX_SIZE once full: the 201st push
            // removes index 0.
            mDataList.remove(0);
        }
    }
}
