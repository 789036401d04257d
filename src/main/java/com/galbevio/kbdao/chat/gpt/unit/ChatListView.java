/*
 * Shows an AI chat panel: it inflates one of two chat layouts, lists past question and answer
 * pairs in a reversed RecyclerView, and sends the typed question while streaming the reply into
 * the list. init reads the style attribute, inflates the layout, and checks the platform AI
 * switch; only when AI is on does it wire the views, the adapter, the send triggers and the
 * events. initEvent waits for the user-info event from KBDAIHelper3, stores firstMsg, fetches
 * mUser and only then calls initHistory, because history and send both dereference firstMsg and
 * mUser. sendMessage screens the text against a cached sensitive-word list before send subscribes
 * to KBDAIHelper2's event stream. isSending, set and cleared through the dockData_ methods, drives
 * the send icon and blocks overlapping sends.
 */
package com.galbevio.kbdao.chat.gpt.unit;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.chat.gpt.AIEvent_User;
import com.galbevio.kbdao.chat.gpt.KBDAIHelper2;
import com.galbevio.kbdao.chat.gpt.KBDAIHelper3;
import com.galbevio.kbdao.chat.gpt.bean.AIChatMessage;
import com.galbevio.kbdao.data.model.User;
import com.galbevio.kbdao.data.net.ServerSetting;
import com.galbevio.kbdao.data.net.websocket.AIResult;
import com.galbevio.kbdao.vm.pagebase.PageDataHelper3;
import com.lib.ui.ItemViewMultiStateFoot;
import com.lib.ui.ToastManage;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 封装一个对AI的交流模块
 * 以下模块
 * 1.有历史消息记录列表
 * 2.有发送消息需要处理的发送UI
 */
public class ChatListView extends ConstraintLayout implements Closeable {

    /**
     * The layout manager is reversed, so adapter index 0 is drawn at the bottom; new messages are
     * therefore inserted at 0.
     */
    private RecyclerView mAiRv;
    /**
     * Every use is guarded by a null check, so the inflated layout may lack this view.
     */
    private ImageView mIvFb;
    /**
     * Found in initView only to be hidden; nothing else here uses it.
     */
    private TextView mTvHint;
    private EditText mEtFb;
    /**
     * Created lazily on the first send and reused afterwards; close() ends its session.
     */
    KBDAIHelper2 kbdaiHelper2;
    /**
     * Replaced on every initHistory with a pager for the logged-in member, so loadmore only works
     * after a history load has created it.
     */
    PageDataHelper3.HistoryChatAIHand historyChatAIHand;
    /**
     * Stays null until the first sensitive-word fetch passes through listSingle's flatMap; after
     * that getSensitiveWords serves this cached list.
     */
    List<String> sensitiveWords = null;
    /**
     * Built in the field initializer, so it exists before init runs; every subscription passes
     * through the flatMap, which overwrites the cache with the result.
     */
    Single<List<String>> listSingle = Module.getIns().getDataAPI().getAIMethod().getSensitiveWords().flatMap(new Function<List<String>, SingleSource<? extends List<String>>>() {
        @Override
        public SingleSource<? extends List<String>> apply(List<String> strings) throws Exception {
            sensitiveWords = strings;
            return Single.just(strings);
        }
    });

    // 是否正在发送
    boolean isSending;

    /**
     * 0 使用 viewgroup_chat 布局
     * 其它值使用 viewgroup_chat2 布局
     */
    private int mUIType;

    /**
     * Kept as a field only; setReverseLayout(true) is what puts index 0 at the bottom.
     */
    LinearLayoutManager linearLayoutManager;
    private MultiTypeAdapter multiTypeAdapter;

    /**
     * Message-only model of the history; send passes the createTime of its first entry, the
     * bottom-most history item, or an empty string when there is none.
     */
    List<AIChatMessage> aiChatMessages;
    /**
     * Set from KBDAIHelper3 on GetUserInfo; supplies the assistant name, avatar path and intro
     * text for every assistant-side item.
     */
    AIResult.Reply firstMsg;
    /**
     * Filled by the user-info request in initEvent; its avatar and name label user-side items and
     * its memberId goes on sent messages.
     */
    public User mUser;

