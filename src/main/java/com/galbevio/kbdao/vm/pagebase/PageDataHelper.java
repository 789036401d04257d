/*
 * Pages through a server list for an Android screen: a subclass supplies getData for one page, and
 * the class merges the results into dataList and reports each step through its own PageDataEvent
 * methods. refreshData reloads from page 1 and replaces the list, while loadMore fetches the next
 * page and appends it. Each response passes through PageList2List, which records the server total,
 * and is then delivered on the main thread to RefreshDataObserver or LoadmoreDataObserver.
 * isLoading allows one request at a time.
 */
package com.galbevio.kbdao.vm.pagebase;

import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.net.http.Http_KBD;
import com.galbevio.kbdao.data.net.http.sapi.PageList;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public abstract class PageDataHelper<T> implements PageDataEvent {
    /**
     * 默认分页大小为300
     */
    protected int pageSize;

    /**
     * Holds the 1-based page last requested; loadMore raises it before fetching and lowers it
     * again on failure.
     */
    protected int pageNo;

    /**
     * Holds the total item count from the last response. It is 0 until the first response, so an
     * empty list counts as fully loaded until then.
     */
    protected int pageTotal;

    protected int initSize;

    /**
     * 准备刷新之前页面号
     */
    protected int oldPageNo;

    protected List<T> dataList;
    /**
     * Stays true from the start of a request until its observer's success or error; while it is
     * set, both entry points refuse with onOperateBack.
     */
    protected boolean isLoading;

    public PageDataHelper() {
        initPageSize();
        initPageNo();
        dataList = new ArrayList<>();
    }


    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    protected void initPageNo() {
        pageNo = 1;
    }

    public void initPageSize() {
        pageSize = 300;
    }

    protected Http_KBD getNetDataAPI() {
        return com.galbevio.kbdao.Module.getIns().getNetDataAPI();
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
        // Remembers the current page so that a failed refresh can return to it, because the
        // request itself always starts at page 1.
        oldPageNo = pageNo;
        initPageNo();
        getData(pageNo, pageSize)
                .compose(new PageList2List())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshDataObserver());
    }


    public void loadMore() {
        if (isLoading) {
            onOperateBack("正在加载");
            return;
        }
        // Before the first response pageTotal is 0, so with an empty list this returns true and no
        // request is sent.
        if (verLoadAll()) {
            onOperateBack("");
            return;
        }
        isLoading = true;
        if (dataList.size() > 0) {
            startLoadMoreHaveData();
        } else {
            startLoadMoreNoData();
        }
        // Advances before the request so that getData receives the next page;
        // LoadmoreDataObserver.error undoes this.
        pageNo++;
        getData(pageNo, pageSize)
                .compose(new PageList2List())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadmoreDataObserver());
    }

    public boolean verLoadAll() {
        return verLoadAllByTotalCount();
    }

    protected boolean verLoadAllByTotalCount() {
        // Example with pageSize 300 and a total of 650: pages 1, 2 and 3 bring the list to 300,
        // 600 and 650 items, and only the last meets 650 >= 650.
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
                    // The total is stored here, before either observer runs, so their verLoadAll
                    // checks see the value from this same response.
                    setPageTotal(returnloans.getTotal());
                    return returnloans.getList();
                }
            });
        }
    }

    public class RefreshDataObserver extends MyObserver<List<T>> {

        @Override
        public void success(List<T> loans) throws Exception {
            super.success(loans);
            // A successful refresh discards everything loaded so far and keeps only page 1.
            dataList.clear();
            dataList.addAll(loans);
            isLoading = false;
            dataBack();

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
            // The refresh had already reset pageNo to 1; restoring the saved number lets loadMore
            // continue after the old data that is still shown.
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
            dataBack();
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

}
