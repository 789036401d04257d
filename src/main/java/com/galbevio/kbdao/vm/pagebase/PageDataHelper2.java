/*
 * Loads a server list page by page and reports each step through its own PageDataEvent callbacks:
 * refreshData restarts at page 1 and replaces dataList, and loadMore appends the next page. Each
 * response passes through PageList2List, which stores the server total, before RefreshDataObserver
 * or LoadmoreDataObserver update the list and pick the outcome callback. isLoading keeps one
 * request in flight at a time. The default page size is 5. No scheduler switch is applied, and a
 * dataLoaded hook runs after a successful refresh.
 */
package com.galbevio.kbdao.vm.pagebase;

import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.net.http.Http_KBD;
import com.galbevio.kbdao.data.net.http.sapi.PageList;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public abstract class PageDataHelper2<T> implements PageDataEvent {
    /**
     * 默认分页大小为5
     */
    protected int pageSize;

    /**
     * Holds the 1-based page last requested; it is raised before a load-more request and lowered
     * again if that request fails.
     */
    protected int pageNo;

    /**
     * PageList2List writes this from each response. It starts at 0, which makes verLoadAll true
     * while the list is empty.
     */
    protected int pageTotal;

    /**
     * 准备刷新之前页面号
     */
    protected int oldPageNo;

    protected List<T> dataList;
    protected boolean isLoading;

    public PageDataHelper2() {
        initPageSize();
        initPageNo();
        dataList = new ArrayList<>();
    }


    /**
     * Protected so that a subclass can start numbering at another page; refreshData calls it for
     * every refresh.
     */
    protected void initPageNo() {
        pageNo = 1;
    }

    protected void initPageSize() {
        pageSize = 5;
    }

    protected Http_KBD getNetDataAPI() {
        return com.galbevio.kbdao.Module.getIns().getNetDataAPI();
    }

    public List<T> getDataList() {
        return dataList;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    /**
     * This hook is called after a successful refresh has replaced the list and cleared isLoading;
     * a successful load-more does not call it.
     */
    protected void dataLoaded() {
    }


    public void refreshData() {
        if (isLoading) {
            onOperateBack("正在加载中");
            return;
        }
        isLoading = true;
        if (dataList.size() > 0) {
            startRefreshHaveData();
        } else {
            startRefreshNoData();
        }
        // Saved so that a failed refresh returns to the page reached before, letting loadMore
        // continue after the old items.
        oldPageNo = pageNo;
        initPageNo();
        // Without observeOn, the observers and all callbacks run on whatever thread getData's
        // Single emits on.
        getData(pageNo, pageSize)
                .compose(new PageList2List())
                .subscribe(new RefreshDataObserver());
    }


    public void loadMore() {
        if (isLoading) {
            onOperateBack("正在加载");
        } else if (verLoadAll()) {
            onOperateBack("已经加载完成");
        } else {
            isLoading = true;
            if (dataList.size() > 0) {
                startLoadMoreHaveData();
            } else {
                startLoadMoreNoData();
            }
            // Incremented before the request; LoadmoreDataObserver.error decrements it, so a
            // failed page is asked for again next time.
            pageNo++;
            getData(pageNo, pageSize)
                    .compose(new PageList2List())
                    .subscribe(new LoadmoreDataObserver());
        }
    }

    protected boolean verLoadAll() {
        return verLoadAllByTotalCount();
    }

    protected boolean verLoadAllByTotalCount() {
        // A response whose total is smaller than the number of items already held also counts as
        // fully loaded.
        return dataList.size() >= pageTotal;
    }

    public abstract Single<PageList<T>> getData(int pageNo, int pageSize);

    /**
     * 默认不通过该方式判断是否加载全部
     */
    protected boolean verLoadAllByIsHave() {
        return false;
    }

    public class PageList2List implements SingleTransformer<PageList<T>, List<T>> {
        @Override
        public SingleSource<List<T>> apply(Single<PageList<T>> result) {
            return result.map(new Function<PageList<T>, List<T>>() {
                @Override
                public List<T> apply(PageList<T> returnloans) throws Exception {
                    pageTotal = returnloans.getTotal();
                    return returnloans.getList();
                }
            });
        }
    }

    public class RefreshDataObserver extends MyObserver<List<T>> {

        @Override
        public void success(List<T> loans) throws Exception {
            super.success(loans);
            // A refresh replaces the list with page 1 only.
            dataList.clear();
            dataList.addAll(loans);
            isLoading = false;
            dataLoaded();

            if (dataList == null || dataList.size() == 0) {
                onRefreshDataEmpty();
            } else {
                if (verLoadAll()) {
                    onRefreshLoadAll();
                } else {
                    onRefreshHaveNext();
                }
            }
        }

        @Override
        public void error(UnDealException handleableException) throws Exception {
            super.error(handleableException);
            isLoading = false;
            pageNo = oldPageNo;
            oldPageNo = 0;
            if (dataList.size() > 0) {
                onRefreshErrorButHaveData();
            } else {
                onRefreshErrorAndNoData();
            }
        }
    }

    public class LoadmoreDataObserver extends MyObserver<List<T>> {
        @Override
        public void success(List<T> loans) throws Exception {
            super.success(loans);
            isLoading = false;
            dataList.addAll(loans);
            if (dataList == null || dataList.size() == 0) {
                onLoadmoreDataEmpty();
            } else if (verLoadAll()) {
                onLoadmoreLoadAll();
            } else {
                onLoadMoreSuccessHaveNext();
            }
        }

        @Override
        public void error(UnDealException handleableException) throws Exception {
            super.error(handleableException);
            isLoading = false;
            pageNo--;
            if (dataList.size() > 0) {
                onLoadmoreErrorHaveData();
            } else {
                onLoadmoreErrorNoData();
            }
        }
    }

    public static class LoadingException extends Exception{

    }
}
