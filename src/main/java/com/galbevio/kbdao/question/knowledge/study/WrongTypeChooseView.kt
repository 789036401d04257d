/*
 * Lets the user pick one of three text options, tvMh, tvYw and tvBh, and keeps the current pick as
 * an integer code in choose. Each click writes a code (1, 3 or 4) into choose. The setter ignores
 * repeats, restyles the three options through applyMarkUi, and then passes the new code to the
 * registered WrongTypeChooseViewListener. Code 0 means nothing is marked and is applied once
 * during construction.
 */
package com.galbevio.kbdao.question.knowledge.study

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.galbevio.kbdao.R
import com.galbevio.kbdao.databinding.VgWrongTypeChooseBinding

class WrongTypeChooseView: ConstraintLayout {


    /**
     * Java-style accessor pair for the listener. Passing null to the setter stops notifications.
     */
    fun getDataChangeListener(): WrongTypeChooseViewListener? {
        return dataChangeListener
    }

    fun setDataChangeListener(dataChangeListener: WrongTypeChooseViewListener?) {
        this.dataChangeListener = dataChangeListener
    }

    private var dataChangeListener: WrongTypeChooseViewListener? = null

    private fun notifyDataChangeParent(value: Int) {
        dataChangeListener?.onDataChange(value)
    }

    /**
     * Starts at -1 so that the 0 set in init counts as a change and runs applyMarkUi. Codes other
     * than 0, 1, 3 and 4 still reach the listener but leave the styling unchanged.
     */
    var choose = -1
        set(value) {
            // Setting the current code again, for example by tapping an already marked option,
            // neither restyles nor notifies.
            if(value!= field){
                field = value
                applyMarkUi()
                notifyDataChangeParent(field)
            }

        }

    /**
     * Exactly one branch runs per code. Code 0 resets all three options to font3 text, no drawable
     * and the dark5 background. Codes 1, 3 and 4 give tvMh, tvYw or tvBh respectively the warn
     * color, the red_choose drawable on the left and the warn background, and reset the other two.
     * For example, moving from 1 to 4 marks tvBh and unmarks tvMh.
     */
    private fun applyMarkUi() {
        if (choose == 0) {
            //恢复一下
            viewRoot.tvMh.setTextColor(context.resources.getColor(R.color.font3))
            viewRoot.tvMh.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewRoot.tvMh.setBackgroundResource(R.drawable.bg_1234_large_haveside_dark5)

            viewRoot.tvYw.setTextColor(context.resources.getColor(R.color.font3))
            viewRoot.tvYw.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewRoot.tvYw.setBackgroundResource(R.drawable.bg_1234_large_haveside_dark5)

            viewRoot.tvBh.setTextColor(context.resources.getColor(R.color.font3))
            viewRoot.tvBh.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewRoot.tvBh.setBackgroundResource(R.drawable.bg_1234_large_haveside_dark5)

        }else if (choose == 1){

            viewRoot.tvMh.setTextColor(context.resources.getColor(R.color.warn))
            viewRoot.tvMh.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(
                    R.mipmap.red_choose
                ), null, null, null
            )
            viewRoot.tvMh.setBackgroundResource(R.drawable.bg_1234_large_haveside_warn)

            //恢复一下
            viewRoot.tvYw.setTextColor(context.resources.getColor(R.color.font3))
            viewRoot.tvYw.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewRoot.tvYw.setBackgroundResource(R.drawable.bg_1234_large_haveside_dark5)

            viewRoot.tvBh.setTextColor(context.resources.getColor(R.color.font3))
            viewRoot.tvBh.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewRoot.tvBh.setBackgroundResource(R.drawable.bg_1234_large_haveside_dark5)
        }else if (choose == 3){
            viewRoot.tvYw.setTextColor(context.resources.getColor(R.color.warn))
            viewRoot.tvYw.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(
                    R.mipmap.red_choose
                ), null, null, null
            )
            viewRoot.tvYw.setBackgroundResource(R.drawable.bg_1234_large_haveside_warn)

            //恢复一下
            viewRoot.tvMh.setTextColor(context.resources.getColor(R.color.font3))
            viewRoot.tvMh.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewRoot.tvMh.setBackgroundResource(R.drawable.bg_1234_large_haveside_dark5)

            viewRoot.tvBh.setTextColor(context.resources.getColor(R.color.font3))
            viewRoot.tvBh.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewRoot.tvBh.setBackgroundResource(R.drawable.bg_1234_large_haveside_dark5)

        }else if (choose == 4){
            viewRoot.tvBh.setTextColor(context.resources.getColor(R.color.warn))
            viewRoot.tvBh.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(
                    R.mipmap.red_choose
                ), null, null, null
            )
            viewRoot.tvBh.setBackgroundResource(R.drawable.bg_1234_large_haveside_warn)

            //恢复一下
            viewRoot.tvYw.setTextColor(context.resources.getColor(R.color.font3))
            viewRoot.tvYw.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewRoot.tvYw.setBackgroundResource(R.drawable.bg_1234_large_haveside_dark5)

            viewRoot.tvMh.setTextColor(context.resources.getColor(R.color.font3))
            viewRoot.tvMh.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewRoot.tvMh.setBackgroundResource(R.drawable.bg_1234_large_haveside_dark5)

        }
    }

    /**
     * Assigned once in init. All styling and click-binding methods read it.
     */
    lateinit var viewRoot: VgWrongTypeChooseBinding


    constructor(context: Context):super(context){
        init(context, null, 0,0)
    }
    constructor(context: Context, attrs: AttributeSet?):super(context,attrs){
        init(context, attrs, 0,0)
    }

    constructor(context: Context, attrs: AttributeSet?,defStyle:Int):super(context,attrs,defStyle){
        init(context, attrs, defStyle,0)
    }

    constructor(context: Context, attrs: AttributeSet?,defStyle:Int,defStyleRes:Int):super(context,attrs,defStyle,defStyleRes){
        init(context,attrs,defStyle,defStyleRes)
    }
    /**
     * Inflation must come before choose = 0 because the setter's applyMarkUi reads viewRoot, which
     * is lateinit and would throw if still unset. No listener can be registered yet, so this first
     * change is not reported.
     */
    private fun init(context: Context,attrs: AttributeSet?,defStyle:Int,defStyleRes:Int){
        viewRoot = VgWrongTypeChooseBinding.inflate(LayoutInflater.from(context),this)
        configMarkView()
        choose = 0
    }

    /**
     * Only codes 1, 3 and 4 can be reached by clicking. Returning to 0 requires setting choose
     * from outside this view.
     */
    private fun configMarkView() {
        viewRoot.tvMh.setOnClickListener {
           choose = 1
        }
        viewRoot.tvYw.setOnClickListener {
            choose = 3
        }
        viewRoot.tvBh.setOnClickListener {
            choose = 4
        }
    }
}
