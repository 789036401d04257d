package com.galbevio.kbdao.data.net.http.sapi;

/**
 * A SAPI answer that arrived but is not a success: the server's code and its message. getMessage()
 * is the message alone, which MyObserver shows to the user.
 */
public class SAPIDataException extends Exception {

    private final String code;

    public SAPIDataException(String code, String msg) {
        super(msg);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
