/*
 * Draws one row of a course list as a ConstraintLayout whose background, text styling and the
 * visibility of ivChooseState follow its type. All four constructors go through init, which
 * inflates the row's views into this layout and applies the current style. After that, assigning
 * type or title restyles the row at once.
 */
package com.galbevio.kbdao.exam

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.galbevio.kbdao.R
import com.galbevio.kbdao.databinding.ChooseItemStudyCourseBinding

// 考试类型 考期课程列表 的 type
class VGChooseItemStudyCourse : ConstraintLayout {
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

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Passing this as the parent puts the inflated views straight into the row itself.
        viewRootBinding = ChooseItemStudyCourseBinding.inflate(LayoutInflater.from(context), this)

        // Gives the row the CHOOSING look as soon as it is constructed.
        applyType()
    }

    enum class Type {
        CANNOT_CHOSE, // 还不能选
        CHOOSING, // 可以选择，但还没选定
        CHOSE // 已选择
    }

    private lateinit var viewRootBinding: ChooseItemStudyCourseBinding

    /**
     * Property initializers write the backing fields without calling the setters, so applyType is
     * not reached before init has created the binding.
     */
    var type: Type = Type.CHOOSING
        set(value) {
            // Each assignment restyles immediately, and since applyType reads both fields, setting
            // title and type in either order ends in the same look.
            field = value
            applyType()
        }

    var title: String = ""
        set(value) {
            field = value
            applyType()
        }

    private fun applyType() {
        when (type) {
            // An unselectable row shows its title in grey with a second line appended below it.
            Type.CANNOT_CHOSE -> {
                setBackgroundResource(R.drawable.bg_1234_mid_noside_dark1)
                viewRootBinding.ivChooseState.visibility = View.GONE
                // 将 hint 修饰为 小字体 + 灰色
                viewRootBinding.tvHint.textSize = 14f
                viewRootBinding.tvHint.setTextColor(context.getColor(R.color.font4))
                viewRootBinding.tvHint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                // The span covers only the appended part: for a 4-character title, characters 0 to
                // 3 stay at 14sp and everything from index 4 on is drawn at 0.7 of that size.
                val sb = SpannableStringBuilder(title).apply {
                    val subSb = SpannableString("\n(敬请期待)")
                    subSb.setSpan(
                        RelativeSizeSpan(0.7f),
                        0,
                        subSb.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    append(subSb)
                }
                viewRootBinding.tvHint.text = sb
            }
            Type.CHOOSING -> {
                setBackgroundResource(R.drawable.bg_1234_mid_noside_dark1)
                viewRootBinding.ivChooseState.visibility = View.GONE
                viewRootBinding.tvHint.setText(title)
                viewRootBinding.tvHint.setTextColor(context.getColor(R.color.font2))
                viewRootBinding.tvHint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                viewRootBinding.tvHint.textSize = 14f
            }
            // Only a chosen row shows ivChooseState and uses its own background with bold text in
            // the main colour.
            Type.CHOSE -> {
                setBackgroundResource(R.drawable.bg_1234_mid_have_side_light_main)
                viewRootBinding.ivChooseState.visibility = View.VISIBLE
                viewRootBinding.tvHint.text = title
                viewRootBinding.tvHint.setTextColor(context.getColor(R.color.main_color))
                viewRootBinding.tvHint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                viewRootBinding.tvHint.textSize = 14f
            }
        }
    }
}
