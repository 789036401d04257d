/*
 * Carries three payment result strings: status, result text and memo.
 */
package com.galbevio.kbdao.order;

public class AliPayResult {

    public String resultStatus;
    public String result;
    public String memo;
}
