package com.galbevio.kbdao.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to redeeming a benefit code: whether it worked, and the message to show either way.
 */
public class RedeemBenefit {

    @SerializedName("agentStatus")
    public boolean agentStatus;
    @SerializedName("agentMsg")
    public String agentMsg;
}
