// Stand-in for com.lzf.easyfloat.EasyFloat (the EasyFloat floating-window library), which no
// registry reached here serves. Written from the app's caller (chat/gpt/unit/AIFloatViewUtil): a
// float is a view laid over the current activity's content at a gravity and offset, found again
// by its tag to show or hide it. It goes away with the activity.
package com.lzf.easyfloat

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.FloatCallbacks

class EasyFloat {

    companion object {

        /** The floats on screen, by tag. */
        private val floats = HashMap<String, Floating>()

        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)

        /** Makes the float tagged tag visible again. */
        @JvmStatic
        fun show(tag: String?) {
            val (view, callbacks) = floats[tag ?: return] ?: return
            view.visibility = View.VISIBLE
            callbacks.show?.invoke(view)
        }

        /** Hides the float tagged tag; it stays in place to be shown again. */
        @JvmStatic
        fun hide(tag: String?) {
            val (view, callbacks) = floats[tag ?: return] ?: return
            view.visibility = View.GONE
            callbacks.hide?.invoke(view)
        }
    }

    /** One float: its view, the callbacks it reports to and the activity it sits in. */
    private data class Floating(val view: View, val callbacks: FloatCallbacks, val activity: Activity)

    /** The settings of one float; show() makes it. */
    class Builder internal constructor(private val activity: Activity) {

        private var layoutId = 0
        private var invokeView: ((View) -> Unit)? = null
        private var tag: String? = null
        private var gravity = Gravity.START or Gravity.TOP
        private var offsetX = 0
        private var offsetY = 0
        private var widthMatch = false
        private var heightMatch = false
        private val callbacks = FloatCallbacks()

        /** The float's layout; invokeView gets the inflated view before it shows. */
        fun setLayout(layoutId: Int, invokeView: ((View) -> Unit)? = null): Builder {
            this.layoutId = layoutId
            this.invokeView = invokeView
            return this
        }

        fun setShowPattern(showPattern: ShowPattern): Builder = this

        fun setSidePattern(sidePattern: SidePattern): Builder = this

        /** The name the float is found by; without one, the activity's class name. */
        fun setTag(tag: String?): Builder {
            this.tag = tag
            return this
        }

        /** Dragging is not offered here; the float stays where it was placed. */
        fun setDragEnable(dragEnable: Boolean): Builder = this

        fun hasEditText(hasEditText: Boolean): Builder = this

        /** Where the float sits in the activity, then moved by offsetX and offsetY pixels. */
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0): Builder {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
            return this
        }

        fun setLayoutChangedGravity(layoutChangedGravity: Int): Builder = this

        /** Whether the float fills the width and the height of the activity. */
        fun setMatchParent(widthMatch: Boolean = false, heightMatch: Boolean = false): Builder {
            this.widthMatch = widthMatch
            this.heightMatch = heightMatch
            return this
        }

        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit): Builder {
            callbacks.Builder().builder()
            return this
        }

        /**
         * Lays the float over the activity's content and reports createResult. It fails (not
         * made) when the activity is finishing, has no content, or already holds a float with
         * the same tag. A float with that tag left in another, finished activity is dropped.
         */
        fun show() {
            val key = tag ?: activity.javaClass.name
            val content = activity.findViewById<ViewGroup?>(android.R.id.content)
            val existing = floats[key]
            if (existing != null && (existing.activity !== activity || existing.activity.isDestroyed)) {
                floats.remove(key)
                (existing.view.parent as? ViewGroup)?.removeView(existing.view)
            }
            val failure = when {
                activity.isFinishing -> "the activity is finishing"
                content == null -> "the activity has no content"
                floats.containsKey(key) -> "a float tagged $key is already on screen"
                layoutId == 0 -> "no layout was set"
                else -> null
            }
            if (failure != null) {
                callbacks.createResult?.invoke(false, failure, null)
                return
            }
            val view = LayoutInflater.from(activity).inflate(layoutId, content, false)
            val params = FrameLayout.LayoutParams(
                if (widthMatch) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                if (heightMatch) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                gravity
            )
            view.translationX = offsetX.toFloat()
            view.translationY = offsetY.toFloat()
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    // The activity went away: the float is gone with it.
                    if (floats[key]?.view === v) {
                        floats.remove(key)
                        callbacks.dismiss?.invoke()
                    }
                }
            })
            invokeView?.invoke(view)
            content!!.addView(view, params)
            floats[key] = Floating(view, callbacks, activity)
            callbacks.createResult?.invoke(true, null, view)
            if (view.visibility == View.VISIBLE) {
                callbacks.show?.invoke(view)
            }
        }
    }
}
