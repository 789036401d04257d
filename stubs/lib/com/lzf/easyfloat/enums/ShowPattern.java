// Stand-in for com.lzf.easyfloat.enums.ShowPattern (the EasyFloat floating-window library), which
// no registry reached here serves. Where a float shows; only inside the current activity here.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    /** Inside the activity the float was made for, over its content. */
    CURRENT_ACTIVITY
}
