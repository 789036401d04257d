package com.galbevio.kbdao;

import java.io.IOException;

/**
 * The server answered HTTP 401: the token is missing or no longer valid. An IOException, so it can
 * leave an OkHttp interceptor; MyObserver sends it to LoginPageManager.error401().
 */
public class Exception401 extends IOException {

    public Exception401(String message) {
        super(message);
    }
}
