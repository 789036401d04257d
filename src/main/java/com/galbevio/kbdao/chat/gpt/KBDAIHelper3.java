/*
 * Opens a fresh OkHttp WebSocket per exchange, reads the greeting frame for the user's avatar and
 * name, then sends mSendMsg and collects one streamed AI reply. getUserInfo registers the RxJava
 * emitter and connects. Frame 1 goes to setOneMsg, which emits GetUserInfo or SendError and
 * completes. Frame 2 builds sendMessage and currentMessage and emits either NoTimes or SendOK.
 * Frames from 3 on append content, and a JSON array frame runs oneEnd, which emits SendOver and
 * closes the socket, so every exchange needs a new getUserInfo subscription.
 */
package com.galbevio.kbdao.chat.gpt;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.chat.gpt.bean.AIChatMessage;
import com.galbevio.kbdao.data.net.http.Http_AI;
import com.galbevio.kbdao.data.net.ServerSetting;
import com.galbevio.kbdao.data.net.websocket.AIResult;
import com.kongqw.network.monitor.enums.NetworkState;
import com.kongqw.network.monitor.interfaces.NetworkMonitor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class KBDAIHelper3 extends WebSocketListener implements AIEvent_User {
    private static final String url = "https://www.exam-app.example/chat-websocket/websocket/";

    private WebSocket mWebSocket;

    private final OkHttpClient mOkHttpClient;

    public KBDAIHelper3(){
        // A value of 0 disables the read and connect timeouts; only the 10-second ping detects a
        // dead connection.
        mOkHttpClient = new OkHttpClient.Builder()
                // 设置读取超时时间
                .readTimeout(0, TimeUnit.MILLISECONDS)
                // 设置连接超时时间
                .connectTimeout(0, TimeUnit.MILLISECONDS)
                // 设置心跳间隔
                .pingInterval(10, TimeUnit.SECONDS).retryOnConnectionFailure(false)
                .build();
    }
    /**
     * The previous socket is cancelled before mWebSocket is replaced.
     */
    private void connect(String url) {
        if (null != mWebSocket) {
            mWebSocket.cancel();
        }
        // 建立WebSocket连接并进行监听
        Request request = new Request.Builder().url(ServerSetting.url(url)).build();
        mWebSocket = mOkHttpClient.newWebSocket(request, this);
    }

    /**
     * 获取AI接口
     *
     * @return AI接口
     */
    private Http_AI getAIMethod() {
        return com.galbevio.kbdao.Module.getIns().getDataAPI().getAIMethod();
    }

    /**
     * 接收网络状态监听
     *
     * @param netWorkState 当前网络状态
     */
    @NetworkMonitor
    public void onNetWorkStateChange(NetworkState netWorkState) {
        // Only logs; no branch touches the socket.
        switch (netWorkState) {
            case NONE:
                // 没有网络
                XLog.i("no net");
                break;
            case WIFI:
                XLog.i("wifi");
                // 切换到wifi
                break;
            case CELLULAR:
                XLog.i("蜂窝网络");
                // 切换成数据流量
                break;
        }
    }

    /**
     * 关闭与AI的连接
     */
    @Override
    public void closeAI() {
        if (mWebSocket != null) {
            mWebSocket.cancel();
        }
        // Clearing the reference means a later connect has no old socket to cancel.
        mWebSocket = null;
    }
    AIChatMessage sendMessage;
    AIChatMessage currentMessage;

    public AIChatMessage getCurrentMessage(){
        return currentMessage;
    }

    @Override
    public void loadMoreHistory() {
    }

    @Override
    public void userSendMsg(String text) {

    }

    //已收到的消息数：1 用户信息 2 首条回复 之后为回复内容
    int msgCount = 0;
    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        XLog.enableThreadInfo().i("open："+response);
        // The count is not reset on close, so this is what restarts numbering for each new
        // connection.
        msgCount = 0;
    }

    ObservableEmitter<DataType> mEmitter;

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        XLog.enableThreadInfo().i("onMessage onFailure3:"+t.getMessage());
        // Emits SendError for a failure on any socket, without completing the emitter or clearing
        // mWebSocket.
        mEmitter.onNext(DataType.SendError);
    }

    AIResult.Reply firstMsg;
    /**
     * Closes the socket as a side effect.
     */
    public AIResult.Reply getFirstMsg(){
        closeAI();
        return firstMsg;
    }

    /**
     * Code 0 stores firstMsg with minute-precision createTime, then emits GetUserInfo and
     * completes. A non-object frame or a nonzero code emits SendError, completes, and cancels and
     * clears the socket.
     */
    private void setOneMsg(String text,JsonElement parse){
        if (parse.isJsonObject()){
            Type type = new TypeToken<AIResult<AIResult.Reply>>(){}.getType();
            AIResult<AIResult.Reply> firstAIResult = new Gson().fromJson(text, type);
            if (firstAIResult.getCode() == 0){
                //消息没啥问题
                firstMsg = firstAIResult.getData();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String str = formatter.format(new Date(Long.valueOf(firstMsg.getCreateTime())));
                firstMsg.setCreateTime(str);
                mEmitter.onNext(DataType.GetUserInfo);
                mEmitter.onComplete();
            }else {
                XLog.i("第一条数据异常");
                mEmitter.onNext(DataType.SendError);
                mEmitter.onComplete();
                mWebSocket.cancel();
                mWebSocket = null;
            }
        }else {
            XLog.i("第一条数据异常");
            mEmitter.onNext(DataType.SendError);
            mEmitter.onComplete();
            mWebSocket.cancel();
            mWebSocket = null;
        }
    }
    String mSendMsg;
    String mLastTime;

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        XLog.i("onMessage text：");
        XLog.i(text);
        XLog.json(text);
        msgCount ++;
        JsonParser parser = new JsonParser();
        JsonElement parse = parser.parse(text);
        if (msgCount == 1){
            setOneMsg(text,parse);
            // Uses the callback's own socket, so the send is attempted even after setOneMsg
            // cleared mWebSocket.
            webSocket.send(mSendMsg);
            XLog.i("发送了："+mSendMsg);
            return;
        }
        if (msgCount == 2){
            // Matches the quota phrase anywhere in the raw frame text, not in a parsed field.
            if (text.contains("AI实时答疑次数已经用完")){
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String nowTime = formatter.format(new Date(System.currentTimeMillis()));

                sendMessage = new AIChatMessage();
                sendMessage.setFrom(0);
                sendMessage.setContentType(0);
                sendMessage.setOver(true);
                sendMessage.setLastCreateTime(mLastTime);
                sendMessage.setContent(mSendMsg);
                sendMessage.setCreateTime(nowTime);


                currentMessage = new AIChatMessage();
                currentMessage.setContentType(1);
                currentMessage.setCreateTime(nowTime);
                currentMessage.setLastCreateTime(mLastTime);
                // Reads firstMsg, so this branch needs frame 1 to have had code 0.
                currentMessage.setAvatar(ServerSetting.url("https://www.exam-app.example/shop"+firstMsg.avatar));
                currentMessage.setUserName(firstMsg.getName());
                currentMessage.setFrom(1);
                currentMessage.setOver(true);
                // The bubble shows the server's msg text and is marked over at once.
                AIResult result = new Gson().fromJson(text, AIResult.class);
                currentMessage.setContent(result.msg);
                mEmitter.onNext(DataType.NoTimes);
                mEmitter.onComplete();

            }else {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String nowTime = formatter.format(new Date(System.currentTimeMillis()));

                sendMessage = new AIChatMessage();
                sendMessage.setFrom(0);
                sendMessage.setContentType(0);
                sendMessage.setOver(true);
                sendMessage.setLastCreateTime(mLastTime);
                sendMessage.setContent(mSendMsg);
                sendMessage.setCreateTime(nowTime);


                currentMessage = new AIChatMessage();
                // Left open and without content; frames from 3 on fill it.
                currentMessage.setOver(false);
                currentMessage.setContentType(1);
                currentMessage.setCreateTime(nowTime);
                currentMessage.setLastCreateTime(mLastTime);
                currentMessage.setFrom(1);
                mEmitter.onNext(DataType.SendOK);
            }
        }else {
            // An array frame ends the reply even when no content chunk arrived.
            if (parse.isJsonArray()){
                //意味着可以直接走完成了
                oneEnd();
                return;
            }
            AIResult.Reply reply = new Gson().fromJson(text, AIResult.Reply.class);
            // The first chunk starts from an empty string. Example: "A" at frame 3 and "B" at
            // frame 4 give "A" then "AB", with no event per chunk.
            if (msgCount == 3){
                //清空之前的内容
                currentMessage.setContent("");
            }
            currentMessage.setContent(currentMessage.getContent() + reply.getContent());
        }
    }

    /**
     * 返回已发送的消息
     * @return 未发送返回null
     */
    public AIChatMessage getSendMessage(){
        return sendMessage;
    }

    @Override
    public Observable<DataType> openAI() {
        return null;
    }

    /**
     * closeAI ends the connection, so the next exchange starts over from frame 1.
     */
    private void oneEnd(){
        currentMessage.setOver(true);
        currentMessage.setContentType(1);
        mEmitter.onNext(DataType.SendOver);
        mEmitter.onComplete();
        closeAI();
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        // Only logs; msgCount and mWebSocket keep their values.
        XLog.i("onMessage onClosed：");
    }

    @Override
    public void retryConnectGPT() {

    }

    /**
     * The connection starts on subscribe, after the emitter is registered, so the first frame
     * always finds it (ExamAIChatListView subscribes only after building its whole chain).
     */
    public Observable<DataType> getUserInfo() {
        // Without subscribeOn, connect runs on the subscribing thread; only event delivery moves
        // to the main thread.
        return Observable.create(new ObservableOnSubscribe<DataType>() {
            @Override
            public void subscribe(ObservableEmitter<DataType> emitter) throws Exception {
                mEmitter = emitter;
                // The socket path ends with the logged-in user's memberId.
                connect(url+ UserManager.sharedInstance().getCurrentLoginUser().memberId);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }


}
