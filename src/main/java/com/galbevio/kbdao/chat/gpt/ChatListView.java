/*
 * Shows a chat conversation in a reversed RecyclerView and sends new questions typed into an input
 * box. The constructor runs init, which reads a mode attribute and inflates one of two layouts.
 * Only when AIWindowView.g() returns true does init wire the views, adapter, input listeners and
 * events. bindEvents waits for AiUserLoader to emit GetUserInfo, stores the AI profile, fetches
 * the user, and then loadHistory builds the first page; later pages come from loadNextPage through
 * the pager that loadHistory creates. sendIfAllowed checks the text against a cached word list
 * before sendMessage posts it, and the sending flag blocks overlapping sends.
 */
package com.galbevio.kbdao.chat.gpt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.model.User;
import com.lib.ui.ItemViewMultiStateFoot;

import core.app.base.DataManager;
import core.app.base.account.store.UserStore;
import core.app.base.ai.chat.AiUserLoader;
import core.app.base.ai.chat.ChatMessage;
import core.app.base.ai.chat.ChatSendTask;
import core.app.base.net.bean.ai.AiChatBean;
import core.app.base.paging.ai.AiPaging;
import core.logging.util.LogPrinter;
import core.toast.util.ToastHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class ChatListView extends ConstraintLayout {

    /**
     * Holds ChatMessage rows newest first, followed by one FootState footer at the end; with the
     * reversed layout, index 0 is drawn at the bottom.
     */
    public MultiTypeAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Null until loadHistory runs, then refilled from server history with each item's answer added
     * before its question, so index 0 is the latest answer. Rows inserted after a send go into the
     * adapter's list only, not into this list.
     */
    public List<ChatMessage> messages;

    /**
     * Read from styled attribute index 0 in init. A value of 0 picks chat_fragment and left or
     * right bubbles by message type; any other value picks chat_fragment2 and ItemChatLeft2 for
     * every message.
     */
    public int mode = 0;
    public AiChatBean.AiInfo aiProfile;
    public AiPaging.HistoryPager pager;
    public User user;

    public RecyclerView aiRv;
    public EditText inputEdit;

    public TextView sendButton;
    public TextView hiddenLabel;

    /**
     * True from startSending until stopSending; sendIfAllowed returns early while it is set, so a
     * second send action cannot start another request.
     */
    public boolean sending;
    /**
     * Null until sensitiveWordsObservable emits; after that, getSensitiveWords serves this cached
     * list without another request.
     */
    public List<String> sensitiveWords = null;
    /**
     * The function passed to j stores each emitted list in sensitiveWords and then passes it on.
     * As a field initializer, this runs after the ConstraintLayout constructor returns but before
     * init, so the field is already set when bindEvents uses it.
     */
    public Observable<List<String>> sensitiveWordsObservable = DataManager.getInstance().getAiApi().getSensitiveWords().k().j(new Function<List<String>, ObservableSource<? extends List<String>>>() {
        @Override
        public ObservableSource<? extends List<String>> apply(List<String> words) throws Exception {
            sensitiveWords = words;
            return Observable.just(words);
        }
    });

    /**
     * Inflates with this view as the parent, so every id that findViews looks up becomes a child
     * of this view.
     */
    public final void inflateLayout() {
        if (mode == 0) {
            View.inflate(getContext(), R.layout.chat_fragment, this);
        } else {
            View.inflate(getContext(), R.layout.chat_fragment2, this);
        }
    }

    /**
     * Stacking from the end is turned on only when the list cannot scroll in either direction and
     * holds fewer than 5 messages. For example, 4 messages that fit give true, while 6 messages
     * that fit, any scrollable list, or a null list give false.
     */
    public final void updateStackFromEnd() {
        if (!aiRv.canScrollVertically(-1) && !aiRv.canScrollVertically(1)) {
            if (messages != null && messages.size() < 5) {
                layoutManager.setStackFromEnd(true);
            } else {
                layoutManager.setStackFromEnd(false);
            }
        } else {
            layoutManager.setStackFromEnd(false);
        }
    }

    public final void setupRecycler() {
        layoutManager = new LinearLayoutManager(getContext());
        // The reverse layout puts index 0 at the bottom. This is why new rows are inserted at 0,
        // why older history and the footer sit at higher indices toward the top, and why
        // scrollToPosition(0) shows the newest message.
        layoutManager.setReverseLayout(true);

        aiRv.setLayoutManager(layoutManager);
        aiRv.setItemAnimator(new DefaultItemAnimator());

        adapter = new MultiTypeAdapter();
        // Tapping the load-more footer requests the next history page through the same path as
        // scrolling to the top.
        ItemChatLoadmore itemProvider6 = new ItemChatLoadmore() {
            @Override
            public void onFootClick(View view) {
                loadNextPage();
            }
        };
        ItemChatLeft itemProvider = new ItemChatLeft();
        ItemChatLeft2 itemProvider2 = new ItemChatLeft2();
        ItemChatRight itemProvider4 = new ItemChatRight();
        adapter.register(ItemViewMultiStateFoot.FootState.class, itemProvider6);
        // All ChatMessage rows share one registration and the linker picks a binder per item. In
        // mode 0, type 0 (a question) maps to ItemChatRight and any other type (answer or
        // greeting) maps to ItemChatLeft; any nonzero mode maps every row to ItemChatLeft2.
        adapter.register(ChatMessage.class)
                .to(itemProvider, itemProvider2, itemProvider4)
                .withClassLinker(new ClassLinker<ChatMessage>() {
                    @Override
                    @NonNull
                    public Class<? extends ItemViewBinder<ChatMessage, ?>> index(int position, @NonNull ChatMessage content) {
                        if (getMode() != 0) {
                            return ItemChatLeft2.class;
                        } else {
                            if (content.getType() == 0) {
                                return ItemChatRight.class;
                            } else {
                                return ItemChatLeft.class;
                            }
                        }
                    }
                });

        // Starts with a mutable ArrayList so that sendMessage can insert rows into the adapter's
        // list in place.
        adapter.setItems(new ArrayList<>());
        aiRv.setAdapter(adapter);
    }

    public final void bindInputListeners() {
        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME send action is consumed; other actions return false so the editor's
                // default handling still runs.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    sendIfAllowed();
                    return true;
                }
                return false;
            }
        });
        // findViewById returns null when the inflated layout has no send_tv, hence this null check
        // and the matching checks in startSending and stopSending.
        if (sendButton != null) {
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendIfAllowed();
                }
            });
        }
    }

    /**
     * Every visibility change passes through here, including the calls from init; while
     * AIWindowView.g() returns false, the view stays GONE whatever value is requested.
     */
    @Override
    public void setVisibility(int visibility) {
        if (AIWindowView.g()) {
            super.setVisibility(visibility);
        } else {
            super.setVisibility(GONE);
        }
    }

    /**
     * Must run after inflateLayout, because these ids come from the inflated layout; the failure
     * label starts hidden.
     */
    public final void findViews() {
        aiRv = findViewById(R.id.content_rv);
        RelativeLayout send = findViewById(R.id.ar_ll);
        sendButton = findViewById(R.id.send_tv);
        inputEdit = findViewById(R.id.et_fb);
        hiddenLabel = findViewById(R.id.failure_tip);
        hiddenLabel.setVisibility(GONE);
    }

    /**
     * Depends on findViews and setupRecycler having run, since the listeners added here use aiRv
     * and the layout manager.
     */
    @SuppressLint("CheckResult")
    public final void bindEvents() {
        AiUserLoader source = new AiUserLoader();

        source.events().subscribe(new Observer<AIEvent_User.DataType>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AIEvent_User.DataType typeEnum) {
                // Only GetUserInfo is acted on. The AI profile must be stored and the user fetched
                // before loadHistory runs, because every history row reads fields from aiProfile
                // and user.
                if (typeEnum == AIEvent_User.DataType.GetUserInfo) {
                    aiProfile = source.getAiInfo();

                    DataManager.getInstance().getUserApi().getUserInfo().b(new MyObserver<User>() {
                        @Override
                        public void onSuccess(User u) {
                            user = u;
                            loadHistory();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        sensitiveWordsObservable.p();

        this.aiRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Checked only when scrolling stops. With the reversed layout, being unable to
                // scroll down means the newest row is in view, which is only logged. Being unable
                // to scroll up means the oldest rows and the footer are in view, so the next page
                // is loaded.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!getRecyclerView().canScrollVertically(1)) {
                        LogPrinter.print("到达底部");
                    } else if (!getRecyclerView().canScrollVertically(-1)) {
                        loadNextPage();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A negative dy moves toward older messages; the keyboard is hidden only when one
                // callback moves more than 3 pixels, so small jitters leave it open.
                if (dy < -3) {
                    hideKeyboard(getInputView());
                }
            }
        });

        // Stacking is recomputed after every layout, because whether the list can scroll changes
        // as rows are added or the view's size changes.
        this.aiRv.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                updateStackFromEnd();
            }
        });
    }

    /**
     * When mode is exactly 1, the keyboard is hidden before any check. Input that is empty after
     * trimming (for example three spaces) is ignored, as is any call while sending. Otherwise
     * sending is marked, and the word list, cached or fetched, decides whether sendMessage runs.
     */
    public final void sendIfAllowed() {
        if (mode == 1) {
            hideKeyboard(inputEdit);
        }

        if (TextUtils.isEmpty(inputEdit.getText().toString().trim()))
            return;
        if (sending)
            return;
        startSending();

        getSensitiveWords().b(new MyObserver<List<String>>() {
            @Override
            public void success(List<String> scoreList) throws Exception {
                boolean sensitive = false;
                String sensitiveWord = "";
                // The first list entry found anywhere in the untrimmed input decides; for example,
                // entries "ab" and "b" with input "xab" stop at "ab". A match shows a toast and
                // resets sending without making a request.
                for (int i = 0; i < scoreList.size(); i++) {
                    if (inputEdit.getText().toString().contains(scoreList.get(i))) {
                        sensitiveWord = scoreList.get(i);
                        sensitive = true;
                        break;
                    }
                }

                if (sensitive) {
                    ToastHelper.getInstance().show(getContext(), "不好意思，这个问题不属于岛叔回复的范围。");
                    stopSending();
                } else {
                    sendMessage();
                }
            }

            @Override
            public void error(UnDealException e) throws Exception {
                stopSending();
            }
        });
    }

    /**
     * Needs the pager created by loadHistory. The messages list is cleared and refilled with this
     * page's rows: for each item, an answer (type 1, from the AI profile) and then a question
     * (type 0, from the user), so the question shows above its answer. A LOADALL or HAVE_NEXT
     * footer follows, chosen by pager.isLastPage().
     */
    public final void loadNextPage() {
        pager.loadNextPage().b(new MyObserver<List<AiChatBean.HistoryItem>>() {
            @Override
            public void success(List<AiChatBean.HistoryItem> datas) throws Exception {
                messages.clear();
                for (int i = 0; i < datas.size(); i++) {
                    ChatMessage c = new ChatMessage();
                    c.setType(1);
                    c.setAvatar("http://203.0.113.10:9100" + aiProfile.getAvatarPath());
                    c.setSenderId(datas.get(i).getAiId());
                    c.setName(aiProfile.getName());
                    c.setTime(datas.get(i).getCreateTime());
                    c.setContent(datas.get(i).getAnswer());
                    // Each row's next time is the following item's creation time, and the last
                    // item gets none; with 3 items, rows for items 0 and 1 take their times from
                    // items 1 and 2.
                    if (i < datas.size() - 1) {
                        c.setNextTime(datas.get(i + 1).getCreateTime());
                    }
                    messages.add(c);

                    ChatMessage c2 = new ChatMessage();
                    c2.setType(0);
                    c2.setSenderId(datas.get(i).getMemberId());
                    c2.setAvatar(user.avatarUrl);
                    c2.setContent(datas.get(i).getQuestion());
                    c2.setTime(datas.get(i).getCreateTime());
                    c2.setName(user.username);
                    if (i < datas.size() - 1) {
                        c2.setNextTime(datas.get(i + 1).getCreateTime());
                    }
                    messages.add(c2);
                }

                List<Object> items2 = new ArrayList<>();
                items2.addAll(messages);
                if (pager.isLastPage()) {
                    items2.add(ItemViewMultiStateFoot.FootState.LOADALL);
                } else {
                    items2.add(ItemViewMultiStateFoot.FootState.HAVE_NEXT);
                }
                getAdapter().setItems(items2);
                getAdapter().notifyDataSetChanged();
            }

            @Override
            public void error(UnDealException e) throws Exception {

            }
        });
    }

    /**
     * Continues the session id of messages[0], the latest answer from history, or sends an empty
     * session id when no history is loaded.
     */
    public final void sendMessage() {
        String lastSession = "";
        if (messages != null && messages.size() > 0) {
            lastSession = messages.get(0).getSessionId();
        }
        // Each event is handled separately. SendError and NoTimes end the attempt. SendOK shows
        // the exchange but leaves sending set until SendOver reloads history and resets it.
        // onError and onComplete also reset sending.
        ChatSendTask request = new ChatSendTask();
        request.send(inputEdit.getText().toString(), lastSession)
                .subscribe(new Observer<AIEvent_User.DataType>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AIEvent_User.DataType eventType) {
                        LogPrinter.get().w("线程");
                        if (eventType == AIEvent_User.DataType.SendError) {
                            ToastHelper.getInstance().show(getContext(), "发送失败");
                            stopSending();
                        } else if (eventType == AIEvent_User.DataType.NoTimes) {
                            // The question is inserted at 0 first, and inserting the answer at 0
                            // then pushes the question to 1, so the answer sits below its
                            // question. Unlike SendOK, this branch also hides the keyboard and
                            // ends the send.
                            ChatMessage userModel = request.getQuestionMessage();
                            userModel.setSenderId(user.memberId);
                            userModel.setAvatar(user.avatarUrl);
                            userModel.setName(user.username);

                            List items = getAdapter().getItems();
                            items.add(0, userModel);
                            getAdapter().notifyItemInserted(0);
                            items.add(0, request.getAnswerMessage());
                            getAdapter().notifyItemInserted(0);
                            getRecyclerView().scrollToPosition(0);
                            getInputView().setText("");
                            hideKeyboard(getInputView());
                            stopSending();
                        } else if (eventType == AIEvent_User.DataType.SendOK) {
                            ChatMessage userModel = request.getQuestionMessage();
                            userModel.setSenderId(user.memberId);
                            userModel.setAvatar(user.avatarUrl);
                            userModel.setName(user.username);

                            List items = getAdapter().getItems();
                            items.add(0, userModel);
                            getAdapter().notifyItemInserted(0);
                            items.add(0, request.getAnswerMessage());
                            getAdapter().notifyItemInserted(0);
                            getRecyclerView().scrollToPosition(0);
                            getInputView().setText("");
                        } else if (eventType == AIEvent_User.DataType.SendOver) {
                            // Rebuilds the whole list from the server, which replaces the rows
                            // inserted on SendOK with the stored history.
                            loadHistory();
                            stopSending();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopSending();
                    }

                    @Override
                    public void onComplete() {
                        stopSending();
                    }
                });
    }

    /**
     * Blue send text marks the busy state; stopSending restores text_color3.
     */
    public void startSending() {
        sending = true;
        if (sendButton != null) {
            sendButton.setTextColor(getContext().getColor(R.color.blue));
        }
    }

    public void stopSending() {
        sending = false;
        if (sendButton != null) {
            sendButton.setTextColor(getContext().getColor(R.color.text_color3));
        }
    }

    /**
     * Uses the given view's window token; if no InputMethodManager is returned, nothing happens.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Creates a new list and a new pager keyed by the member id from UserStore, then requests the
     * first page. It runs again after each SendOver, so the list is rebuilt every time. It reads
     * aiProfile and user, which bindEvents sets before the first call.
     */
    public final void loadHistory() {
        messages = new ArrayList<>();

        pager = new AiPaging.HistoryPager(UserStore.getInstance().getUser().memberId);
        pager.loadFirstPage()
                .b(new MyObserver<List<AiChatBean.HistoryItem>>() {
                    @Override
                    public void success(List<AiChatBean.HistoryItem> datas) throws Exception {
                        messages.clear();
                        // More than 2 history items turn stacking from the end off, and 0 to 2
                        // items turn it on; updateStackFromEnd recomputes it at the next layout.
                        if (datas.size() > 2) {
                            layoutManager.setStackFromEnd(false);
                        } else {
                            layoutManager.setStackFromEnd(true);
                        }
                        for (int i = 0; i < datas.size(); i++) {
                            ChatMessage c = new ChatMessage();
                            c.setType(1);
                            c.setAvatar("http://203.0.113.10:9100" + aiProfile.getAvatarPath());
                            c.setSenderId(datas.get(i).getAiId());
                            c.setName(aiProfile.getName());
                            c.setTime(datas.get(i).getCreateTime());
                            c.setContent(datas.get(i).getAnswer());
                            if (i < datas.size() - 1) {
                                c.setNextTime(datas.get(i + 1).getCreateTime());
                            }
                            messages.add(c);

                            ChatMessage c2 = new ChatMessage();
                            c2.setType(0);
                            c2.setSenderId(datas.get(i).getMemberId());
                            c2.setAvatar(user.avatarUrl);
                            c2.setContent(datas.get(i).getQuestion());
                            c2.setTime(datas.get(i).getCreateTime());
                            c2.setName(user.username);
                            if (i < datas.size() - 1) {
                                c2.setNextTime(datas.get(i + 1).getCreateTime());
                            }
                            messages.add(c2);
                        }
                        // Fewer than 12 history items add the AI greeting after every row, so it
                        // shows at the top. For example, 3 items give 6 rows, then the greeting
                        // and the footer, for 8 adapter items.
                        if (datas.size() < 12) {
                            ChatMessage d = new ChatMessage();
                            d.setStatus(0);
                            d.setName(aiProfile.getName());
                            d.setAvatar("http://203.0.113.10:9100" + aiProfile.getAvatarPath());
                            d.setType(1);
                            d.setContent(aiProfile.getGreeting());
                            messages.add(d);
                        }
                        List<Object> items2 = new ArrayList<>();
                        items2.addAll(messages);
                        if (pager.isLastPage()) {
                            items2.add(ItemViewMultiStateFoot.FootState.LOADALL);
                        } else {
                            items2.add(ItemViewMultiStateFoot.FootState.HAVE_NEXT);
                        }
                        getAdapter().setItems(items2);
                        getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void error(UnDealException e) throws Exception {

                    }
                });
    }

    private MultiTypeAdapter getAdapter() {
        return adapter;
    }

    private RecyclerView getRecyclerView() {
        return aiRv;
    }

    /**
     * Runs from the three-argument constructor, after field initializers. mode comes from styled
     * attribute index 0 and defaults to 0. The layout is always inflated, but the wiring runs only
     * when AIWindowView.g() returns true. Order matters: findViews supplies aiRv, inputEdit and
     * sendButton, which the later steps use.
     */
    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LogPrinter.print(getVisibility() + "------------");

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChatListView, defStyleAttr, 0);
        mode = a.getInt(0, 0);
        a.recycle();

        inflateLayout();
        if (AIWindowView.g()) {
            setVisibility(VISIBLE);
            findViews();
            setupRecycler();
            bindInputListeners();
            bindEvents();
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Both shorter constructors delegate to the three-argument one, so init runs once per
     * instance.
     */
    public ChatListView(Context context) {
        this(context, null);
    }

    public ChatListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private int getMode() {
        return mode;
    }

    public RecyclerView getAiRv() {
        return aiRv;
    }

    /**
     * Once a list has been stored, returns it wrapped in Observable.just; before that, returns the
     * observable built from getAiApi, whose function stores the list it emits.
     */
    private Observable<List<String>> getSensitiveWords() {
        if (sensitiveWords == null) {
            return sensitiveWordsObservable;
        } else {
            return Observable.just(sensitiveWords);
        }
    }

    private EditText getInputView() {
        return inputEdit;
    }

    /**
     * Public access to the input field for code outside this view.
     */
    public EditText getEtFb() {
        return inputEdit;
    }
}
