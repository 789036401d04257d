/*
 * Binds paged results from PageDataHelper to a bare RecyclerView with no MultiStateView, so every
 * state appears through the footer row at the end of itemList. Success callbacks rebuild itemList
 * from dataList plus one FootState marker and redraw the whole list; empty results show only a
 * LOADALL footer, and the start-of-load hooks do nothing. Non-empty messages passed to
 * onOperateBack appear as toasts. The two nested subclasses fetch note lists for a single
 * question, each requesting a fixed page size of 10.
 */
package com.galbevio.kbdao.vm.pagebase;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.data.model.Note;
import com.galbevio.kbdao.data.net.http.sapi.PageList;
import com.lib.ui.ItemViewMultiStateFoot;
import com.lib.ui.ToastManage;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public abstract class PageDataWithRV<T> extends PageDataHelper<T> {
    private RecyclerView recyclerView;
    /**
     * Same layout as in PageDataWithMultiRV: data rows followed by one footer marker.
     */
    private List itemList;

    public PageDataWithRV(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        itemList = new ArrayList();
    }

    public void setItemList(List itemList) {
        this.itemList = itemList;
    }

    public List getItemList() {
        return itemList;
    }

    /**
     * The start hooks leave the rows untouched; with no state page to switch, the previous footer
     * stays until the next result callback.
     */
    @Override
    public void startRefreshHaveData() {
    }

    @Override
    public void startRefreshNoData() {
    }

    @Override
    public void dataBack() {
    }

    @Override
    public void startLoadMoreHaveData() {
    }

    @Override
    public void startLoadMoreNoData() {//加载更多没有数据
    }

    @Override
    public void onRefreshHaveNext() {


        itemList.clear();
        itemList.addAll(dataList);
        itemList.add(ItemViewMultiStateFoot.FootState.HAVE_NEXT);
        recyclerView.getAdapter().notifyDataSetChanged();

    }

    @Override
    public void onRefreshErrorAndNoData() {

        // Even the footer is removed, leaving zero rows; no error marker is added here.
        itemList.clear();
        recyclerView.getAdapter().notifyDataSetChanged();//这里要置空

    }

    @Override
    public void onRefreshErrorButHaveData() {

    }

    @Override
    public void onLoadMoreSuccessHaveNext() {

        itemList.clear();
        itemList.addAll(dataList);
        itemList.add(ItemViewMultiStateFoot.FootState.HAVE_NEXT);
        recyclerView.getAdapter().notifyDataSetChanged();

    }

    /**
     * With no state page, an empty result becomes a single LOADALL row, so the list shows that
     * footer rather than going blank.
     */
    @Override
    public void onRefreshDataEmpty() {//没数据的情况，在foot里面没了

        itemList.clear();
        itemList.add(ItemViewMultiStateFoot.FootState.LOADALL);
        recyclerView.getAdapter().notifyDataSetChanged();

    }

    @Override
    public void onLoadmoreDataEmpty() {

        itemList.clear();
        itemList.add(ItemViewMultiStateFoot.FootState.LOADALL);
        recyclerView.getAdapter().notifyDataSetChanged();

    }

    @Override
    public void onRefreshLoadAll() {

        itemList.clear();
        itemList.addAll(dataList);
        itemList.add(ItemViewMultiStateFoot.FootState.LOADALL);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onLoadmoreLoadAll() {

        itemList.clear();
        itemList.addAll(dataList);
        itemList.add(ItemViewMultiStateFoot.FootState.LOADALL);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onLoadmoreErrorHaveData() {//加载更多有数据但是遇到错误
        // Keeps every loaded row and adds an ERROR footer as the last row.
        itemList.clear();
        itemList.addAll(dataList);
        itemList.add(ItemViewMultiStateFoot.FootState.ERROR);
        recyclerView.getAdapter().notifyDataSetChanged();

    }

    @Override
    public void onLoadmoreErrorNoData() {//加载更多没有有数据但是遇到错误

        // Leaves zero rows, footer included.
        itemList.clear();
        recyclerView.getAdapter().notifyDataSetChanged();

    }

    @Override
    public void onOperateBack(String msg) {
        // TextUtils.isEmpty covers both null and "", so neither produces a toast; other messages
        // use the RecyclerView's context.
        if (TextUtils.isEmpty(msg)) return;
        ToastManage.getInstance().showToast(recyclerView.getContext(), msg);
    }


    /*------------------------我的笔记相关数据处理-------------------------*/


    public static class QuestionNotesHand extends PageDataWithRV<Note> {//答案解析处的笔记数据处理

        /**
         * These three ids stay 0 until setRequestBean is called.
         */
        private int courseId;
        private int knowledgeId;
        private int examChapterQuestionId;

        public void setRequestBean(int courseId, int knowledgeId, int examChapterQuestionId) {
            this.courseId = courseId;
            this.knowledgeId = knowledgeId;
            this.examChapterQuestionId = examChapterQuestionId;
        }


        public QuestionNotesHand(RecyclerView recyclerView) {
            super(recyclerView);
        }


        /**
         * Always asks for 10 notes per page, whatever pageSize the helper passes.
         */
        @Override
        public Single<PageList<Note>> getData(int pageIndex, int pageSize) {
            return getNetDataAPI().getKnowledgeNotes(courseId, knowledgeId, examChapterQuestionId, pageIndex, 10);
        }
    }


    public static class QuestionNotes_Paper_Hand extends PageDataWithRV<Note> {//做卷时的笔记

        private int courseId;
        private int knowledgeId;
        private int paperId;
        private int questionId;

        public void setRequestBean(int courseId, int knowledgeId, int paperId, int questionId) {
            this.courseId = courseId;
            this.knowledgeId = knowledgeId;
            this.paperId = paperId;
            this.questionId = questionId;
        }


        public QuestionNotes_Paper_Hand(RecyclerView recyclerView) {
            super(recyclerView);
        }


        /**
         * Same fixed page size of 10, with the paper and question ids added to the request.
         */
        @Override
        public Single<PageList<Note>> getData(int pageIndex, int pageSize) {
            return getNetDataAPI().getNotes_Paper_Question(courseId, knowledgeId, paperId, questionId, pageIndex, 10);
        }
    }

}
