/*
 * Holds three preset strings named after the OAuth 2.0 client-credentials token request
 * parameters, with no accessors.
 */
package com.galbevio.kbdao.home.bean;

import com.galbevio.kbdao.base.bean.BaseModel;

public class HuaweiTokenBean extends BaseModel {

    private String grant_type = "client_credentials";
    private String client_id = "YOUR_CLIENT_ID";
    private String client_secret = "YOUR_CLIENT_SECRET";
}
