/*
 * Checked exception carrying a numeric code and a display text for errors that reach a
 * subscriber's error hook. The constants supply codes for locally detected failure kinds.
 */
package com.galbevio.kbdao;

public class UnDealException extends Exception {

    public static final int CONNECT_EXCEPTION=200000001;
    public static final int SOCKET_TIME_OUT_EXCEPTION=200000002;
    public static final int HTTP_EXCEPTION=200000003;
    public static final int DATA_PARSE_EXCEPTION=200000004;
    public static final int RESULT_NULL_EXCEPTION=200000005;
    public static final int RESULT_DATA_NULL_EXCEPTION=200000006;
    public static final int RESULT_DATA_FIELD_NULL_EXCEPTION=200000007;
    public static final int UNKNOW_EXCEPTION=200000010;
    private int mCode;
    private String mErrorText;
    private Throwable exception;

    public Throwable getException() {
        return exception;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public UnDealException(int code, String errorTxt, Throwable throwable) {
        // The message joins code and text, so code 200000002 with text "timeout" gives
        // "200000002:timeout". setException later changes only the field, not getCause().
        super(code+":"+errorTxt, throwable);
        mCode = code;
        mErrorText = errorTxt;
        exception=throwable;
    }

    public int getCode() {
        return mCode;
    }

    public String getErrorText() {
        return mErrorText;
    }

    public void setErrorText(String errorText) {
        mErrorText = errorText;
    }

    @Override
    public String toString() {
        return "UnDealException{" + "mCode=" + mCode + ", mErrorText='" + mErrorText + '\'' + ", exception=" + exception + '}';
    }
}
