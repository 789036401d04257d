// Stand-in for com.sd.lib.switchbutton.SwitchButton (an on/off switch view library), which no
// registry reached here serves. What the app's callers use of a switch.
package com.sd.lib.switchbutton;

public interface SwitchButton {

    /** Told when the switch changes state. */
    interface OnCheckedChangeCallback {
        void onCheckedChanged(boolean isChecked, SwitchButton switchButton);
    }

    /**
     * Sets the state. With notifyCallback false the OnCheckedChangeCallback is not told; anim
     * asks for the thumb to slide rather than jump.
     */
    boolean setChecked(boolean checked, boolean anim, boolean notifyCallback);

    void setOnCheckedChangeCallback(OnCheckedChangeCallback callback);
}
