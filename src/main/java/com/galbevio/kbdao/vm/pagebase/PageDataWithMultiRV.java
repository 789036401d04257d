/*
 * Binds paged results from PageDataHelper to a RecyclerView inside a MultiStateView, and provides
 * one nested subclass per list screen that builds its network request. The base class overrides
 * the helper's callbacks: each success callback rebuilds itemList from dataList, appends one
 * ItemViewMultiStateFoot.FootState marker as the last row, switches the MultiStateView to CONTENT
 * and notifies the adapter. Empty results and errors with no rows clear itemList and show the
 * EMPTY or ERROR page instead. Each subclass only holds query parameters, set through
 * setRequestBean before data is requested, and maps getData onto one API call.
 */
package com.galbevio.kbdao.vm.pagebase;

import android.content.Context;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.data.model.Chapter;
import com.galbevio.kbdao.data.model.Collect;
import com.galbevio.kbdao.data.model.FastMemoryCard;
import com.galbevio.kbdao.data.model.Note;
import com.galbevio.kbdao.data.model.PDF;
import com.galbevio.kbdao.data.net.http.sapi.PageList;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.question.paper.model.PaperOverview;
import com.kennyc.view.MultiStateView;
import com.lib.ui.ItemViewMultiStateFoot;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public abstract class PageDataWithMultiRV<T> extends PageDataHelper<T> {
    protected RecyclerView recyclerView;//列表
    /**
     * Raw list that mixes T items copied from dataList with a single trailing FootState row; it
     * starts as an empty ArrayList.
     */
    protected List itemList;//存放列表数据
    protected MultiStateView multiStateView;
    private Handler.Callback dataOverCallback;

    public PageDataWithMultiRV(MultiStateView multiStateView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this(multiStateView, recyclerView);

    }

    /**
     * Same as the two-view constructor, and also stores dataOverCallback.
     */
    public PageDataWithMultiRV(MultiStateView multiStateView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, Handler.Callback dataOverCallback) {
        this(multiStateView, recyclerView);

        this.dataOverCallback = dataOverCallback;
    }

    /**
     * Every other constructor delegates here, so itemList is non-null unless setItemList is later
     * given null.
     */
    public PageDataWithMultiRV(MultiStateView multiStateView, RecyclerView recyclerView) {
        this.multiStateView = multiStateView;
        this.recyclerView = recyclerView;
        itemList = new ArrayList();


    }

    /**
     * Later callbacks clear and refill whatever object is passed here, so its owner sees every
     * change.
     */
    public void setItemList(List itemList) {
        this.itemList = itemList;
    }

    public List getItemList() {
        return itemList;
    }

    @Override
    public void startRefreshHaveData() {
        multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
    }

    @Override
    public void startRefreshNoData() {
        itemList.clear();
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void dataBack() {
    }

    @Override
    public void startLoadMoreHaveData() {
        itemList.remove(itemList.size() - 1);//移除Foot
        itemList.add(ItemViewMultiStateFoot.FootState.LOADING);
        multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
        recyclerView.getAdapter().notifyItemChanged(itemList.size() - 1);
    }

    @Override
    public void startLoadMoreNoData() {
        itemList.clear();
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onRefreshHaveNext() {

        itemList.clear();
        itemList.addAll(dataList);
        itemList.add(ItemViewMultiStateFoot.FootState.HAVE_NEXT);
        multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
        recyclerView.getAdapter().notifyDataSetChanged();

    }

    @Override
    public void onRefreshErrorAndNoData() {

        itemList.clear();
        multiStateView.setViewState(MultiStateView.ViewState.ERROR);
        recyclerView.getAdapter().notifyDataSetChanged();


    }

    @Override
    public void onRefreshErrorButHaveData() {

    }

    @Override
    public void onLoadMoreSuccessHaveNext() {

        itemList.clear();
        itemList.addAll(dataList);
        itemList.add(ItemViewMultiStateFoot.FootState.HAVE_NEXT);
        multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
        recyclerView.getAdapter().notifyDataSetChanged();

    }

    @Override
    public void onRefreshDataEmpty() {
        itemList.clear();
        multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onLoadmoreDataEmpty() {
        itemList.clear();
        multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        recyclerView.getAdapter().notifyDataSetChanged();

    }

    @Override
    public void onRefreshLoadAll() {
        itemList.clear();
        itemList.addAll(dataList);
        itemList.add(ItemViewMultiStateFoot.FootState.LOADALL);
        multiStateView.setViewState(MultiStateView.ViewState.CONTENT);//状态页面消失
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onLoadmoreLoadAll() {
        itemList.clear();
        itemList.addAll(dataList);
        itemList.add(ItemViewMultiStateFoot.FootState.LOADALL);
        multiStateView.setViewState(MultiStateView.ViewState.CONTENT);//状态页面消失
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onLoadmoreErrorHaveData() {
        itemList.clear();
        itemList.addAll(dataList);
        itemList.add(ItemViewMultiStateFoot.FootState.ERROR);
        multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
        recyclerView.getAdapter().notifyDataSetChanged();

    }

    @Override
    public void onLoadmoreErrorNoData() {
        itemList.clear();
        multiStateView.setViewState(MultiStateView.ViewState.ERROR);
        recyclerView.getAdapter().notifyDataSetChanged();

    }

    @Override
    public void onOperateBack(String msg) {
        if (msg != null) XLog.e(msg);
    }

    /*-----------------------各个接口写这里-------------------------------*/


    public static class CollectVideoHand extends PageDataWithMultiRV<Collect> {//收藏的视频
        /**
         * Sent with every request; stays 0 until setRequestBean is called.
         */
        private int coureseID;

        public void setRequestBean(int coureseID) {
            this.coureseID = coureseID;
        }

        public CollectVideoHand(MultiStateView multiStateView, RecyclerView recyclerView) {
            super(multiStateView, recyclerView);

        }

        /**
         * Passes the course id and the page values given by the helper straight to the API.
         */
        @Override
        public Single<PageList<Collect>> getData(int pageIndex, int pageSize) {
            return getNetDataAPI().getCollectVideo(coureseID, pageIndex, pageSize);
        }
    }

    /**
     * Error states in this screen show the EMPTY page rather than the ERROR page.
     */
    public static class WrongQuestions_Paper extends PageDataWithMultiRV<PaperOverview> {//错题
        private int coureseID;
        /**
         * Sent as tagId; 0 until setSelectMark is called.
         */
        private int selectMark = 0;

        public WrongQuestions_Paper(MultiStateView multiStateView, RecyclerView recyclerView) {
            super(multiStateView, recyclerView);
        }

        public void setRequestBean(int coureseID) {
            this.coureseID = coureseID;
        }

        public void setSelectMark(int tagId) {
            this.selectMark = tagId;
        }


        /**
         * Runs the base clearing first, then replaces its ERROR page with EMPTY, so a failed first
         * load looks the same as an empty result.
         */
        @Override
        public void onRefreshErrorAndNoData() {
            super.onRefreshErrorAndNoData();
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);//这里要设置没数据页面
        }

        @Override
        public void onLoadmoreErrorHaveData() {
            super.onLoadmoreErrorHaveData();

            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
        }

        @Override
        public void onLoadmoreErrorNoData() {
            // The base call has already cleared the rows; EMPTY then replaces its ERROR page.
            super.onLoadmoreErrorNoData();
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);//无数据页面
        }


        /**
         * A new RequestBean is built on each call, so no request state is shared between pages.
         */
        @Override
        public Single<PageList<PaperOverview>> getData(int pageIndex, int pageSize) {
            RequestBean requestBean = new RequestBean();
            requestBean.courseId = coureseID;
            requestBean.tagId = selectMark;
            requestBean.pageNum = pageIndex;
            requestBean.pageSize = pageSize;
            return getNetDataAPI().getWrongQuestions_Paper(requestBean);
        }
    }

    public static class CollectQuestions_Paper_Hand extends PageDataWithMultiRV<PaperOverview> {//收藏的试题
        private int coureseID;

        public CollectQuestions_Paper_Hand(MultiStateView multiStateView, RecyclerView recyclerView) {
            super(multiStateView, recyclerView);
        }

        public void setRequestBean(int coureseID) {
            this.coureseID = coureseID;
        }


        /**
         * Same request shape as the wrong-question list but without a tagId.
         */
        @Override
        public Single<PageList<PaperOverview>> getData(int pageIndex, int pageSize) {
            RequestBean requestBean = new RequestBean();
            requestBean.courseId = coureseID;
            requestBean.pageNum = pageIndex;
            requestBean.pageSize = pageSize;
            return getNetDataAPI().getCollectQuestions_Paper(requestBean);
        }
    }

    public static class Chapters_Collected_Hand extends PageDataWithMultiRV<Chapter> {//收藏过的章节
        private int coureseID;

        public void setRequestBean(int coureseID) {
            this.coureseID = coureseID;
        }

        public Chapters_Collected_Hand(MultiStateView multiStateView, RecyclerView recyclerView) {
            super(multiStateView, recyclerView);
        }

        @Override
        public Single<PageList<Chapter>> getData(int pageIndex, int pageSize) {
            RequestBean requestBean = new RequestBean();
            requestBean.courseId = coureseID;

            requestBean.pageNum = pageIndex;
            requestBean.pageSize = pageSize;
            return getNetDataAPI().getChapters_Collected(requestBean);
        }
    }

    public static class CollectPaperHand extends PageDataWithMultiRV<Collect> {
        private int coureseID;

        public void setRequestBean(int coureseID) {
            this.coureseID = coureseID;
        }

        public CollectPaperHand(MultiStateView multiStateView, RecyclerView recyclerView) {
            super(multiStateView, recyclerView);

        }

        @Override
        public Single<PageList<Collect>> getData(int pageIndex, int pageSize) {
            return getNetDataAPI().getCollectVideo(coureseID, pageIndex, pageSize);
        }
    }


    public static class NotesHand extends PageDataWithMultiRV<Note> {//我的笔记

        private int coureseID;
        private int type;

        public void setRequestBean(int coureseID, int type) {
            this.coureseID = coureseID;
            this.type = type;
        }

        public NotesHand(MultiStateView multiStateView, RecyclerView recyclerView) {
            super(multiStateView, recyclerView);
        }

        /**
         * The type is sent plus one, so a type of 0 goes out as 1.
         */
        @Override
        public Single<PageList<Note>> getData(int pageIndex, int pageSize) {
            return getNetDataAPI().getMyNotes(coureseID, type + 1, pageIndex, pageSize);
        }

    }

    public static class NotesHand_Paper extends PageDataWithMultiRV<Note> {//我的笔记,做题

        private int coureseID;
        private int type;

        public void setRequestBean(int coureseID, int type) {
            this.coureseID = coureseID;
            this.type = type;
        }

        public NotesHand_Paper(MultiStateView multiStateView, RecyclerView recyclerView) {
            super(multiStateView, recyclerView);


        }

        /**
         * Same offset as NotesHand: type 2 is sent as 3.
         */
        @Override
        public Single<PageList<Note>> getData(int pageIndex, int pageSize) {
            return getNetDataAPI().getNotes_Papers(coureseID, type + 1, pageIndex, pageSize);
        }

    }


    public static class PaperOverviewHand extends PageDataWithMultiRV<PaperOverview> {//模考与模拟

        /**
         * Held by reference from the caller; getData writes pageSize and pageNum into it, so the
         * caller's object always carries the last page asked for.
         */
        private RequestBean requestBean;

        public PaperOverviewHand(MultiStateView multiStateView, RecyclerView recyclerView) {
            super(multiStateView, recyclerView);
        }

        public void setRequestBean(RequestBean requestBean) {
            this.requestBean = requestBean;
        }

        /**
         * setRequestBean must run first; with a null requestBean the field writes throw
         * NullPointerException.
         */
        @Override
        public Single<PageList<PaperOverview>> getData(int pageIndex, int pageSize) {
            requestBean.pageSize = pageSize;
            requestBean.pageNum = pageIndex;
            return getNetDataAPI().getPapers(requestBean);
        }
    }

    public static class ChaptersFastmemoryHand extends PageDataWithMultiRV<Chapter> {//速记的章节,速记知识点统计

        private RequestBean requestBean;

        public ChaptersFastmemoryHand(MultiStateView multiStateView, RecyclerView recyclerView) {
            super(multiStateView, recyclerView);
        }

        public void setRequestBean(RequestBean requestBean) {
            this.requestBean = requestBean;
        }

        /**
         * Reuses the caller's RequestBean and overwrites its paging fields on every call; it must
         * be set before loading.
         */
        @Override
        public Single<PageList<Chapter>> getData(int pageIndex, int pageSize) {
            requestBean.pageSize = pageSize;
            requestBean.pageNum = pageIndex;
            return getNetDataAPI().getChapters(requestBean);
        }
    }

    public static class FastMemoryCardsVagueHand extends PageDataWithMultiRV<FastMemoryCard> {//速记卡片列表

        private RequestBean requestBean;

        public void setRequestBean(RequestBean requestBean) {
            this.requestBean = requestBean;
        }

        public FastMemoryCardsVagueHand(MultiStateView multiStateView, RecyclerView recyclerView) {
            super(multiStateView, recyclerView);

        }

        /**
         * Same rule as the other RequestBean-based handlers: set it first, and its paging fields
         * change with each call.
         */
        @Override
        public Single<PageList<FastMemoryCard>> getData(int pageIndex, int pageSize) {
            requestBean.pageSize = pageSize;
            requestBean.pageNum = pageIndex;
            return getNetDataAPI().getFastMemoryCardsVague(requestBean);
        }
    }

    public static class DownFilesHand extends PageDataWithMultiRV<PDF> {//已下载的文件
        private RequestBean requestBean;
        private Context context;

        public void setRequestBean(RequestBean requestBean) {
            this.requestBean = requestBean;
        }

        public DownFilesHand(MultiStateView multiStateView, RecyclerView recyclerView) {
            super(multiStateView, recyclerView);
            this.context = recyclerView.getContext();
        }

        /**
         * Requests downloaded PDF entries with the caller's RequestBean, updated to the current
         * page.
         */
        @Override
        public Single<PageList<PDF>> getData(int pageIndex, int pageSize) {
            requestBean.pageSize = pageSize;
            requestBean.pageNum = pageIndex;
            return getNetDataAPI().getPDF_chapter(requestBean);
        }
    }


}
