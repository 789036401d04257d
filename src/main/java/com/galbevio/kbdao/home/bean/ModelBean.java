/*
 * Pairs an int icon and a display name with a Class object, each bound to a JSON key of the same
 * name, and prints all three in toString.
 */
package com.galbevio.kbdao.home.bean;

import com.google.gson.annotations.SerializedName;
import com.galbevio.kbdao.base.bean.BaseModel;

public class ModelBean extends BaseModel {
    @SerializedName("icon")
    private int icon;
    @SerializedName("name")
    private String name;
    /**
     * Raw Class type, so any class can be stored and no type check happens on set.
     */
    @SerializedName("workClass")
    private Class workClass;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Class getWorkClass() {
        return workClass;
    }

    public void setWorkClass(Class workClass) {
        this.workClass = workClass;
    }

    @Override
    public String toString() {
        return "ModelBean{" +
                "icon=" + icon +
                ", name='" + name + '\'' +
                ", workClass=" + workClass +
                '}';
    }
}
