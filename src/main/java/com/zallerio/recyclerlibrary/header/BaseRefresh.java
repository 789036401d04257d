package com.zallerio.recyclerlibrary.header;

import androidx.annotation.IntDef;

/**
 * Refresh state values shared by headers and footers; setState only accepts the constants listed
 * in State below.
 */
public interface BaseRefresh {

    int STATE_NORMAL = 0;//Pull to refresh

    int STATE_RELEASE_TO_REFRESH = 1;//Release to refresh

    int STATE_REFRESHING = 2;//being refreshed

    int STATE_ERROR = 3;//error

    int STATE_COMPLETE = 4;//Refresh complete

    int STATE_FINISH = 5;//page above the bottom

    int STATE_DONE = 6;//Bottom page is complete

    @IntDef({STATE_NORMAL, STATE_RELEASE_TO_REFRESH, STATE_REFRESHING, STATE_ERROR, STATE_COMPLETE, STATE_FINISH, STATE_DONE})
    @interface State {

    }

    void setState(@State int state);

    /***
     * Refresh complete
     */
    void refreshComplete();


    /***
     *Is refreshing
     */
    boolean isRefreshing();

    /***
     * Determine whether it is the incoming state
     */
    boolean isCurrentState(int state);

}
