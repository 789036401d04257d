/*
 * Callback contract for a paged list. The helpers that implement it call a start method when a
 * refresh or load-more request begins, choosing the HaveData or NoData variant by whether the list
 * already holds items, and then an outcome method when the request ends; onOperateBack reports a
 * request that was refused.
 */
package com.galbevio.kbdao.vm.pagebase;

public interface PageDataEvent {

    /**
     * 数据加载成功后回调这里
     */
    void dataBack();

    // 下拉刷新

    void startRefreshNoData();

    void startRefreshHaveData();

    /**
     * 下拉刷新：
     * 加载完成，如果没加载全部执行此回调
     */
    void onRefreshHaveNext();

    /**
     * 下拉刷新：
     * 加载完成，如果已经加载全部执行此回调
     */
    void onRefreshLoadAll();

    /**
     * 下拉刷新加载没有数据
     */
    void onRefreshDataEmpty();

    /**
     * 下拉刷新出错,但还有旧的数据可用
     */
    void onRefreshErrorButHaveData();

    /**
     * 下拉刷新出错,无旧数据
     */
    void onRefreshErrorAndNoData();

    // 上拉加载 load more
    void startLoadMoreNoData();

    void startLoadMoreHaveData();

    void onLoadmoreLoadAll();

    void onLoadMoreSuccessHaveNext();

    /**
     * 上拉加载完成，列表仍没有数据
     */
    void onLoadmoreDataEmpty();

    /**
     * 加载出错，且之前没有数据(第一次)
     */
    void onLoadmoreErrorNoData();

    /**
     * 加载出错，已经有数据
     */
    void onLoadmoreErrorHaveData();

    /**
     * 分页操作出现其他情况提示：如：加载完成，或正在加载中等
     */
    void onOperateBack(String msg);

}
