/*
 * Binds a Chapter into a row that shows the chapter name, and shows or hides a second view in that
 * row based on the row's adapter position.
 */
package com.galbevio.kbdao.knowledge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galbevio.kbdao.data.model.Chapter
import com.galbevio.kbdao.databinding.WeakChapterBinding

import me.drakeet.multitype.ItemViewBinder

/**
 * 消灭弱点-章
 */
class ItemWeakChapter : ItemViewBinder<Chapter, ItemWeakChapter.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding= WeakChapterBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, chapter: Chapter) {
        holder.rootView.text=chapter.chapterName
        // Only the row at adapter position 1 hides the view. The else branch is still needed
        // because holders are reused: a holder last bound at position 1 would otherwise stay
        // hidden.
        if(getPosition(holder)==1){
            holder.view.visibility=View.GONE
        }else{
            holder.view.visibility=View.VISIBLE
        }
    }

    class ViewHolder(itemView: WeakChapterBinding) : RecyclerView.ViewHolder(itemView.root) {
        val rootView=itemView.tvTitle
        val view=itemView.view
    }
}
