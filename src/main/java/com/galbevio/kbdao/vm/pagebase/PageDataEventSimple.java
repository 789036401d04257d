/*
 * Supplies an empty body for each PageDataEvent callback, so a subclass or anonymous instance can
 * override only the events it cares about.
 */
package com.galbevio.kbdao.vm.pagebase;

/**
 * Every method here does nothing, so any event that is not overridden is ignored, including the
 * refusal text passed to onOperateBack.
 */
public class PageDataEventSimple implements PageDataEvent {
    @Override
    public void dataBack() {
    }

    @Override
    public void startRefreshNoData() {
    }

    @Override
    public void startRefreshHaveData() {
    }


    @Override
    public void onRefreshLoadAll() {
    }

    @Override
    public void onRefreshHaveNext() {
    }

    @Override
    public void onRefreshDataEmpty() {
    }

    @Override
    public void onRefreshErrorButHaveData() {
    }

    @Override
    public void onRefreshErrorAndNoData() {
    }


    @Override
    public void startLoadMoreNoData() {
    }

    @Override
    public void startLoadMoreHaveData() {
    }


    @Override
    public void onLoadmoreLoadAll() {
    }

    @Override
    public void onLoadMoreSuccessHaveNext() {
    }

    @Override
    public void onLoadmoreDataEmpty() {
    }


    @Override
    public void onLoadmoreErrorNoData() {
    }


    @Override
    public void onLoadmoreErrorHaveData() {
    }


    @Override
    public void onOperateBack(String msg) {
    }
}
