/*
 * Keeps paging state for a server list and hands results back as RxJava Singles instead of
 * callbacks. refreshData loads the first page and replaces dataList, and loadMore appends the
 * following page; each emits the whole list. getCurrentPageSize lets the first request cover
 * several pages when initMinSize exceeds pageSize, and records in pageNoStep how far pageNo must
 * then jump. isLoading is set when a method is called and cleared on success, error or dispose, so
 * the returned Single must be subscribed before another request is accepted. The nested subclasses
 * bind getData to AI and KBD endpoints.
 */
package com.galbevio.kbdao.vm.pagebase;

import com.galbevio.kbdao.HandleableException;
import com.galbevio.kbdao.data.model.Knowledge;
import com.galbevio.kbdao.data.net.http.Http_AI;
import com.galbevio.kbdao.data.net.http.Http_KBD;
import com.galbevio.kbdao.data.net.http.sapi.PageList;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.data.net.websocket.AIResult;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public abstract class PageDataHelper3<T> {
    /**
     * 初始化时最小加载条目数
     */
    protected int initMinSize = 0;
    /**
     * 默认分页大小为1
     */
    protected int pageSize = 1;

    /**
     * Holds the next page to request. It keeps its default 0 until a refresh succeeds, and after
     * that it is at least 2.
     */
    protected int pageNo;
    private int pageTotal;
    /**
     * 当请求第一页时
     * 如果initMinSize > pageSize
     * 比如：
     * initMinSize=20,pageSize=10,那么，第一页大小变成30
     * pageNoStep = 3
     */
    private int pageNoStep = 1;

    private final List<T> dataList = new ArrayList<>();
    protected boolean isLoading;
    /**
     * Caches the result of setIsLoadAll and is updated only after a successful response; loadMore
     * refuses while it is true.
     */
    protected boolean isLoadAll;

    public int getInitSize() {
        return initMinSize;
    }

    public void setInitSize(int initMinSize) {
        this.initMinSize = initMinSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    private int getCurrentPageSize(int requestPageNo) {
        // Example: initMinSize 25 and pageSize 10 give 25 / 10 + 1 = 3, so page 1 is requested
        // with size 30 and pageNoStep 3. With initMinSize 5, the else branch keeps size 10 and
        // step 1.
        if (requestPageNo == 1 && initMinSize > pageSize) {
            // 请求第一页且初始最小条目数大于默认页面大小时，第一页按pageSize的整数倍加载，pageNoStep为一次跨越的页数
            int currentPageSize = (initMinSize / pageSize + 1) * pageSize;
            // Setting pageNoStep here is a side effect that the success handlers rely on, so this
            // must run for each request before its response arrives.
            pageNoStep = (initMinSize / pageSize) + 1;
            return currentPageSize;
        } else {
            // Every later page has the normal size, so the step returns to 1 and pageNo then
            // advances one page at a time.
            pageNoStep = 1;
            return pageSize;
        }
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    protected void setIsLoadAll() {
        // An empty list with a total of 0 counts as fully loaded.
        isLoadAll = getDataList().size() >= getPageTotal();
    }

    public boolean isLoadAll() {
        return isLoadAll;
    }

    public Single<List<T>> refreshData() {
        if (isLoading) {
            return Single.error(new HandleableException(200000081, "正在加载"));
        }
        // This is set at call time, not at subscription, so a returned Single that is never
        // subscribed leaves isLoading true and every later call fails.
        isLoading = true;
        return getData(1, getCurrentPageSize(1))
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        isLoading = false;
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        isLoading = false;
                    }
                })
                .flatMap(new Function<PageList<T>, SingleSource<? extends List<T>>>() {
                    @Override
                    public SingleSource<? extends List<T>> apply(PageList<T> pageList) throws Exception {
                        isLoading = false;
                        setPageTotal(pageList.getTotal());
                        getDataList().clear();
                        getDataList().addAll(pageList.getList());
                        // 第一次请求跨越了pageNoStep页，下一页从第pageNoStep + 1页开始
                        pageNo = pageNoStep + 1;
                        // pageNo is already set at this point: with page 1 of size 30, items 1 to
                        // 30 are held, and pageNo 4 at size 10 starts at item 31.
                        setIsLoadAll();
                        // Emits the helper's own list object, so later calls keep changing what
                        // the subscriber received.
                        return Single.just(getDataList());
                    }
                });
    }


    public Single<List<T>> loadMore() {
        if (isLoading) {
            return Single.error(new HandleableException(200000081, "正在加载"));
        } else if (isLoadAll) {
            // Checked only after isLoading, so a busy helper reports the busy error even when
            // everything is loaded.
            return Single.error(new HandleableException(200000082, "加载完成"));
        } else {
            isLoading = true;
            // For any page other than 1, this call also resets pageNoStep to 1 before the response
            // is handled.
            return getData(pageNo, getCurrentPageSize(pageNo))
                    .doOnDispose(new Action() {
                        @Override
                        public void run() throws Exception {
                            isLoading = false;
                        }
                    })
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            isLoading = false;
                        }
                    })
                    .flatMap(new Function<PageList<T>, SingleSource<? extends List<T>>>() {
                        @Override
                        public SingleSource<? extends List<T>> apply(PageList<T> pageList) throws Exception {
                            isLoading = false;
                            setPageTotal(pageList.getTotal());
                            getDataList().addAll(pageList.getList());
                            // pageNoStep偏移之后才是下一页数据
                            pageNo += pageNoStep;
                            setIsLoadAll();
                            return Single.just(getDataList());
                        }
                    });
        }
    }

    public abstract Single<PageList<T>> getData(int pageNo, int pageSize);


    /*******下面是一些常规的子类*******/

    public static abstract class AIHand<T> extends PageDataHelper3<T> {
        protected Http_AI getAPI() {
            return com.galbevio.kbdao.Module.getIns().getDataAPI().getAIMethod();
        }
    }

    public static abstract class KBDHand<T> extends PageDataHelper3<T> {
        protected Http_KBD getNetDataAPI() {
            return com.galbevio.kbdao.Module.getIns().getDataAPI().getKBDAPI();
        }
    }

    public static class HistoryChatAIHand extends AIHand<AIResult.HistoryChat> {
        private final String uid;

        public HistoryChatAIHand(String uid) {
            this.uid = uid;
            setPageSize(20);
        }

        @Override
        public Single<PageList<AIResult.HistoryChat>> getData(int pageNo, int pageSize) {
            return getAPI().getAIChatHistory(uid, pageNo, pageSize);
        }
    }

    public static class HistoryExamChatAIHand extends AIHand<AIResult.HistoryChat> {
        private final String uid;

        public HistoryExamChatAIHand(String uid) {
            this.uid = uid;
            setPageSize(10);
        }

        @Override
        public Single<PageList<AIResult.HistoryChat>> getData(int pageNo, int pageSize) {
            return getAPI().getExamAIChatHistory(uid, pageNo, pageSize);
        }
    }

    public static class MissKnowledgesHand extends KBDHand<Knowledge> {
        private RequestBean requestBean;

        public void setRequestBean(RequestBean requestBean) {
            this.requestBean = requestBean;
            setPageSize(20);
        }

        @Override
        public Single<PageList<Knowledge>> getData(int pageNo, int pageSize) {
            // Writes the paging values into the held request bean before each call, so
            // setRequestBean must have been called first.
            requestBean.pageSize = pageSize;
            requestBean.pageNum = pageNo;
            return getNetDataAPI().getMissKnowledges(requestBean);
        }
    }
}
