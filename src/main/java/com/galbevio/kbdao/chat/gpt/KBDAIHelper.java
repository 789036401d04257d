/*
 * Runs an AI chat session over an OkHttp WebSocket and reports its progress to the UI as DataType
 * events. openAI() wraps start(), which stores an internal emitter and reports the current network
 * state. Each event pushed into that emitter passes through two stages: fetch sensitive words once
 * the network is up, then connect while disconnected or load history once after connecting. Socket
 * callbacks advance connectGPTService, exChangeState and msgCount, fill aiChatMessages and push
 * new events into the same chain. openAI() must be subscribed before any callback fires, since
 * callbacks use both emitters.
 */
package com.galbevio.kbdao.chat.gpt;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.chat.gpt.bean.AIChatMessage;
import com.galbevio.kbdao.data.net.http.Http_AI;
import com.galbevio.kbdao.data.net.ServerSetting;
import com.galbevio.kbdao.data.net.websocket.AIResult;
import com.galbevio.kbdao.vm.pagebase.PageDataHelper3;
import com.kongqw.network.monitor.NetworkMonitorManager;
import com.kongqw.network.monitor.enums.NetworkState;
import com.kongqw.network.monitor.interfaces.NetworkMonitor;
import com.kongqw.network.monitor.util.NetworkStateUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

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

/**
 * The same instance serves as the socket listener in connect() and as the network observer
 * registered in start(), so both kinds of callback share the fields below.
 */
public class KBDAIHelper extends WebSocketListener implements AIEvent_User {
    private static final String url = "https://chat-service.example/app-websocket/websocket/";
    private WebSocket mWebSocket;

    /**
     * 连接状态 -1：未连接或连接出错 0：连接中 1：已经连接 -2：数据交换中连接被关闭
     */
    private int connectGPTService = -1;
    /**
     * 数据交换状态
     * 状态分别 -1：出错 0:无状态  1:请求中 2：返回中
     */
    private int exChangeState = 0;

    /**
     * Set only through setNetWorkState: 0 for no network, 1 for cellular, 2 for Wi-Fi.
     */
    private int netWorkState;

    /**
     * Shared list written by the history stage and the socket callbacks. New live entries go to
     * index 0, while history entries are appended at the end.
     */
    private List<AIChatMessage> aiChatMessages = new ArrayList<>();

    /**
     * 历史记录的获取
     */
    PageDataHelper3.HistoryChatAIHand historyChatAIHand;

    /**
     * 是否需要查询历史记录
     * false:已经尝试加载过
     */
    boolean refreshHistory = true;

    /**
     * 是否是第一次进入
     * true：是第一次
     */
    boolean isFirst = true;

    /**
     * 第一条数据（AI的信息），第二条数据补充role
     * 第三条数据开始，AI的回复
     */
    AIResult.Reply firstMsg;

    /**
     * 首次进入时构造的AI开场消息
     */
    AIChatMessage initMessage;

    /**
     * AI当前回复内容
     */
    AIChatMessage currentMessage;

    /**
     * Emitter of the observable returned by openAI(). It receives some events directly and the
     * rest as the output of start()'s chain.
     */
    ObservableEmitter<DataType> uiObservable;

