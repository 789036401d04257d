/*
 * Builds a selectable list row from ChooseItemStudyGoalBinding, whose look and click behaviour are
 * set by one of three states in `type`. Every write to `type`, and the explicit call in init, runs
 * applyType, which restyles the background, the hint, the check drawable and the text, then
 * reports the state to `checkedListener`. The inner checkbox is never clickable. Taps land on the
 * whole row, which either toggles the box or shows a toast. Toggling the box writes `type` back
 * through its change listener, so the checked state and `type` drive each other.
 */
package com.galbevio.kbdao.exam

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton

import androidx.constraintlayout.widget.ConstraintLayout

import com.galbevio.kbdao.R
import com.galbevio.kbdao.databinding.ChooseItemStudyGoalBinding
import com.lib.ui.ToastManage

class VGChooseItemStudyExam : ConstraintLayout {
    /**
     * Assigned in init, which every constructor calls, so it exists before any setter or applyType
     * can touch it.
     */
    lateinit public var viewRootBinding: ChooseItemStudyGoalBinding

    /**
     * The initializer writes the backing field without running the setter, so the starting
     * CANNOT_CHOSE styling comes from init's own applyType call. Later writes restyle even when
     * the value is unchanged.
     */
    var type = Type.CANNOT_CHOSE
        set(value) {
            field = value
            applyType()
        }
    var title = ""
        set(value) {
            field = value
            // applyType also rewrites the checkbox text from this field, so the title survives
            // later state changes.
            viewRootBinding.checkBox.text = field
        }
    var hint = "准备中，敬请期待"
        set(value) {
            field = value
            // Visibility of tvHint is recomputed only in applyType, so set hint before type if a
            // blank hint should hide the view.
            viewRootBinding.tvHint.text = field
        }

    /**
     * Fired by applyType on every styling pass, with false for CANNOT_CHOSE and CHOOSING and true
     * for CHOSE, rather than by the checkbox itself.
     */
    var checkedListener: CompoundButton.OnCheckedChangeListener? = null
    val checkBox: CheckBox by lazy { viewRootBinding.checkBox }

    constructor(context: Context) : super(context) {
        init(context, null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs, defStyleAttr, defStyleRes)
    }

    enum class Type {
        CANNOT_CHOSE,//不可选
        CHOOSING,//可选
        CHOSE//已选
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // The layout is inflated with this view as parent, so its children attach directly to this
        // ConstraintLayout.
        viewRootBinding = ChooseItemStudyGoalBinding.inflate(LayoutInflater.from(context), this)

        // Maps the box state onto `type`: checked gives CHOSE and unchecked gives CHOOSING. Each
        // assignment goes through the setter and restyles the row.
        viewRootBinding.checkBox.setOnCheckedChangeListener { _, b ->
            if (b) {
                type = Type.CHOSE
            } else {
                type = Type.CHOOSING
            }
        }
        // Needed because the `type` initializer bypasses the setter.
        applyType()
    }

    private fun applyType() {
        when (type) {
            Type.CANNOT_CHOSE -> {
                setBackgroundResource(R.drawable.bg_1234_mid_noside_dark1)
                // In the disabled state a tap on the row only shows a toast and never toggles the
                // box.
                setOnClickListener { ToastManage.getInstance().showCenterToast(context, "内容准备中，敬请期待") }
                if (hint.isBlank()) {
                    viewRootBinding.tvHint.visibility = View.GONE
                } else {
                    viewRootBinding.tvHint.visibility = View.VISIBLE
                    viewRootBinding.tvHint.text = hint
                }
                // The box is non-clickable in all three states, so taps fall through to the row's
                // own click listener.
                viewRootBinding.checkBox.isClickable = false
                // No check indicator is drawn for an item that cannot be chosen.
                viewRootBinding.checkBox.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                viewRootBinding.checkBox.text = title
                viewRootBinding.checkBox.setTextColor(context.getColor(R.color.font4))
                viewRootBinding.checkBox.typeface = Typeface.DEFAULT
                checkedListener?.onCheckedChanged(viewRootBinding.checkBox, false)
            }
            Type.CHOOSING -> {
                // Toggling here fires the box listener above. Checking it moves the row to CHOSE.
                setOnClickListener { viewRootBinding.checkBox.isChecked = !viewRootBinding.checkBox.isChecked }
                setBackgroundResource(R.drawable.bg_1234_mid_noside_dark1)
                viewRootBinding.tvHint.visibility = View.GONE
                viewRootBinding.checkBox.isClickable = false
                val drawable = resources.getDrawable(R.drawable.selector_checkbutton_20_24)
                viewRootBinding.checkBox.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                viewRootBinding.checkBox.text = title
                viewRootBinding.checkBox.setTextColor(context.getColor(R.color.font2))
                viewRootBinding.checkBox.typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                checkedListener?.onCheckedChanged(viewRootBinding.checkBox, false)
            }
            Type.CHOSE -> {
                // If the box was unchecked, this fires the box listener, which sets CHOSE and runs
                // applyType again. In that nested pass the box is already checked, so the
                // recursion stops and checkedListener receives true twice.
                viewRootBinding.checkBox.isChecked = true
                // Unchecking through a tap makes the box listener switch the row back to CHOOSING.
                setOnClickListener { viewRootBinding.checkBox.isChecked = !viewRootBinding.checkBox.isChecked }
                setBackgroundResource(R.drawable.bg_1234_mid_have_side_light_main)
                viewRootBinding.tvHint.visibility = View.GONE
                viewRootBinding.checkBox.isClickable = false
                val drawable = resources.getDrawable(R.drawable.selector_checkbutton_20_24)
                viewRootBinding.checkBox.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                viewRootBinding.checkBox.text = title
                viewRootBinding.checkBox.setTextColor(context.getColor(R.color.main_color))
                viewRootBinding.checkBox.typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                checkedListener?.onCheckedChanged(viewRootBinding.checkBox, true)
            }
        }
    }

}
