/*
 * Shows the main screen's dialogs one at a time in a fixed priority, where a lower order number
 * shows first: APK update 0, welcome 1, operate 2, then the two mask layers 8 and 9. A caller
 * reports that a dialog is ready through an allowShow method, which stores its callback in
 * queueItems and runs executeQueue. When the dialog is dismissed, the matching closed method
 * removes its item and runs the queue again, so the next waiting dialog appears.
 * currentShowingItem is the shared state that stops a dialog that is showing from being replaced.
 */
package com.galbevio.kbdao.main;

import com.elvishew.xlog.XLog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MainDialogManager {
    /**
     * Queue entry, keyed by order; allowShowDialog sets allowShow to true when it adds or updates
     * an entry.
     */
    public static class QueueItem {
        public int order;
        public ExecuteQueueCallback executeQueueCallback;
        public boolean allowShow;
    }

    private final List<QueueItem> queueItems = new ArrayList<>();

    // 当前正在显示的dialog
    private QueueItem currentShowingItem;

    public interface ExecuteQueueCallback {
        void executeShowDialog();//执行展示
    }


    public void allowShowMeng2(ExecuteQueueCallback executeQueueCallback) {
        XLog.tag(getClass().getSimpleName()).i("蒙层2条件满足");
        allowShowDialog(9, executeQueueCallback);
    }

    public void closedMeng2() {
        closedDialog(9);
    }

    public void allowShowMeng1(ExecuteQueueCallback executeQueueCallback) {
        XLog.tag(getClass().getSimpleName()).i("蒙层1条件满足");
        allowShowDialog(8, executeQueueCallback);
    }

    public void closedMeng1() {
        closedDialog(8);
    }

    // 允许展示运营弹窗，
    public void allowShowOperateDialog(ExecuteQueueCallback executeQueueCallback) {
        XLog.tag(getClass().getSimpleName()).i("运营弹窗条件满足");
        allowShowDialog(2, executeQueueCallback);
    }

    // 隐藏运营弹窗
    public void closedOperateDialog() {
        closedDialog(2);
    }

    // 允许展示欢迎新用户
    public void allowShowWelcomeDialog(ExecuteQueueCallback executeQueueCallback) {
        XLog.tag(getClass().getSimpleName()).i("欢迎新用户弹窗条件满足");
        allowShowDialog(1, executeQueueCallback);
    }

    // 隐藏欢迎新用户
    public void closedWelcomeDialog() {
        closedDialog(1);
    }

    public void allowShowUpdateAPKDialog(ExecuteQueueCallback executeQueueCallback) {
        XLog.tag(getClass().getSimpleName()).i("升级APK弹窗条件满足");
        allowShowDialog(0, executeQueueCallback);
    }

    // 隐藏升级APK
    public void closedUpdateAPKDialog() {
        closedDialog(0);
    }

    /**
     * Reusing the entry with the same order means a dialog is never queued twice. A repeat call
     * only replaces the callback, and if that dialog is already showing, executeQueue does not
     * call it again.
     */
    private void allowShowDialog(int order, ExecuteQueueCallback executeQueueCallback) {
        QueueItem item = returnItem(order);
        if (item == null) {
            item = new QueueItem();
            queueItems.add(item);
        }
        item.order = order;
        item.executeQueueCallback = executeQueueCallback;
        item.allowShow = true;

        executeQueue();
    }

    /**
     * Clearing currentShowingItem before executeQueue is what lets the next dialog show. Example:
     * 2 is showing and 8 is waiting; closedOperateDialog removes 2, clears current, and 8's
     * callback runs. Closing an entry that is not showing leaves current set, so nothing new
     * appears.
     */
    private void closedDialog(int order) {
        QueueItem item = returnItem(order);
        if (item == null) {
            XLog.tag(getClass().getSimpleName()).e("不应该出现的异常情况");
        }
        queueItems.remove(item);
        if (item == currentShowingItem) {
            currentShowingItem = null;
        }
        executeQueue();
    }


    /**
     * Sorts ascending by order; subtraction cannot overflow for orders 0 to 9. Only the first
     * allowed entry is considered, and a showing dialog is never pre-empted. Example: 8 is showing
     * when 0 arrives; 0 sorts first, but current is 8, so the call is only logged, and 0 shows
     * after closedMeng1.
     */
    private void executeQueue() {
        queueItems.sort(new Comparator<QueueItem>() {
            @Override
            public int compare(QueueItem o1, QueueItem o2) {
                return o1.order - o2.order;
            }
        });
        for (int i = 0; i < queueItems.size(); i++) {
            if (queueItems.get(i).allowShow) {
                XLog.tag(getClass().getSimpleName()).i("当前允许展示的第一条：" + queueItems.get(i).order);
                if (queueItems.get(i) == currentShowingItem) {//已经展示了，不执行

                } else if (currentShowingItem == null) {//可以展示
                    currentShowingItem = queueItems.get(i);
                    XLog.tag(getClass().getSimpleName()).i("调用展示：" + currentShowingItem.order);
                    currentShowingItem.executeQueueCallback.executeShowDialog();
                } else {
                    XLog.tag(getClass().getSimpleName()).e("当前存在展示中的dialog。首页dialog队列顺序，currentItem:" + currentShowingItem.order + "----队列首位：" + queueItems.get(i).order);
                }
                break;
            }
        }
    }

    /**
     * 按顺序号查找队列中的项，找不到返回null
     */
    private QueueItem returnItem(int order) {
        for (int i = 0; i < queueItems.size(); i++) {
            if (queueItems.get(i).order == order) {
                return queueItems.get(i);
            }
        }
        return null;
    }

}
