package com.galbevio.kbdao.base.bean;

/**
 * One row of CommListPopupWindow: its text and whether it is selected.
 */
public class CommListPopBean {

    private String title;
    private boolean selected;

    public CommListPopBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
