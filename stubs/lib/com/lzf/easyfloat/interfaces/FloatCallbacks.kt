// Stand-in for the callback DSL of the EasyFloat floating-window library
// (com.lzf.easyfloat.interfaces), which no registry reached here serves. Collects what
// EasyFloat.Builder.registerCallback { ... } asks to be told.
package com.lzf.easyfloat.interfaces

import android.view.MotionEvent
import android.view.View

class FloatCallbacks {

    internal var createResult: ((Boolean, String?, View?) -> Unit)? = null
    internal var show: ((View) -> Unit)? = null
    internal var hide: ((View) -> Unit)? = null
    internal var dismiss: (() -> Unit)? = null
    internal var touchEvent: ((View, MotionEvent) -> Unit)? = null
    internal var drag: ((View, MotionEvent) -> Unit)? = null
    internal var dragEnd: ((View) -> Unit)? = null

    /** The receiver of registerCallback's block. */
    inner class Builder {

        /** Told whether the float was made, why not, and its view. */
        fun createResult(action: (isCreated: Boolean, msg: String?, view: View?) -> Unit) {
            createResult = action
        }

        fun show(action: (view: View) -> Unit) {
            show = action
        }

        fun hide(action: (view: View) -> Unit) {
            hide = action
        }

        fun dismiss(action: () -> Unit) {
            dismiss = action
        }

        fun touchEvent(action: (view: View, event: MotionEvent) -> Unit) {
            touchEvent = action
        }

        fun drag(action: (view: View, event: MotionEvent) -> Unit) {
            drag = action
        }

        fun dragEnd(action: (view: View) -> Unit) {
            dragEnd = action
        }
    }
}
