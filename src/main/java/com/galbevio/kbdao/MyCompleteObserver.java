package com.galbevio.kbdao;

/**
 * MyObserver for a Completable: override complete() for success and error(UnDealException) for
 * failure.
 */
public class MyCompleteObserver extends MyObserver<Object> {

    private static final long serialVersionUID = 2651734720519460857L;
}
