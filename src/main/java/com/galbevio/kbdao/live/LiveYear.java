/*
 * Holds one year entry of a live listing as parsed by Gson, with JSON keys mapped one to one onto
 * public fields. toString renders every field for logging.
 */
package com.galbevio.kbdao.live;

import com.google.gson.annotations.SerializedName;

public class LiveYear {

    @SerializedName("createTime")
    public String createTime;
    @SerializedName("examId")
    public String examId;
    @SerializedName("examName")
    public String examName;
    @SerializedName("id")
    public String id;
    /**
     * orderNo and status are ints, so if the key is absent from the JSON they stay 0 rather than
     * null.
     */
    @SerializedName("orderNo")
    public int orderNo;
    @SerializedName("status")
    public int status;
    @SerializedName("year")
    public String year;



    /**
     * String fields are quoted in the output; null ones print as 'null' in quotes.
     */
    @Override
    public String toString() {
        return "LiveYear{" +
                "createTime='" + createTime + '\'' +
                ", examId='" + examId + '\'' +
                ", examName='" + examName + '\'' +
                ", id='" + id + '\'' +
                ", orderNo=" + orderNo +
                ", status=" + status +
                ", year='" + year + '\'' +
                '}';
    }
}
