/*
 * A floating AI entry view: an icon with a hint label that slides in once after construction and
 * slides back out. Construction inflates the popup layout, looks up the icon and hint, hides the
 * hint and schedules the first animation. After 5000 ms, showAnimator slides the hint in, and 2000
 * ms after that finishes it calls hideAnimator, which removes the hint and re-anchors the icon.
 * Visibility is gated by a module-wide switch, so the view stays GONE whenever that switch is off.
 */
package com.galbevio.kbdao.chat.gpt.unit

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.galbevio.kbdao.R

class AIWindowView : RelativeLayout {

    private lateinit var mIvIcon: ImageView
    private lateinit var mTvHint: TextView
    private lateinit var mContentView: View
    /**
     * Guards the one-time hint animation. Property initializers run before the constructor body,
     * so this is still true when init reads it.
     */
    var isFirst = true

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs, defStyleAttr)
    }

    /**
     * Must run before any use of the lateinit views: initView assigns them, and later steps and
     * the listener forwarding depend on that.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        mContentView = inflate(context, R.layout.popup_ai, this)
        initView()
        mTvHint.setTextColor(context.getColor(R.color.font1_stable))
        mTvHint.visibility = INVISIBLE
        if (isFirst) {
            showAnimator()
            isFirst = false
        }
        // Passes through the setVisibility override below, so the view ends up GONE rather than
        // VISIBLE when the module check fails.
        visibility = VISIBLE
    }

    /**
     * Any requested visibility, including VISIBLE, becomes GONE while isVisibleModule returns
     * false.
     */
    override fun setVisibility(visibility: Int) {
        if (isVisibleModule()) {
            super.setVisibility(visibility)
        } else {
            super.setVisibility(GONE)
        }
    }
    /**
     * Only the icon receives the listener, so taps elsewhere in the layout do nothing.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        mIvIcon.setOnClickListener(l)
    }

    private fun showAnimator() {
        // The no-argument Handler posts to the constructing thread's looper. The hint stays
        // INVISIBLE for the first 5000 ms.
        Handler().postDelayed ({
            mTvHint.visibility = VISIBLE
            // Measuring here gives the slide distance. For example, a 120 px wide hint animates
            // translationX from 120 to 0, entering from its right.
            mTvHint.measure(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT)
            val animator = ObjectAnimator.ofFloat(mTvHint,"translationX",mTvHint.measuredWidth.toFloat(),0f)
            animator.duration = 500
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    Handler().postDelayed({
                        hideAnimator()
                    },2000)
                }
            })
            animator.start()
        },5000)
    }

    /**
     * Internal so other code in the module can dismiss the hint. The slide reverses
     * showAnimator's, for example 0 to 120 px for a 120 px hint.
     */
    internal fun hideAnimator() {
        mTvHint.measure(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT)
        val animator = ObjectAnimator.ofFloat(mTvHint,"translationX",0f,mTvHint.measuredWidth.toFloat())
        animator.duration = 500
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addListener(object :AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // GONE frees the hint's space. Removing END_OF and zeroing the left margin then
                // lets the icon move into the hint's former place instead of staying anchored
                // after it.
                mTvHint.visibility = GONE
                val params = mIvIcon.layoutParams as RelativeLayout.LayoutParams
                params.removeRule(RelativeLayout.END_OF)
                params.leftMargin = 0
                mIvIcon.layoutParams = params
            }

        })
        animator.start()
    }

    private fun initView() {
        mTvHint = findViewById(R.id.tv_hint)
        mIvIcon = findViewById(R.id.iv_icon)
    }

    companion object {
        @JvmStatic
        fun isVisibleModule(): Boolean {
            return com.galbevio.kbdao.Module.getIns().platformVM.isOpenAI()
        }
    }

}
