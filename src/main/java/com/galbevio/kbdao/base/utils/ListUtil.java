package com.galbevio.kbdao.base.utils;

import java.util.List;

public class ListUtil<T> {

    /**
     * True for null or an empty list.
     */
    public boolean ListIsEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }
}