    /**
     * Chains to the three-argument constructor with no attributes and style 0.
     */
    public ChatListView(Context context) {
        this(context, null);
    }

    public ChatListView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Both full constructors end in init, so layout and wiring happen during construction.
     */
    public ChatListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * defStyleRes reaches only the superclass; init reads attributes with defStyleRes 0.
     */
    public ChatListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Order matters: the layout must be inflated before initView looks up its children, and the
     * lookups must happen before the adapter and listeners use them.
     */
    private void init(Context context, AttributeSet attributeSet, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ChatListView, defStyleAttr, 0);
        // Reads index 0 of the ChatListView styleable; a missing attribute gives 0, which selects
        // viewgroup_chat.
        mUIType = typedArray.getInt(0, 0);
        typedArray.recycle();

        // Inflation happens before the AI switch is checked, so the child views exist even when
        // the panel ends up hidden.
        dockData_UIType();

        XLog.i("是否打开AI；" + Module.getIns().getPlatformVM().isOpenAI());

        // With AI off it returns before initView, so the view fields stay null, no listeners are
        // attached, and the getters return null.
        if (!Module.getIns().getPlatformVM().isOpenAI()) {
            setVisibility(GONE);
            return;
        }
        // Goes through the overridden setVisibility, which can still force GONE.
        setVisibility(VISIBLE);

        initView();

        initRVConfig();
        initSendConfig();
        initEvent();

