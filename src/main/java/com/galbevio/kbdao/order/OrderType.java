/*
 * Defines the kinds of paid order, each with a numeric type code, a price, a title, a description
 * and a linked VIP id. getOrderType maps a stored code back to a constant. Enum constants are
 * single shared instances, so setPrice and setTitle change the value that every caller sees.
 */
package com.galbevio.kbdao.order;

import java.io.Serializable;

public enum OrderType implements Serializable {
    NO_VIP(0, 0, "普通用户", "免费功能的使用", 0),
    CJ_BASE_VIP(1, 39, "基础VIP", "享9大会员权益", 10), CJ_CJ_VIP(2, 99, "超级VIP", "享11大会员权益（含考前10天直播密训）", 20),
    CJ_ZS_VIP(3, 168, "终身VIP", "享全部会员权益（含考前直播密训）", 30), CJ_BOOK(4, 39, "纸质讲义", "知识点配套讲义(纸质版)", -1),
    ZJ_KJSW_VIP(8, 299, "终身VIP通关班（含图书）-中级会计实务", "享全部会员权益（含考前直播密训）", 80), ZJ_JJF_VIP(9, 299, "终身VIP通关班（含图书）-中级经济法基础", "享全部会员权益（含考前直播密训）", 90), ZJ_CWGL_VIP(10, 299, "终身VIP通关班（含图书）-中级财务管理", "享全部会员权益（含考前直播密训）", 100), ZJ_QK_VIP(11, 680, "终身VIP通关班（含图书）-中级全科", "享全部会员权益（含考前直播密训）", 110);

    /**
     * These two fields are not final, unlike the rest, so the setters can replace the values at
     * runtime.
     */
    private double price;
    private String title;
    private final int type;
    private final String des;
    /**
     * CJ_BOOK holds -1. Every other entry holds its type code times ten, for example type 8 gives
     * 80.
     */
    private final int getVipID;

    OrderType(int type, double price, String title, String des, int getVipID) {
        this.price = price;
        this.title = title;
        this.type = type;
        this.des = des;
        this.getVipID = getVipID;
    }

    /**
     * The cast truncates the price, so 39.9 is shown as "¥39".
     */
    public static String getPriceText(double price) {
        return "¥" + (int) price;
    }

    /**
     * Codes 5 to 7, 0, negative values and any other unlisted code all fall through to NO_VIP.
     */
    public static OrderType getOrderType(int type) {
        if (type == 1) return CJ_BASE_VIP;
        if (type == 2) return CJ_CJ_VIP;
        if (type == 3) return CJ_ZS_VIP;
        if (type == 4) return CJ_BOOK;
        if (type == 8) return ZJ_KJSW_VIP;
        if (type == 9) return ZJ_JJF_VIP;
        if (type == 10) return ZJ_CWGL_VIP;
        if (type == 11) return ZJ_QK_VIP;
        return NO_VIP;
    }

    public double getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getDes() {
        return des;
    }

    public int getGetVipID() {
        return getVipID;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
