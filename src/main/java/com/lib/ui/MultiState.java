package com.lib.ui;

/**
 * A page state shown as one row of a MultiType list (bound by ItemMultiState). The text lives on
 * the constant itself, so setting it changes what every list showing that state displays.
 */
public enum MultiState {
    EMPTY;

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
