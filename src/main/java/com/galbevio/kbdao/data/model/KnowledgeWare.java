package com.galbevio.kbdao.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 知识点附件信息
 */

public class KnowledgeWare {

    @SerializedName("wareName")
    public String wareName;
    @SerializedName("courseId")
    public String courseId;
    @SerializedName("wareSize")
    public String wareSize;
    @SerializedName("url")
    public String url;
    @SerializedName("downLoadState")
    public DownLoadState downLoadState;

    /**
     * A static nested class can be built with new without an enclosing KnowledgeWare instance.
     */
    public static class DownLoadState {
        /**
         * progress : -1
         */
        @SerializedName("progress")
        public int progress = -1;
        @SerializedName("filePath")
        public String filePath;
        @SerializedName("downLoadState")
        public int downLoadState;
    }
}
