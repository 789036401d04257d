/*
 * Fetches one course's chapters from the network, caches them, and flattens chapters and their
 * knowledge points into a single list for display. The cache is tied to currentCourseID: asking
 * for a different id clears both caches first. Results are stored only if the course is still
 * current when the response arrives, so a late reply for an earlier course is returned but not
 * cached. It also tracks the knowledge point now playing and the ones played before it.
 */
package com.galbevio.kbdao.home;

import android.os.Bundle;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.data.net.http.Http_KBD;
import com.galbevio.kbdao.home.bean.HomeChapter;
import com.galbevio.kbdao.video.VideoUserAction;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HomeVM implements VideoUserAction{

    /**
     * Null until the first fetch for the current course completes, and reset to null whenever the
     * course changes.
     */
    private List<HomeChapter> chapters;
    private List knowledges;
    private Set<Integer> playedKnowledgeIDs = new HashSet<>();
    /**
     * -1 means nothing is playing; that value is never added to playedKnowledgeIDs.
     */
    private int playingKnowledge = -1;
    private int currentCourseID = -1;
    boolean isLast;

    /**
     * Moves the previous item into the played set. For example, playing 5 and then calling with 7
     * leaves {5} played and 7 playing.
     */
    public void setPlayingKnowledge(int playingKnowledge) {
        if(this.playingKnowledge != -1)
            playedKnowledgeIDs.add(this.playingKnowledge);
        this.playingKnowledge = playingKnowledge;
    }

    public Set<Integer> getPlayedKnowledgeIDs() {
        return playedKnowledgeIDs;
    }

    public int getPlayingKnowledge() {
        return playingKnowledge;
    }

    public List<HomeChapter> getChapters() {
        return chapters;
    }

    /**
     * Serves the cached flattened list with Single.just when the same course is already loaded;
     * otherwise it fetches and builds the list in the map step.
     */
    public Single<List> getHomeKnowledgesByCourseID(final int id) {
        if(currentCourseID != id){
            knowledges = null;
            chapters = null;
            currentCourseID = id;
        }

        if(knowledges == null) {
            return getNetData().getHomeKnowledgeListByCourse(id)
                    .map(new Function<List<HomeChapter>, List>() {
                        @Override
                        public List apply(List<HomeChapter> homeChapters) throws Exception {
                            if (currentCourseID == id)
                                chapters = homeChapters;

                            // Flatten chapters and their knowledge points into one list
                            List list = new ArrayList<>();
                            // For example, chapters A(k1,k2) and B(k3) give [A,k1,k2,B,k3], so the
                            // list mixes HomeChapter and knowledge-point objects.
                            for (int i = 0; i < homeChapters.size(); i++) {
                                list.add(homeChapters.get(i));
                                for (int j = 0; j < homeChapters.get(i).getKnowledgeList().size(); j++) {
                                    list.add(homeChapters.get(i).getKnowledgeList().get(j));
                                }
                            }
                            if (currentCourseID == id)
                                knowledges = list;
                            return list;
                        }
                    });
        } else {
            return Single.just(knowledges);
        }
    }


    private Http_KBD getNetData() {
        return Module.getIns().getNetDataAPI();
    }

    /**
     * All three VideoUserAction callbacks do nothing and return null.
     */
    @Override
    public Object showViewModule(Bundle param) {
        return null;
    }

    @Override
    public Object backViewModule(Bundle param) {
        return null;
    }

    @Override
    public Object closeViewModule(Bundle param) {
        return null;
    }
}
