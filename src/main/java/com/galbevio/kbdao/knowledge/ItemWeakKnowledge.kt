/*
 * Binds a Knowledge into a row whose title depends on a VIP permission lookup for the given from
 * value. Each bind creates a ThisObserver for the holder and subscribes it. When a result or an
 * error arrives, the observer writes the numbered title and a flag. Clicks go to the subclass's
 * itemClick, and recycling disposes the holder's observer.
 */
package com.galbevio.kbdao.knowledge

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galbevio.kbdao.Module
import com.galbevio.kbdao.MyObserver
import com.galbevio.kbdao.UnDealException
import com.galbevio.kbdao.data.model.Knowledge
import com.galbevio.kbdao.databinding.RecyclerItemWeakKnowledgeBinding
import com.galbevio.kbdao.vip.VIPManager

import me.drakeet.multitype.ItemViewBinder

/**
 * 消灭弱点-知识点
 */
abstract class ItemWeakKnowledge(val from:Int) : ItemViewBinder<Knowledge, ItemWeakKnowledge.ViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding= RecyclerItemWeakKnowledgeBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, knowledge: Knowledge) {
        holder.observer = ThisObserver(holder,knowledge)
        Module.getIns().provideVIPManager().getPermissionWeakKnowledge(from).subscribe(holder.observer!!)
        holder.rootView.setDes("${knowledge.totalQuestionCount}道")
        // isTrial is worked out from the position at click time, so only the row currently at
        // position 2 reports trial.
        holder.rootView.setOnClickListener {
            itemClick(knowledge,getPosition(holder)==2)
        }
    }

    abstract fun itemClick(knowledge: Knowledge,isTrial:Boolean)

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Disposing stops a result that arrives after recycling from writing into a holder that is
        // now bound to other data.
        holder.observer?.dispose()
        holder.observer=null
    }

    class ViewHolder(itemView: RecyclerItemWeakKnowledgeBinding) : RecyclerView.ViewHolder(itemView.root) {
        val rootView=itemView.root
        var observer: ThisObserver? = null
    }


    /**
     * Declared inner so it can call getPosition on the enclosing binder.
     */
    inner class ThisObserver(private val holder: ViewHolder, private val knowledge: Knowledge) : MyObserver<VIPManager.ResTypeAndPermissionType>() {
        override fun success(t: VIPManager.ResTypeAndPermissionType) {
            super.success(t)
            // The flag is true only at position 2 when the result has no operation permission. For
            // example, position 2 without permission passes true, while position 3 passes false
            // either way.
            holder.rootView.setTitle("${knowledge.currentSeqNo}. ${knowledge.knowledgeName}",getPosition(holder) == 2 && !t.isHaveOperationPermissions())
        }

        override fun error(unDealException: UnDealException) {
            // On error the title is still shown, with the flag forced to false.
            super.error(unDealException)
            holder.rootView.setTitle("${knowledge.currentSeqNo}. ${knowledge.knowledgeName}",false)
        }
    }

}
