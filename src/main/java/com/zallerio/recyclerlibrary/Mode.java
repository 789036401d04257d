package com.zallerio.recyclerlibrary;

/**
 * Which refresh gestures a PullToRefreshRecyclerView answers: BOTH (pulling the top refreshes,
 * pulling past the bottom loads more) or DISABLED (a plain list).
 */
public enum Mode {
    BOTH,
    DISABLED
}
