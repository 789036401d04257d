/*
 * Contract between a chat screen and an AI chat backend: the screen calls the commands and
 * subscribes to openAI(), which reports session progress as DataType events.
 */
package com.galbevio.kbdao.chat.gpt;

import io.reactivex.Observable;

public interface AIEvent_User {
    void closeAI();
    void userSendMsg(String msg);
    void loadMoreHistory();
    void retryConnectGPT();
    Observable<DataType> openAI();

    public enum DataType {
        Init,
        InitSuccess,

        NetState,
        ServiceConnectState,
        HistoryMsg,
        ImmediatelyMsg,
        SendError,
        Sending,
        SendOK,
        UPDATE_CONTENT,
        SendOver,
        NoTimes,
        GetUserInfo
    }
}