        // Sets the initial icon; with empty text and nothing sending this shows gpt_sending.
        applySendView();
    }

    /**
     * Wires the user-info flow, prefetches sensitive words, and attaches scroll and text listeners
     * to the list and input.
     */
    private void initEvent() {
        KBDAIHelper3 kbdaiHelper3 = new KBDAIHelper3();
        kbdaiHelper3.getUserInfo().subscribe(new Observer<AIEvent_User.DataType>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AIEvent_User.DataType dataType) {
                // Only GetUserInfo starts loading; any other event type, or an error, closes the
                // KBDAIHelper3 session.
                if (dataType == AIEvent_User.DataType.GetUserInfo) {
                    firstMsg = kbdaiHelper3.getFirstMsg();
                    // initHistory runs inside the success callback so firstMsg and mUser are both
                    // set before history items are built.
                    Module.getIns().getNetDataAPI().getUserInfo().subscribe(new MyObserver<User>() {
                        @Override
                        public void onSuccess(User user) {
                            mUser = user;
                            initHistory();
                        }
                    });
                } else {
                    kbdaiHelper3.closeAI();
                }
            }

            @Override
            public void onError(Throwable e) {
                kbdaiHelper3.closeAI();
            }

            @Override
            public void onComplete() {

            }
        });

        // Warms the sensitive-word cache early so a send usually does not wait on the request.
        listSingle.subscribe(new MyObserver<List<String>>());

        //聊天记录列表处理
        mAiRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE)//滚动停止时
                {
                    // With the reversed layout, direction 1 points toward index 0, the newest
                    // item, and direction -1 toward the oldest loaded item.
                    if (!mAiRv.canScrollVertically(1)) { // 不能再向下滚动
                        XLog.i("到达底部");
                    } else if (!mAiRv.canScrollVertically(-1)) { // 到达顶部，加载更早的记录
                        loadmore();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only an upward movement of more than 3 pixels hides the keyboard, so small
                // jitter while typing leaves it open.
                if (dy < -3) {
                    hideKeyboard(mEtFb);
                }
            }
        });

        //发送消息处理
        mEtFb.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Keeps the send icon in step with whether the input has non-blank text.
            @Override
            public void afterTextChanged(Editable editable) {
                applySendView();
            }
        });
    }

    /**
     * The checks and the send run only if is401 completes; observeOn moves that continuation to
     * the main thread, where toasts and view reads are made.
     */
    private void sendMessage() {
        Module.getIns().getNetDataAPI().is401().observeOn(AndroidSchedulers.mainThread()).andThen(new CompletableSource() {
            @Override
            public void subscribe(@NonNull CompletableObserver completableObserver) {
                // Second taps during a send get a toast and stop here, before any state changes.
                if (isSending) {
                    ToastManage.getInstance().showToastStyle2(getContext(), "请稍等，助教正在回答哦～");
                    return;
                }

                // Whitespace-only input is ignored without entering the sending state.
                if (TextUtils.isEmpty(mEtFb.getText().toString().trim())) {
                    return;
                }

                //先处理键盘
                if (mUIType == 1) {
                    hideKeyboard(mEtFb);
                }
                // Sending is set before the async word check, so a tap during the check already
                // hits the isSending guard.
                dockData_sending();

                getSensitiveWords().subscribe(new MyObserver<List<String>>() {
                    @Override
                    public void success(List<String> o) throws Exception {
                        boolean hasSensitiveWord = false;

                        // Matching is a case-sensitive substring test on the untrimmed text: the
                        // word "ab" matches "xaby"; the first hit shows a toast, clears sending
                        // and stops the loop.
                        for (int i = 0; i < o.size(); i++) {
                            if (mEtFb.getText().toString().contains(o.get(i))) {

                                String keyword = o.get(i);
                                //提示不符合规范
                                ToastManage.getInstance().showToast(getContext(), "不好意思，这个问题不属于岛叔回复的范围。");
                                hasSensitiveWord = true;

                                dockData_sendOver();
                                break;
                            }
                        }

                        if (hasSensitiveWord) {
                            return;
                        }

                        // Reached only when no word matched.
                        send();
                    }

                    @Override
                    public void error(UnDealException e) throws Exception {
                        // A failed word fetch clears the sending state and nothing is sent.
                        dockData_sendOver();
                    }
                });
            }
        }).subscribe(new MyObserver<>());

    }

    /**
     * synchronized on the view guards the lazy helper creation against concurrent callers.
     */
    private synchronized void send() {
        String createtime = "";
        // Index 0 of the history is the newest entry shown at the bottom.
        if (aiChatMessages != null && !aiChatMessages.isEmpty()) {
            createtime = aiChatMessages.get(0).getCreateTime();
        }
        if (kbdaiHelper2 == null) {
            kbdaiHelper2 = new KBDAIHelper2();
        }
        // Sends the full, untrimmed input text; each emitted DataType drives one list or input
        // update below.
        kbdaiHelper2.sendMessage(mEtFb.getText().toString(), createtime).subscribe(new Observer<AIEvent_User.DataType>() {
            @Override
            public void onSubscribe(Disposable d) {
                XLog.i("订阅了");
            }

            @Override
            public void onNext(AIEvent_User.DataType o) {
                XLog.enableThreadInfo().e("onNext");
                if (o == AIEvent_User.DataType.SendError) {

                    ToastManage.getInstance().showToast(getContext(), "发送失败");
                    dockData_sendOver();
                } else if (o == AIEvent_User.DataType.NoTimes) {

                    // NoTimes only refreshes the bottom item and clears the input; no message is
                    // inserted.
                    multiTypeAdapter.notifyItemChanged(0);
                    mAiRv.scrollToPosition(0);

                    mEtFb.setText("");
                    hideKeyboard(mEtFb);
                    mEtFb.requestFocus();
                    dockData_sendOver();
                } else if (o == AIEvent_User.DataType.Sending) {
                    //将userMessage增加到header上
                    AIChatMessage userMessage = kbdaiHelper2.getSendMessage();
                    userMessage.setId(mUser.memberId);
                    userMessage.setAvatar(mUser.avatarUrl);
                    userMessage.setUserName(mUser.username);

                    // Edits the adapter's own item list in place; each notifyItemInserted keeps
                    // adapter positions in step with the two inserts.
                    List aiChatMessages = multiTypeAdapter.getItems();
                    aiChatMessages.add(0, userMessage);
                    multiTypeAdapter.notifyItemInserted(0);

                    //将currentMessage增加到header上
                    AIChatMessage currentMessage = kbdaiHelper2.getCurrentMessage();
                    currentMessage.setAvatar(ServerSetting.url("https://assets.example/shopping" + firstMsg.avatar));
                    currentMessage.setUserName(firstMsg.getName());
                    aiChatMessages.add(0, currentMessage);
                    multiTypeAdapter.notifyItemInserted(0);

                    mAiRv.scrollToPosition(0);

                    mEtFb.setText("");
                    hideKeyboard(mEtFb);
                } else if (o == AIEvent_User.DataType.SendOK) {

                    multiTypeAdapter.notifyItemChanged(0);
                    mAiRv.scrollToPosition(0);
                    mEtFb.setText("");
                    hideKeyboard(mEtFb);

                } else if (o == AIEvent_User.DataType.UPDATE_CONTENT) {
                    multiTypeAdapter.notifyItemChanged(0);
                } else if (o == AIEvent_User.DataType.SendOver) {
                    multiTypeAdapter.notifyItemChanged(0);
                    mEtFb.requestFocus();
                    initHistory();
                    dockData_sendOver();
                }
            }

            // Both error and completion clear the sending state, so the icon recovers even if
            // SendOver never arrives.
            @Override
            public void onError(Throwable e) {

                dockData_sendOver();
            }

            @Override
            public void onComplete() {

                dockData_sendOver();
            }
        });
    }

    /**
     * Starts from a new list and a new pager each time, so the view returns to the first page of
     * history.
     */
    private void initHistory() {

        aiChatMessages = new ArrayList<>();
        // The pager is keyed by the logged-in user's memberId from UserManager, not by mUser.
        historyChatAIHand = new PageDataHelper3.HistoryChatAIHand(UserManager.sharedInstance().getCurrentLoginUser().memberId);
        historyChatAIHand.refreshData().subscribe(new MyObserver<List<AIResult.HistoryChat>>() {
            @Override
            public void success(List<AIResult.HistoryChat> loadAllCacheCollectList) throws Exception {
                aiChatMessages.clear();

                List<AIChatMessage> historyList = aiChatMessages;
                // Each history entry becomes two items, answer then question: entries [A, B] give
                // [A answer, A question, B answer, B question], shown bottom to top.
                for (int i = 0; i < loadAllCacheCollectList.size(); i++) {
                    AIChatMessage t = new AIChatMessage();
                    t.setFrom(1);
                    t.setAvatar(ServerSetting.url("https://assets.example/shopping" + firstMsg.getAvatar()));
                    t.setId(loadAllCacheCollectList.get(i).getId());
                    t.setUserName(firstMsg.getName());
                    t.setOver(true);
                    t.setCreateTime(loadAllCacheCollectList.get(i).getCreateTime());
                    // A null answer is replaced by a fixed fallback text; a null question below
                    // becomes an empty string.
                    t.setContent(loadAllCacheCollectList.get(i).getAnswer() == null ? "岛叔未准确理解信息，请辛苦重新提问~" : loadAllCacheCollectList.get(i).getAnswer());
                    // Each item gets the createTime of the next entry; with 3 entries, index 0
                    // gets entry 1's time, index 1 entry 2's, and the last gets none.
                    if (i < loadAllCacheCollectList.size() - 1) {
                        t.setLastCreateTime(loadAllCacheCollectList.get(i + 1).getCreateTime());
                    }
                    historyList.add(t);

                    t = new AIChatMessage();
                    t.setFrom(0);
                    t.setOver(true);
                    t.setId(loadAllCacheCollectList.get(i).getUid());
                    t.setAvatar(mUser.avatarUrl);
                    t.setContent(loadAllCacheCollectList.get(i).getIssue() == null ? "" : loadAllCacheCollectList.get(i).getIssue());
                    t.setCreateTime(loadAllCacheCollectList.get(i).getCreateTime());
                    t.setUserName(mUser.username);
                    if (i < loadAllCacheCollectList.size() - 1) {
                        t.setLastCreateTime(loadAllCacheCollectList.get(i + 1).getCreateTime());
                    }
                    historyList.add(t);
                }

                // With fewer than 12 entries, 11 for example, the assistant's intro text from
                // firstMsg is appended last, so it sits at the top of the screen; 12 or more skips
                // it.
                if (loadAllCacheCollectList.size() < 12) {
                    AIChatMessage t = new AIChatMessage();
                    t.setContentType(0);

                    t.setUserName(firstMsg.getName());
                    t.setAvatar(ServerSetting.url("https://assets.example/shopping" + firstMsg.getAvatar()));
                    t.setFrom(1);
                    t.setOver(true);
                    t.setContent(firstMsg.getInstruct());
                    aiChatMessages.add(t);
                }

                // Copied into an Object list so a footer state can be appended while
                // aiChatMessages stays message-only.
                List<Object> objectList = new ArrayList<>(aiChatMessages);

                // The footer is last in the list, so it is drawn at the top; LOADALL or HAVE_NEXT
                // tells the footer binder which state to show.
                if (historyChatAIHand.isLoadAll()) {
                    objectList.add(ItemViewMultiStateFoot.FootState.LOADALL);
                } else {
                    objectList.add(ItemViewMultiStateFoot.FootState.HAVE_NEXT);
                }
                // Replaces all items and rebinds the whole list.
                multiTypeAdapter.setItems(objectList);
                multiTypeAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(UnDealException e) throws Exception {

            }
        });
    }

    /**
     * Requests the next history page from the pager made by initHistory; the shown items are
     * replaced by those built from the list loadMore delivers, paired as in initHistory but with
     * no intro item.
     */
    private void loadmore() {
        historyChatAIHand.loadMore().subscribe(new MyObserver<List<AIResult.HistoryChat>>() {
            @Override
            public void success(List<AIResult.HistoryChat> loadAllCacheCollectList) throws Exception {
                aiChatMessages.clear();

                List<AIChatMessage> historyList = aiChatMessages;
                for (int i = 0; i < loadAllCacheCollectList.size(); i++) {
                    AIChatMessage t = new AIChatMessage();
                    t.setFrom(1);
                    t.setAvatar(ServerSetting.url("https://assets.example/shopping" + firstMsg.getAvatar()));
                    t.setId(loadAllCacheCollectList.get(i).getId());
                    t.setUserName(firstMsg.getName());
                    t.setOver(true);
                    t.setCreateTime(loadAllCacheCollectList.get(i).getCreateTime());
                    t.setContent(loadAllCacheCollectList.get(i).getAnswer() == null ? "岛叔未准确理解信息，请辛苦重新提问~" : loadAllCacheCollectList.get(i).getAnswer());
                    if (i < loadAllCacheCollectList.size() - 1) {
                        t.setLastCreateTime(loadAllCacheCollectList.get(i + 1).getCreateTime());
                    }
                    historyList.add(t);

                    t = new AIChatMessage();
                    t.setFrom(0);
                    t.setId(loadAllCacheCollectList.get(i).getUid());
                    t.setAvatar(mUser.avatarUrl);
                    t.setOver(true);
                    t.setContent(loadAllCacheCollectList.get(i).getIssue() == null ? "" : loadAllCacheCollectList.get(i).getIssue());
                    t.setCreateTime(loadAllCacheCollectList.get(i).getCreateTime());
                    t.setUserName(mUser.username);
                    if (i < loadAllCacheCollectList.size() - 1) {
                        t.setLastCreateTime(loadAllCacheCollectList.get(i + 1).getCreateTime());
                    }
                    historyList.add(t);
                }

                List<Object> objectList = new ArrayList<>(aiChatMessages);
                if (historyChatAIHand.isLoadAll()) {
                    objectList.add(ItemViewMultiStateFoot.FootState.LOADALL);
                } else {
                    objectList.add(ItemViewMultiStateFoot.FootState.HAVE_NEXT);
                }
                multiTypeAdapter.setItems(objectList);
                multiTypeAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(UnDealException e) throws Exception {

            }
        });
    }

    /**
     * Serves the cached list when present, otherwise listSingle, whose flatMap fills the cache.
     */
    private Single<List<String>> getSensitiveWords() {
        if (sensitiveWords == null) {
            return listSingle;
        }
        return Single.just(sensitiveWords);
    }

    /**
     * Icon rule: sending shows gpt_sending; idle with non-blank text shows gpt_send_wait; idle
     * with blank text also shows gpt_sending.
     */
    private void applySendView() {

        if (isSending) {
            if (mIvFb != null) {
                mIvFb.setImageResource(R.mipmap.gpt_sending);
            }
        } else {
            if (mIvFb != null) {
                if (!mEtFb.getText().toString().trim().isEmpty()) {
                    mIvFb.setImageResource(R.mipmap.gpt_send_wait);
                } else {
                    mIvFb.setImageResource(R.mipmap.gpt_sending);
                }
            }
        }
    }

    /**
     * Public so callers outside this view can also drive the sending state and icon.
     */
    public void dockData_sending() {
        isSending = true;
        applySendView();
    }

    public void dockData_sendOver() {
        isSending = false;
        applySendView();
    }

    /**
     * Both layouts must provide these ids; the hint view is hidden right away.
     */
    private void initView() {
        mAiRv = (RecyclerView) findViewById(R.id.ai_rv);
        mIvFb = findViewById(R.id.iv_fb);
        mEtFb = findViewById(R.id.et_fb);
        mTvHint = findViewById(R.id.tv_hint);
        mTvHint.setVisibility(GONE);
    }

    private void dockData_UIType() {
        // 0 inflates viewgroup_chat; every other value inflates viewgroup_chat2 as a child of this
        // view.
        if (mUIType == 0) {
            View.inflate(getContext(), R.layout.viewgroup_chat, this);
        } else {
            View.inflate(getContext(), R.layout.viewgroup_chat2, this);
        }
    }

    private void initRVConfig() {

        linearLayoutManager = new LinearLayoutManager(getContext());
        // Reverse layout puts index 0 at the bottom, matching the insert-at-0 pattern in send.
        linearLayoutManager.setReverseLayout(true);

        mAiRv.setLayoutManager(linearLayoutManager);
        // With no animator, the repeated notifyItemChanged calls while a reply streams rebind
        // without animating.
        mAiRv.setItemAnimator(null);

        multiTypeAdapter = new MultiTypeAdapter();

        // The footer binder's load-more callback pages through this view's loadmore.
        ItemChatLoadMore itemChatLoadMore = new ItemChatLoadMore() {
            @Override
            public void loadMore(View view) {
                ChatListView.this.loadmore();
            }
        };

        ItemChatLeft itemChatLeft = new ItemChatLeft();
        ItemChatLeft2 itemChatLeft2 = new ItemChatLeft2();
        ItemChatRight itemChatRight = new ItemChatRight();

        multiTypeAdapter.register(ItemViewMultiStateFoot.FootState.class, itemChatLoadMore);
        multiTypeAdapter.register(AIChatMessage.class).to(itemChatLeft, itemChatLeft2, itemChatRight).withClassLinker(new ClassLinker<AIChatMessage>() {
            @Override
            public Class<? extends ItemViewBinder<AIChatMessage, ?>> index(int position, @NonNull AIChatMessage aiChatMessage) {

                // Layout 0 shows user messages (from 0) on the right and all others on the left;
                // every other layout uses ItemChatLeft2 for both sides.
                if (mUIType == 0) {
                    if (aiChatMessage.getFrom() == 0) {
                        return ItemChatRight.class;
                    } else {
                        return ItemChatLeft.class;
                    }
                } else {
                    return ItemChatLeft2.class;
                }
            }
        });

        // An empty list is set first so the adapter has items before history arrives.
        multiTypeAdapter.setItems(new ArrayList<>());
        mAiRv.setAdapter(multiTypeAdapter);
    }

    /**
     * The keyboard send action and the send icon both lead to sendMessage.
     */
    private void initSendConfig() {

        mEtFb.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only IME_ACTION_SEND is consumed; other actions return false and keep default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendMessage();
                    return true;
                }
                return false;
            }
        });

        if (mIvFb != null) {
            mIvFb.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {

                    sendMessage();

                }
            });
        }
    }

    /**
     * Uses the input's window token; a null InputMethodManager is skipped.
     */
    public void hideKeyboard(View input) {
        InputMethodManager keyboard = (InputMethodManager)
                input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keyboard != null) {
            keyboard.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    /**
     * Returns null when the AI switch was off at construction, since initView never ran.
     */
    public RecyclerView getAiRv() {
        return mAiRv;
    }

    public EditText getEtFb() {
        return mEtFb;
    }

    /**
     * When AIWindowView.isVisibleModule() is false, every visibility request is turned into GONE.
     */
    @Override
    public void setVisibility(int visibility) {
        if (AIWindowView.isVisibleModule()) {
            super.setVisibility(visibility);
        }else{
            super.setVisibility(GONE);
        }
    }

    /**
     * Ends only the send helper's session; the KBDAIHelper3 made in initEvent is local and is not
     * closed here.
     */
    @Override
    public void close() {
        if (kbdaiHelper2 != null) {
            kbdaiHelper2.closeAI();
        }
    }
}
