/*
 * Gson-mapped response holding five lists of text and integer value pairs, one list per JSON key.
 * Both classes are Serializable so instances can go where Java serialization is required, and
 * toString prints every list for logging.
 */
package com.galbevio.kbdao;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TypeEnum implements Serializable {

    @SerializedName("favoriteOpType")
    public  List<KeyValue> favoriteOpType;
    @SerializedName("paperType")
    public  List<KeyValue> paperType;
    @SerializedName("answerRightFlag")
    public  List<KeyValue> answerRightFlag;
    @SerializedName("courseTabType")
    public  List<KeyValue> courseTabType;
    @SerializedName("paperSubmitType")
    public  List<KeyValue> paperSubmitType;

    /**
     * One option: a display text and a boxed value, which stays null when the JSON omits it.
     */
    public static class KeyValue implements Serializable{
        @SerializedName("text") public String text;
        @SerializedName("value") public Integer value;
        @Override
        public String toString() {
            return "KeyValue{" + "text='" + text + '\'' + ", value=" + value + '}';
        }
    }


    @Override
    public String toString() {
        return "TypeEnum{" + "favoriteOpType=" + favoriteOpType + ", paperType=" + paperType + ", answerRightFlag=" + answerRightFlag + ", courseTabType=" + courseTabType + ", paperSubmitType=" + paperSubmitType + '}';
    }
}
