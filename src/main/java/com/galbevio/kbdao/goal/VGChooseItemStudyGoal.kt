/*
 * A selectable goal row: a ConstraintLayout that inflates its own layout and shows one of three
 * states (not ready, selectable, selected). Every constructor calls init, which inflates the
 * binding into this view, links the checkbox so checking moves to CHOSE and unchecking to
 * CHOOSING, then renders the current state. setType stores a state and calls applyType. applyType
 * replaces the row's click handler, restyles the checkbox and reports a checked value through
 * checkedListener. Taps are handled by the row, because the checkbox is made unclickable in every
 * state.
 */
package com.galbevio.kbdao.goal

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.galbevio.kbdao.R
import com.galbevio.kbdao.databinding.ChooseItemStudyGoalBinding
import com.lib.ui.ToastManage

class VGChooseItemStudyGoal : ConstraintLayout {
    /**
     * Assigned in init, which every constructor runs, so the title and hint setters only work
     * after construction.
     */
    internal lateinit var viewRootBinding: ChooseItemStudyGoalBinding

    /**
     * Starts as CANNOT_CHOOSE, so the first render in init shows the row as not ready.
     */
    private var type: Type = Type.CANNOT_CHOOSE

    enum class Type {
        /**
         * 准备中，无法选择
         */
        CANNOT_CHOOSE,

        /**
         * 选择
         */
        CHOOSING,

        /**
         * 已选
         */
        CHOSE
    }

    var title: String = ""
        set(value) {
            field = value
            viewRootBinding.checkBox.text = value
        }
    /**
     * Shown only in the CANNOT_CHOOSE state; a blank value hides tvHint there.
     */
    var hint: String = "准备中，敬请期待"
        set(value) {
            field = value
            viewRootBinding.tvHint.text = value
        }

    /**
     * The first access reads the binding, so it must happen after construction; the reference is
     * then cached.
     */
    val checkBox by lazy {
        viewRootBinding.checkBox
    }

    constructor(context: Context) : super(context) {
        init(context, null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * 选择监听
     */
    var checkedListener: CompoundButton.OnCheckedChangeListener? = null
    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        viewRootBinding = ChooseItemStudyGoalBinding.inflate(
            LayoutInflater.from(context),
            this
        )

        // Each checked change goes through setType, so applyType also passes the new value on to
        // checkedListener.
        viewRootBinding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) setType(Type.CHOSE) else setType(Type.CHOOSING)
        }

        // checkedListener is still null at this point, so the initial render reports nothing.
        applyType()
    }

    /**
     * Only the state changes here; checkBox.isChecked is left as it was.
     */
    fun setType(type: Type) {
        this.type = type
        applyType()
    }

    /**
     * 应用类型配置
     */
    private fun applyType() {
        when (type) {
            Type.CANNOT_CHOOSE -> {
                setBackgroundResource(R.drawable.bg_1234_mid_noside_dark1)
                // In this state a tap on the row shows a toast instead of toggling the checkbox.
                setOnClickListener {
                    ToastManage.getInstance()
                        .showCenterToast(context, "内容准备中，敬请期待")
                }
                if (hint.isNullOrBlank()) {
                    viewRootBinding.tvHint.visibility = GONE
                } else {
                    viewRootBinding.tvHint.visibility = VISIBLE
                    viewRootBinding.tvHint.text = hint
                }
                // The checkbox is made unclickable so taps reach the row's click handler.
                viewRootBinding.checkBox.isClickable = false
                viewRootBinding.checkBox.text = title
                viewRootBinding.checkBox.setTextColor(context.getColor(R.color.font4))
                viewRootBinding.checkBox.typeface = Typeface.DEFAULT
                // Removes the check icon, so an unavailable item shows text only.
                viewRootBinding.checkBox.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )
                // Reports false without changing checkBox.isChecked.
                checkedListener?.onCheckedChanged(viewRootBinding.checkBox, false)
            }

            Type.CHOOSING -> {
                setOnClickListener {
                    // Toggling isChecked fires the listener set in init. For example, a tap in
                    // CHOOSING sets it to true, the state moves to CHOSE, and checkedListener
                    // receives true.
                    viewRootBinding.checkBox.isChecked = !viewRootBinding.checkBox.isChecked
                }
                setBackgroundResource(R.drawable.bg_1234_mid_noside_dark1)
                viewRootBinding.tvHint.visibility = GONE
                viewRootBinding.checkBox.isClickable = false
                viewRootBinding.checkBox.text = title
                viewRootBinding.checkBox.setTextColor(context.getColor(R.color.font2))
                viewRootBinding.checkBox.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                viewRootBinding.checkBox.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(R.drawable.selector_checkbutton_20_24),
                    null, null, null
                )
                // Reports false, matching the unchecked box that leads to CHOOSING.
                checkedListener?.onCheckedChanged(viewRootBinding.checkBox, false)
            }

            Type.CHOSE -> {
                setOnClickListener {
                    viewRootBinding.checkBox.isChecked = !viewRootBinding.checkBox.isChecked
                }
                setBackgroundResource(R.drawable.bg_1234_mid_have_side_light_main)
                viewRootBinding.tvHint.visibility = GONE
                viewRootBinding.checkBox.isClickable = false
                viewRootBinding.checkBox.text = title
                viewRootBinding.checkBox.setTextColor(context.getColor(R.color.main_color))
                viewRootBinding.checkBox.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                viewRootBinding.checkBox.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(R.drawable.selector_checkbutton_20_24),
                    null, null, null
                )
                // Reports true. Reaching CHOSE through setType alone still reports true, even if
                // the box is unchecked.
                checkedListener?.onCheckedChanged(viewRootBinding.checkBox, true)
            }
        }
    }
}
