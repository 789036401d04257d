/*
 * Binds each Knowledge to a single TextView row showing its sequence number and name, coloured by
 * play state from the shared video view-model. The item now playing, items already played and all
 * other items each get their own colour. A tap hands the item to the subclass: keepPlaying if it
 * is the one now playing, changePlaying otherwise.
 */
package com.galbevio.kbdao.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.model.Chapter;
import com.galbevio.kbdao.data.model.Knowledge;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public abstract class ItemViewKnowledgeVideo extends ItemViewBinder<Knowledge, ItemViewKnowledgeVideo.ViewHoler>{

    @NonNull
    @Override
    protected ViewHoler onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_knowledge_video, parent, false);
        return new ViewHoler(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHoler holer, @NonNull Knowledge knowledge) {
        List<Chapter> chapterList = Module.getIns().getDataAPI().getVideoVM().getChapters();
        int index = -1;
        for (int i=0;i<chapterList.size();i++){

            for (int j=0;j<chapterList.get(i).getKnowledgeList().size();j++){
                if (chapterList.get(i).getKnowledgeList().get(j) == knowledge) {
                    index = j+1;
                    break;
                }
            }
            if (index!=-1){
                break;
            }
        }
        // The label is currentSeqNo, a dot, a space and knowledgeName; for example, 3 and
        // "Fractions" give "3. Fractions".
        holer.textView.setText(knowledge.currentSeqNo + ". " + knowledge.knowledgeName);

        // The playing check comes first, so an item that is playing and also in the played set
        // shows main_color; played items get font4 and all others background2.
        if (knowledge.knowledgeId == Module.getIns().getDataAPI().getVideoVM().getPlayingKnowledge()){
            holer.textView.setTextColor(holer.textView.getContext().getColor(R.color.main_color));
        } else {
            if (Module.getIns().getDataAPI().getVideoVM().getPlayedKnowledgeIDs().contains(knowledge.knowledgeId)){
                holer.textView.setTextColor(holer.textView.getContext().getColor(R.color.font4));
            } else {
                holer.textView.setTextColor(holer.textView.getContext().getColor(R.color.background2));
            }
        }

        holer.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playing state is read again at tap time rather than taken from bind time, so a
                // row that has not been rebound since playback moved still picks the right
                // callback.
                if (Module.getIns().getDataAPI().getVideoVM().getPlayingKnowledge() == knowledge.knowledgeId) {
                    keepPlaying(knowledge);
                } else {
                    changePlaying(knowledge);
                }
            }
        });
    }

    public abstract void changePlaying(Knowledge knowledge);

    public abstract void keepPlaying(Knowledge knowledge);

    /**
     * Holds only the row's TextView, which is the inflated item view itself.
     */
    public static class ViewHoler extends RecyclerView.ViewHolder {
        public TextView textView;

        public ViewHoler(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            // The root view of the inflated row must be a TextView; any other root type makes this
            // cast throw ClassCastException when the holder is created.
            textView = (TextView) itemView;
        }
    }
}
