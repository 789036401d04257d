package com.galbevio.kbdao;

/**
 * An error with a code that MyObserver handles in one place (no network, login needed, user
 * missing, 401, 404, 421) or passes on to error(); PageDataHelper3 also uses it for its loading
 * states.
 */
public class HandleableException extends Exception {

    private final int code;
    private final String errorText;

    public HandleableException(int code, String errorText) {
        super(code + ":" + errorText);
        this.code = code;
        this.errorText = errorText;
    }

    public int getCode() {
        return code;
    }

    public String getErrorText() {
        return errorText;
    }
}
