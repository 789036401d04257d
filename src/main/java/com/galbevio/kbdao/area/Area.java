/*
 * Gson-mapped area row carrying ids and names for province, city, county, town and village. A
 * picker reads only the name field for the level it shows.
 */
package com.galbevio.kbdao.area;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 省市县
 */
public class Area implements Serializable {

    /**
     * Numeric row id, separate from the string ids used as parent keys.
     */
    @SerializedName("id") public int id;
    @SerializedName("provinceid") public String provinceid;
    @SerializedName("cityid") public String cityid;
    @SerializedName("countyid") public String countyid;
    @SerializedName("villageid") public String villageid;
    @SerializedName("townname") public String townname;
    @SerializedName("townid") public String townid;
    @SerializedName("villagename") public String villagename;
    @SerializedName("cityname") public String cityname;
    @SerializedName("provincename") public String provincename;
    @SerializedName("countyname") public String countyname;
}
