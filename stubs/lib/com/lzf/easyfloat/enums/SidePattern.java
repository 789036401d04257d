// Stand-in for com.lzf.easyfloat.enums.SidePattern (the EasyFloat floating-window library), which
// no registry reached here serves. Which screen side a dragged float settles against.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    /** Settles against the right side. */
    RESULT_RIGHT
}