    /**
     * In OkHttp a zero read or connect timeout means no timeout, so only the 10-second ping can
     * detect a dead connection. With retryOnConnectionFailure off, failures reach onFailure
     * instead of being retried.
     */
    private final OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .connectTimeout(0, TimeUnit.MILLISECONDS)
            .pingInterval(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
            .build();

    /**
     * The old socket is cancelled before a new one is built, so at most one socket created here
     * stays open.
     */
    private void connect(String url) {
        if (mWebSocket != null) {
            mWebSocket.cancel();
        }
        Request request = new Request.Builder()
                .url(ServerSetting.url(url))
                .build();
        mWebSocket = mOkHttpClient.newWebSocket(request, this);
    }


    @Override
    public void userSendMsg(String msg) {
        sendMessage(msg);
    }

    @Override
    public void loadMoreHistory() {

    }

    @Override
    public void retryConnectGPT() {

    }

    /**
     * Returns the live list, not a copy; socket callbacks keep changing it after this returns.
     */
    public List<AIChatMessage> getAiChatMessages() {
        return aiChatMessages;
    }

    @Override
    public Observable<DataType> openAI() {
        return Observable.create(new ObservableOnSubscribe<DataType>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<DataType> emitter) throws Exception {
                // Each subscription replaces the stored emitter, so only the latest subscriber
                // gets the directly emitted events.
                uiObservable = emitter;
                // The chain's output is forwarded unchanged, including its completion when
                // closeAI() completes the internal emitter.
                start().subscribe(new Observer<DataType>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull DataType s) {
                        uiObservable.onNext(s);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        uiObservable.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        uiObservable.onComplete();
                    }
                });
            }
        });
    }


    List<String> sensitiveWords;
    /**
     * Input of start()'s chain. Network and socket callbacks push events here, and each one is
     * re-run through the connect and history stages.
     */
    ObservableEmitter<DataType> dataObservable;

    private Observable<DataType> start() {
        return Observable
                .create(new ObservableOnSubscribe<DataType>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<DataType> emitter) throws Exception {
                        dataObservable = emitter;
                        // This emitter must be stored before the initial state is reported,
                        // because onNetWorkStateChange immediately calls onNext on both emitters.
                        NetworkMonitorManager.getInstance().register(KBDAIHelper.this);
                        NetworkState networkState = NetworkStateUtils.INSTANCE.getNetworkState(Module.getIns().getApp());
                        onNetWorkStateChange(networkState);
                    }
                })
                /*
                网络可用且尚未获取敏感词时，先获取敏感词
                 */
                .flatMap(new Function<DataType, ObservableSource<? extends DataType>>() {
                    @Override
                    public ObservableSource<? extends DataType> apply(@NonNull DataType dataType) throws Exception {
                        if (dataType == DataType.NetState) {
                            // Once the list has been fetched it is non-null, so later network
                            // changes skip this request. Both cellular (1) and Wi-Fi (2) pass the
                            // > 0 check.
                            if (netWorkState > 0 && sensitiveWords == null) {
                                return getAIMethod()
                                        .getSensitiveWords()
                                        .flatMapObservable(new Function<List<String>, ObservableSource<? extends DataType>>() {
                                            @Override
                                            public ObservableSource<? extends DataType> apply(@NonNull List<String> strings) throws Exception {
                                                sensitiveWords = strings;
                                                // Init is sent to the UI directly here and is also
                                                // returned into the next stage, which may turn it
                                                // into a connect attempt.
                                                uiObservable.onNext(DataType.Init);
                                                return Observable.just(DataType.Init);
                                            }
                                        });
                            }
                        }
                        return Observable.just(dataType);
                    }
                })
                /*
                第一阶段，连接GPT服务
                如果取不到历史记录，连接依然成功，而检查历史记录的操作只允许执行一次，即便失败了
                 */
                .flatMap(new Function<DataType, ObservableSource<? extends DataType>>() {
                    @Override
                    public ObservableSource<? extends DataType> apply(@NonNull DataType t) throws Exception {
                        // Any negative state (-1 or -2) counts as disconnected, so whatever event
                        // arrives next starts a new connection.
                        if (connectGPTService < 0) {
                            connect(url + UserManager.sharedInstance().getCurrentLoginUser().memberId);
                            // The state becomes 0 right after the request, so events that arrive
                            // before onOpen or the first message do not open a second socket.
                            connectGPTService = 0;
                            uiObservable.onNext(DataType.ServiceConnectState);
                            return Observable.just(DataType.ServiceConnectState);
                        } else if (connectGPTService == 1 && refreshHistory) {
                            // This branch runs once onMessage has set the state to 1, which
                            // happens only after firstMsg has been parsed. That is why firstMsg
                            // can be read below.
                            uiObservable.onNext(DataType.ServiceConnectState);
                            historyChatAIHand = new PageDataHelper3.HistoryChatAIHand(
                                    UserManager.sharedInstance().getCurrentLoginUser().memberId
                            );
                            return historyChatAIHand
                                    .refreshData()
                                    //请求失败依然要做处理
                                    .onErrorReturn(new Function<Throwable, List<AIResult.HistoryChat>>() {
                                        @Override
                                        public List<AIResult.HistoryChat> apply(@NonNull Throwable throwable) throws Exception {
                                            // The flag is also cleared on failure, so history is
                                            // tried at most once per helper, whether or not the
                                            // request succeeds.
                                            refreshHistory = false;
                                            return new ArrayList<>();
                                        }
                                    })
                                    .flatMapObservable(new Function<List<AIResult.HistoryChat>, ObservableSource<? extends DataType>>() {
                                        @Override
                                        public ObservableSource<? extends DataType> apply(@NonNull List<AIResult.HistoryChat> chats) throws Exception {
                                            refreshHistory = false;
                                            // Each history record yields two entries, the AI
                                            // answer (from 1) and then the user's question (from
                                            // 0). Both get the record's createTime, and they are
                                            // appended after any entries already in the list.
                                            for (int n = 0; n < chats.size(); n++) {
                                                AIChatMessage aiChatMessage = new AIChatMessage();
                                                aiChatMessage.setFrom(1);
                                                aiChatMessage.setAvatar(firstMsg.getAvatar());
                                                aiChatMessage.setId(firstMsg.getId());
                                                aiChatMessage.setUserName(firstMsg.getName());
                                                aiChatMessage.setCreateTime(chats.get(n).getCreateTime());
                                                aiChatMessage.setContent(chats.get(n).getAnswer());
                                                aiChatMessages.add(aiChatMessage);

                                                AIChatMessage chatMessage = new AIChatMessage();
                                                chatMessage.setFrom(0);
                                                chatMessage.setId(chats.get(n).getUid());
                                                chatMessage.setAvatar("");
                                                chatMessage.setContent(chats.get(n).getIssue());
                                                chatMessage.setCreateTime(chats.get(n).getCreateTime());
                                                chatMessage.setUserName("");
                                                aiChatMessages.add(chatMessage);

                                            }

                                            return Observable.just(DataType.HistoryMsg);
                                        }
                                    });
                        }
                        // All other events pass through unchanged, including while a connection is
                        // pending (state 0).
                        return Observable.just(t);
                    }
                });
    }

    private Http_AI getAIMethod() {
        return Module.getIns().getDataAPI().getAIMethod();
    }


    @NetworkMonitor
    public void onNetWorkStateChange(NetworkState state) {
        // Network states other than these three leave netWorkState unchanged and emit no event.
        switch (state) {
            case NONE:
                setNetWorkState(0);
                XLog.i("no net");
                break;
            case WIFI:
                setNetWorkState(2);
                XLog.i("wifi");
                break;
            case CELLULAR:
                setNetWorkState(1);
                XLog.i("蜂窝网络");
                break;
        }
    }

    @Override
    public void closeAI() {
        NetworkMonitorManager.getInstance().unregister(KBDAIHelper.this);
        // Completing the internal emitter also completes the UI observable, through the forwarding
        // observer in openAI().
        dataObservable.onComplete();
        mWebSocket.cancel();
    }


    public int getNetWorkState() {
        return netWorkState;
    }

    public void setNetWorkState(int netWorkState) {
        this.netWorkState = netWorkState;
        //刷新当前状态
        dataObservable.onNext(DataType.NetState);
        uiObservable.onNext(DataType.NetState);
    }

    public int getConnectGPTService() {
        return connectGPTService;
    }

    public void setConnectGPTService(int connectGPTService) {
        this.connectGPTService = connectGPTService;
    }

    public boolean isLoadAll() {
        // Only valid after the history stage has created historyChatAIHand; before that the field
        // is null.
        return historyChatAIHand.isLoadAll();
    }

    @Override
    public void onOpen(@NotNull WebSocket webSocket, @NotNull Response response) {
        super.onOpen(webSocket, response);
        XLog.enableThreadInfo().i("open：" + response);
        // The counter restarts for each new socket, so the first message after a reconnect is
        // again parsed as session info.
        msgCount = 0;
    }


    @Override
    public void onFailure(@NotNull WebSocket webSocket, @NotNull Throwable t, @Nullable Response response) {
        super.onFailure(webSocket, t, response);
        XLog.enableThreadInfo().i("onMessage onFailure1:" + t.getMessage());
        // Setting -1 and then pushing an event makes the connect stage open a new socket at once.
        setConnectGPTService(-1);
        dataObservable.onNext(DataType.ServiceConnectState);
    }

    /**
     * 消息数量：
     * 1.用户信息
     * 2.role指令
     * 3.AI的返回
     */
    int msgCount = 0;

    @Override
    public void onMessage(@NotNull WebSocket webSocket, @NotNull String text) {
        super.onMessage(webSocket, text);
        XLog.i("onMessage text：");
        XLog.json(text);
        // Server messages follow a fixed order: 1 is session info wrapped in a code/data result, 2
        // carries a role, and from 3 on each message is a reply chunk. A JSON array ends the
        // reply.
        msgCount++;
        JsonElement jsonElement = new JsonParser().parse(text);
        if (msgCount == 1) {
            firstMsg = null;
            setOneMsg(text, jsonElement);
            // setOneMsg leaves firstMsg null if parsing failed, so the connection is not marked as
            // ready.
            if (firstMsg == null) {
                return;
            }
            // Marking the state 1 and then emitting ServiceConnectState sends the chain into the
            // one-time history load.
            setConnectGPTService(1);
            dataObservable.onNext(DataType.ServiceConnectState);
            setExChangeState(0);
            dataObservable.onNext(DataType.ImmediatelyMsg);
        } else if (msgCount == 2) {
            // After oneEnd() resets the counter to 1, the next message lands here again, so each
            // exchange begins with a role message before its chunks.
            setTwoMsg(text, jsonElement);
            setExChangeState(2);
            dataObservable.onNext(DataType.ImmediatelyMsg);
        } else {
            if (jsonElement.isJsonArray()) {
                oneEnd();
            } else {
                AIResult.Reply answerChat = new Gson().fromJson(text, AIResult.Reply.class);
                // A new reply entry is created only for the first chunk (count 3). Later chunks,
                // counted 4, 5 and so on, append their text to the same entry, so chunks "He" and
                // "llo" give "Hello".
                if (msgCount == 3) {
                    currentMessage = new AIChatMessage();
                    currentMessage.setContent("");
                    aiChatMessages.add(0, currentMessage);
                }
                // Every chunk re-copies the sender fields from firstMsg, so the entry always shows
                // the session's avatar, id and name.
                currentMessage.setCreateTime(firstMsg.getCreateTime());
                currentMessage.setFrom(1);
                currentMessage.setId(firstMsg.getId());
                currentMessage.setAvatar(firstMsg.getAvatar());
                currentMessage.setUserName(firstMsg.getName());
                currentMessage.setContent(currentMessage.getContent() + answerChat.getContent());
                setExChangeState(2);
                dataObservable.onNext(DataType.ImmediatelyMsg);
            }
        }
    }

    private void setTwoMsg(@NonNull String text, JsonElement jsonElement) {
        if (jsonElement.isJsonObject()) {
            AIResult.Reply reply = new Gson().fromJson(text, new TypeToken<AIResult.Reply>() {
            }.getType());
            // The role is stored on firstMsg. An empty or missing role, or a reply that is not an
            // object, cancels the socket, and onClosed or onFailure then handles the reconnect.
            if (!TextUtils.isEmpty(reply.getRole())) {
                firstMsg.setRole(reply.getRole());
            } else {
                XLog.i("第2条数据异常");
                mWebSocket.cancel();
            }
        } else {
            XLog.i("第2条数据异常");
            mWebSocket.cancel();
        }
    }

    private void setOneMsg(@NonNull String text, JsonElement jsonElement) {
        if (jsonElement.isJsonObject()) {
            AIResult<AIResult.Reply> aiResult = new Gson().fromJson(text, new TypeToken<AIResult<AIResult.Reply>>() {
            }.getType());
            // A non-zero code is treated as a failed session, and the socket is cancelled in this
            // branch.
            if (aiResult.getCode() == 0) {
                firstMsg = aiResult.getData();
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // createTime arrives as epoch milliseconds in a string. Long.valueOf throws on any
                // other text, and the value is reformatted as "yyyy-MM-dd HH:mm" in the device
                // time zone.
                String date = dateFormat.format(new Date(Long.valueOf(firstMsg.getCreateTime())));
                firstMsg.setCreateTime(date);
                // The opening message is built only for the first session. Reconnects refresh
                // firstMsg but do not add a second greeting.
                if (isFirst) {
                    initMessage = new AIChatMessage();
                    initMessage.setAvatar(firstMsg.getAvatar());
                    initMessage.setFrom(1);
                    initMessage.setContent(firstMsg.getInstruct());
                    initMessage.setId(firstMsg.getId());
                    initMessage.setUserName(firstMsg.getName());
                    initMessage.setCreateTime(firstMsg.getCreateTime());
                    aiChatMessages.add(0, initMessage);
                    // At this point the connection state is still 0, so this HistoryMsg passes
                    // through the chain unchanged and reaches the UI.
                    dataObservable.onNext(DataType.HistoryMsg);
                    isFirst = false;
                }
            } else {
                XLog.i("第一条数据异常");
                mWebSocket.cancel();
            }
        } else {
            XLog.i("第一条数据异常");
            mWebSocket.cancel();
        }
    }

    private void oneEnd() {
        //结束当前会话，重置当前会话
        setExChangeState(0);
        // Setting the counter to 1 rather than 0 keeps the session info, so the next message is
        // parsed as a role message.
        msgCount = 1;
        currentMessage = null;
        dataObservable.onNext(DataType.ImmediatelyMsg);
    }


    @Override
    public void onClosed(@NotNull WebSocket webSocket, int code, @NotNull String reason) {
        super.onClosed(webSocket, code, reason);
        XLog
                .i("onMessage onClosed：");
        // A close during an exchange first marks it failed and emits -2 to the UI, then -1. The -1
        // emission passes through the connect step, which treats any negative state as disconnected.
        if (exChangeState == 1 || exChangeState == 2) {
            setExChangeState(-1);
            setConnectGPTService(-2);
            uiObservable.onNext(DataType.ServiceConnectState);
            setConnectGPTService(-1);
            dataObservable.onNext(DataType.ServiceConnectState);
        } else {
            // With no exchange in progress the UI gets no -2 state, only the reconnect path.
            setConnectGPTService(-1);
            dataObservable.onNext(DataType.ServiceConnectState);
        }
    }

    public void setExChangeState(int exChangeState) {
        this.exChangeState = exChangeState;
    }

    public void sendMessage(String msg) {
        // Requires connect() to have run, since mWebSocket is null until then. The message is sent
        // as raw text.
        mWebSocket.send(msg);
        // State 1 marks a pending request. If the socket closes while it is set, onClosed reports
        // -2 to the UI.
        setExChangeState(1);
        dataObservable.onNext(DataType.ImmediatelyMsg);
    }

}
