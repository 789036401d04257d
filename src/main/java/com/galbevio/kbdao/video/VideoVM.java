/*
 * Loads a course's chapters and knowledge points through Module's network API and caches them,
 * flattened, for one course at a time. getNextKnowledge builds on getKnowledgesByCourseID to find
 * the point after a given one. It then fetches that point's WhatLearnBean and stamps it with its
 * chapter name. Separately, the class tracks which knowledge point is playing and which have
 * played before. The three view-module methods all return null.
 */
package com.galbevio.kbdao.video;

import android.os.Bundle;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.data.model.Chapter;
import com.galbevio.kbdao.data.model.Knowledge;
import com.galbevio.kbdao.data.net.http.Http_KBD;
import com.galbevio.kbdao.data.net.http.sapi.SAPIDataException;
import com.galbevio.kbdao.work.knowledeg.bean.WhatLearnBean;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VideoVM implements VideoUserAction {
    /**
     * Course whose data is held in knowledges and chapters. The value -1 means nothing has been
     * loaded.
     */
    private int currentCourseID;
    /**
     * Raw list mixing Chapter and Knowledge entries, with each Chapter followed by its points. For
     * example, chapters A(k1, k2) and B(k3) give [A, k1, k2, B, k3].
     */
    private List knowledges;
    private List<Chapter> chapters;
    private Set<Integer> playedKnowledgeIDs = new HashSet<>();
    private int playingKnowledge = -1;

    public VideoVM() {
        currentCourseID = -1;
    }

    /**
     * The replaced id moves into the played set, except the initial -1. For example, calls with 5
     * then 8 leave 8 playing and {5} played.
     */
    public void setPlayingKnowledge(int knowledgeId) {
        if (playingKnowledge != -1) {
            playedKnowledgeIDs.add(playingKnowledge);
        }
        playingKnowledge = knowledgeId;
    }

    //已经播放的视频有哪些
    public Set<Integer> getPlayedKnowledgeIDs() {
        // Returns the live set, so callers see later additions and can change it.
        return playedKnowledgeIDs;
    }

    public int getPlayingKnowledge() {
        return playingKnowledge;
    }

    public List<Chapter> getChapters() {
        return chapters;
    }

    /**
     * 获取当前播放视频的下一个视频
     */
    public Single<WhatLearnBean> getNextKnowledge(int courseID, int currentKnowledgeID) {
        // The one-element array lets the second stage store the chosen Knowledge for doOnSuccess,
        // since anonymous classes may only capture effectively final locals.
        final Knowledge[] mKnowledge = new Knowledge[1];
        return getKnowledgesByCourseID(courseID)
                .flatMap(new Function<List, SingleSource<Knowledge>>() {
                    @Override
                    public SingleSource<Knowledge> apply(List knowledges) throws Exception {

                        int knowledgePosition = -1;

                        // Only Knowledge entries are matched; Chapter entries are passed over.
                        for (int index = 0; index < knowledges.size(); index++) {
                            Object o = knowledges.get(index);
                            if (o instanceof Knowledge) {
                                Knowledge knowledge = (Knowledge) o;
                                if (knowledge.knowledgeId == currentKnowledgeID) {
                                    knowledgePosition = index;
                                    break;
                                }
                            }
                        }

                        // Error 43356 means the id is not in the list, and 43357 means nothing
                        // follows it.
                        if (knowledgePosition == -1) {
                            return Single.error(new SAPIDataException("43356", "未找到当前视频在列表中的位置"));
                        } else if ((knowledgePosition + 1) == knowledges.size()) {
                            return Single.error(new SAPIDataException("43357", "已经是最后一个视频"));
                        } else {
                            // Chapter headers are skipped, so with [A, k1, k2, B, k3] the point
                            // after k2 is k3. If only Chapter entries remain, 43357 is returned as
                            // well.
                            for (int i = knowledgePosition + 1; i < knowledges.size(); i++) {
                                Object o = knowledges.get(i);
                                if (o instanceof Knowledge) {
                                    return Single.just((Knowledge) o);
                                }
                            }
                            return Single.error(new SAPIDataException("43357", "已经是最后一个视频"));
                        }
                    }
                })
                .flatMap(new Function<Knowledge, SingleSource<WhatLearnBean>>() {

                    @Override
                    public SingleSource<WhatLearnBean> apply(Knowledge knowledge) throws Exception {
                        mKnowledge[0] = knowledge;
                        return getNetData().getWhatLearn(knowledge.knowledgeId);
                    }
                })
                .doOnSuccess(new Consumer<WhatLearnBean>() {
                    @Override
                    public void accept(WhatLearnBean whatLearnBean) throws Exception {
                        whatLearnBean.setChapterName(mKnowledge[0].chapterName);

                    }
                });
    }

    public Single<List> getKnowledgesByCourseID(int courseID) {
        // Switching course drops both caches, so data from the previous course is never returned.
        if (currentCourseID != courseID) {
            knowledges = null;
            chapters = null;
            currentCourseID = courseID;
        }

        // The cache is filled only inside map, after a successful fetch. A failed request leaves
        // it null, so the next call fetches again.
        if (knowledges == null) {
            return getNetData().getKnowledgesByCourse(courseID)
                    .map(new Function<List<Chapter>, List>() {
                        @Override
                        public List apply(List<Chapter> knowledgePoints) throws Exception {
                            // chapters is cached alongside for getChapters, which returns null
                            // until a load succeeds.
                            chapters = knowledgePoints;
                            List knowledgeList = new ArrayList();

                            for (int i = 0; i < knowledgePoints.size(); i++) {
                                knowledgeList.add(knowledgePoints.get(i));
                                for (int j = 0; j < knowledgePoints.get(i).getKnowledgeList().size(); j++) {
                                    knowledgeList.add(knowledgePoints.get(i).getKnowledgeList().get(j));
                                }
                            }
                            knowledges = knowledgeList;
                            return knowledgeList;
                        }
                    });
        } else {
            return Single.just(knowledges);
        }
    }


    private Http_KBD getNetData() {
        return Module.getIns().getNetDataAPI();
    }

    @Override
    public Object backViewModule(Bundle bundle) {
        return null;
    }

    @Override
    public Object closeViewModule(Bundle bundle) {
        return null;
    }

    @Override
    public Object showViewModule(Bundle bundle) {
        return null;
    }
}
