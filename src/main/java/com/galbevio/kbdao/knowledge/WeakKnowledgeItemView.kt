/*
 * A list row that shows one weak knowledge point's title and description. The title can carry a
 * trial mark image at its end.
 */
package com.galbevio.kbdao.knowledge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.galbevio.kbdao.R
import com.galbevio.kbdao.databinding.VgWeakKnowledgeBinding

class WeakKnowledgeItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    lateinit var viewRoot: VgWeakKnowledgeBinding

    init {
        init(context, attrs, defStyleAttr, defStyleRes)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        viewRoot = VgWeakKnowledgeBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * @param isTag 是否显示体验标记
     */
    fun setTitle(title: String?, isTag: Boolean) {
        // With isTag, the title plus two trailing spaces is passed to setTagImageEnd with the
        // trial mark drawable. Without isTag, the plain text is set and no image is added.
        if (isTag) {
            viewRoot.tagTvKnowledgeTitle.setTagImageEnd(context, R.mipmap.wek_knowledge_trial_mark, "$title  ", 50, 18)
        } else {
            viewRoot.tagTvKnowledgeTitle.text = title
        }
    }

    fun setDes(des: String?) {
        // A null description shows empty text.
        viewRoot.tvDes.text = des
    }

}
