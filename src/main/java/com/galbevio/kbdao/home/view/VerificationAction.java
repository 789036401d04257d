/*
 * Declares the settings a verification-code input exposes (line height, colours, margin, digit
 * count) and a listener for text changes and finished entry.
 */
package com.galbevio.kbdao.home.view;

public interface VerificationAction {

    void setBottomLineHeight(int bottomLineHeight);

    void setVerCodeMargin(int margin);

    void setBottomSelectedColor(int bottomSelectedColor);

    void setBottomNormalColor(int bottomNormalColor);

    void setSelectedBackgroundColor(int selectedBackgroundColor);

    void setFigures(int figures);

    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    interface OnVerificationCodeChangedListener {
        /**
         * The parameters follow TextWatcher.onTextChanged.
         */
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        void onInputCompleted(CharSequence s);
    }
}
