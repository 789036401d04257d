/*
 * Binds a Course into a header row whose title carries the course's totalErrorQuestionCount.
 */
package com.galbevio.kbdao.knowledge

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galbevio.kbdao.data.model.Course
import com.galbevio.kbdao.databinding.WeakPaperBinding

import me.drakeet.multitype.ItemViewBinder

/**
 * 消灭弱点-科目试卷
 */
class ItemWeakPaper : ItemViewBinder<Course, ItemWeakPaper.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding= WeakPaperBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, course: Course) {
        // For example, a count of 12 gives 消灭弱点（累计12个）. The count is inserted as is, so 0 shows
        // 累计0个.
        holder.tvPaperWeakTitle.text = "消灭弱点（累计${course.totalErrorQuestionCount}个）"
    }

    class ViewHolder(itemView: WeakPaperBinding) : RecyclerView.ViewHolder(itemView.root) {
        /**
         * Holder fields are taken from the binding once, so binding a row needs no view lookup.
         */
        val tvPaperWeakTitle: TextView=itemView.tvPaperWeakTitle
        val tvPaperWeakTitle2: TextView=itemView.tvPaperWeakTitle2
    }
}
