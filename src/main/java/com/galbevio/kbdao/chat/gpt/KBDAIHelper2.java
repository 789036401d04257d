/*
 * Runs one AI chat exchange at a time over a reusable OkHttp WebSocket and reports progress as
 * DataType events through an RxJava emitter. sendMessage builds the outgoing and reply
 * AIChatMessage objects on subscribe, then either opens a connection, sends at once, or leaves the
 * text queued until the first frame arrives. The socket callbacks share mEmitter, msgCount, isEnd
 * and currentMessage with it. Frame 1 is checked by setOneMsg and triggers the queued send. Later
 * object frames stream content into currentMessage, and a JSON array frame ends the reply. oneEnd
 * completes each exchange but keeps the socket, while onClosed and onFailure also reset the
 * connection state so the next send reconnects.
 */
package com.galbevio.kbdao.chat.gpt;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.chat.gpt.bean.AIChatMessage;
import com.galbevio.kbdao.chat.gpt.bean.AIReply;
import com.galbevio.kbdao.data.net.http.Http_AI;
import com.galbevio.kbdao.data.net.ServerSetting;
import com.galbevio.kbdao.data.net.websocket.AIResult;
import com.kongqw.network.monitor.enums.NetworkState;
import com.kongqw.network.monitor.interfaces.NetworkMonitor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class KBDAIHelper2 extends WebSocketListener implements AIEvent_User {
    private static final String url = "https://www.exam-app.example/chat-websocket/websocket/";

    private WebSocket mWebSocket;

    private final OkHttpClient mOkHttpClient;


    ObservableEmitter<DataType> mEmitter;

    String mSendMsg;
    String mLastTime;

    public KBDAIHelper2(){
        // A value of 0 disables the read and connect timeouts in OkHttp, so a silent server is
        // noticed only through the 10-second ping.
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
     * The new socket replaces mWebSocket, which is the socket onFailure compares its callback
     * against.
     */
    private void connect(String url) {
        if (null != mWebSocket) {
            mWebSocket.cancel();
        }
        // 建立WebSocket连接并进行监听
        Request request = new Request.Builder().url(ServerSetting.url(url)).build();
        // This instance is the listener, so every socket callback works on the same fields that
        // sendMessage prepares.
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
        // Cancels without resetting mWebSocket or msgCount; onFailure and onClosed do that.
        if (mWebSocket != null) {
            mWebSocket.cancel();
        }
    }
    /**
     * Both are rebuilt on each subscription to sendMessage: the user's outgoing bubble and the AI
     * reply being filled.
     */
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

    //-1：未连接 0：已连接 之后为已收到的消息数
    int msgCount = -1;
    /**
     * True means the next content frame starts a reply (SendOK), false means it appends
     * (UPDATE_CONTENT); oneEnd sets it back to true.
     */
    boolean isEnd = true;
    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        XLog.enableThreadInfo().i("open："+response);
        // With the count at 0, sendMessage neither reconnects nor sends; the text waits for frame
        // 1 in onMessage.
        msgCount = 0;

    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        XLog.e("onMessage onFailure2:",t);
        // After setOneMsg or onClosed clears the socket, or after the socket is replaced, a later
        // failure is only logged, not emitted.
        if (mWebSocket != null && webSocket == mWebSocket){
            // SendError is followed by completion, and the -1 count with no socket makes the next
            // sendMessage reconnect.
            mEmitter.onNext(DataType.SendError);
            oneEnd();
            msgCount = -1;
            mWebSocket = null;
        }
    }

    /**
     * A JSON object with code 0 becomes firstMsg, its epoch-millisecond createTime reformatted to
     * minute precision. Anything else emits SendError and drops the socket without completing,
     * which also stops onMessage from sending the queued text.
     */
    private void setOneMsg(String text,JsonElement parse){
        if (parse.isJsonObject()){
            Type type = new TypeToken<AIResult<AIResult.Reply>>(){}.getType();
            AIResult<AIResult.Reply> firstAIResult = new Gson().fromJson(text, type);
            if (firstAIResult.getCode() == 0){
                //消息没啥问题
                firstMsg = firstAIResult.getData();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String str = formatter.format(new Date(Long.parseLong(firstMsg.getCreateTime())));
                firstMsg.setCreateTime(str);
            }else {
                XLog.i("第一条数据异常");
                mEmitter.onNext(DataType.SendError);
                mWebSocket.cancel();
                mWebSocket = null;
            }
        }else {
            XLog.i("第一条数据异常");
            mEmitter.onNext(DataType.SendError);
            mWebSocket.cancel();
            mWebSocket = null;
        }
    }
    /**
     * Kept for the life of the connection; its avatar and name label the quota-exhausted reply.
     */
    AIResult.Reply firstMsg;

    /**
     * Keeps the socket for direct sends next time; clearing mSendMsg stops a stale text being
     * resent after a reconnect.
     */
    private void oneEnd(){
        mEmitter.onComplete();
        mLastTime = null;
        mSendMsg = null;
        isEnd = true;
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        // Frames are counted across all exchanges on one connection, so only the first frame after
        // onOpen reaches setOneMsg.
        msgCount ++;
        XLog.i(msgCount+"、onMessage text：");
        XLog.json(text);
        JsonParser parser = new JsonParser();
        JsonElement parse = parser.parse(text);
        AIReply reply = null;
        if (parse.isJsonObject()){
            reply = new Gson().fromJson(text, AIReply.class);
        }

        if (msgCount == 1){
            setOneMsg(text,parse);
            // Sends the text queued while the connection was opening.
            if (!TextUtils.isEmpty(mSendMsg) && mWebSocket != null){
                XLog.i("建立完连接后发送");
                mWebSocket.send(mSendMsg);
            }
            return;
        }

        if (parse.isJsonArray()){
            //意味着可以直接走完成了
            currentMessage.setOver(true);
            currentMessage.setContentType(1);
            mEmitter.onNext(DataType.SendOver);
            oneEnd();
            return;
        }

        // The quota case swaps in a fixed upgrade notice, keeps the server text in contentList and
        // ends with NoTimes.
        if (reply != null && reply.msg.contains("AI实时答疑次数已经用完")){
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String nowTime = formatter.format(new Date(System.currentTimeMillis()));

            currentMessage.setAvatar(ServerSetting.url("https://www.exam-app.example/shop"+firstMsg.avatar));
            currentMessage.setUserName(firstMsg.getName());
            currentMessage.setOver(true);
            currentMessage.setContent("同学，您的AI实时答疑次数已用完，开通超级或终身VIP后，可享无限次提问");
            currentMessage.getContentList().add(reply.msg);
            mEmitter.onNext(DataType.NoTimes);
            oneEnd();
            return;
        }

        // Example: chunks "Hi" then "yo" give content "Hi", list [H, i] and SendOK, then "Hiyo",
        // list [H, i, y, o] and UPDATE_CONTENT.
        if (reply != null && TextUtils.isEmpty(reply.msg) && !TextUtils.isEmpty(reply.content)){
            //意味着到迭代的消息了
            if (isEnd){
                //是第一条消息
                isEnd = false;
                currentMessage.setContent(reply.content);
                currentMessage.getContentList().addAll(stringToList(reply.content));
                mEmitter.onNext(DataType.SendOK);
            }else {
                //添加内容
                currentMessage.setContent(currentMessage.getContent() + reply.content);
                currentMessage.getContentList().addAll(stringToList(reply.content));
                mEmitter.onNext(DataType.UPDATE_CONTENT);
            }
            return;
        }

        // Other frames, including a msg without the quota phrase, are only logged and leave the
        // exchange open.
        XLog.i("未预见的消息类型");

    }

    /**
     * "ab" becomes ["a", "b"]; a character outside the Basic Multilingual Plane becomes two
     * surrogate entries.
     */
    private List<CharSequence> stringToList(String d){
        List<CharSequence> aa = new ArrayList<>();
        for(int i=0;i<d.length();i++){
            System.out.println(""+d.charAt(i));
            aa.add(""+d.charAt(i));
        }
        return aa;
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

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        XLog.i("onMessage onClosed：");
        // Completes the emitter and resets the count and socket, so the next sendMessage
        // reconnects.
        oneEnd();
        msgCount = -1;
        mWebSocket = null;
    }

    /**
     * Each subscription replaces mEmitter, so socket events reach only the latest subscriber;
     * subscribe runs on the io scheduler and delivery happens on the main thread.
     */
    public Observable<DataType> sendMessage(String text, String lastTime) {
        return Observable.create(new ObservableOnSubscribe<DataType>() {

            @Override
            public void subscribe(ObservableEmitter<DataType> emitter) throws Exception {
                XLog.i("进来了..");
                mEmitter = emitter;
                mSendMsg = text;
                mLastTime = lastTime;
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
                currentMessage.setLastCreateTime(nowTime);
                currentMessage.setFrom(1);
                currentMessage.setOver(false);
                currentMessage.setContentList(new ArrayList<>());
                currentMessage.setContent("");


                // No socket or a count of -1 opens a connection. A count above 0 sends now. A
                // count of 0 means the socket is open with frame 1 pending, so onMessage sends the
                // text later.
                if (mWebSocket == null || msgCount < 0){
                    XLog.i("开始建立连接");
                    //服务未连接
                    if (null != mWebSocket) {
                        mWebSocket.cancel();
                    }
                    mWebSocket = null;
                    msgCount = -1;
                    connect(url+ UserManager.sharedInstance().getCurrentLoginUser().memberId);
                }else if (msgCount > 0) {
                    XLog.i("直接发送消息");
                    //服务已连接，直接发消息
                    mWebSocket.send(mSendMsg);
                }
                // Sending is emitted on every path, including the one that only queues the text.
                mEmitter.onNext(DataType.Sending);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void retryConnectGPT() {

    }


}
