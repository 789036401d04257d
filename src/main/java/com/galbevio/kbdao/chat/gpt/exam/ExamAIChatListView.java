/*
 * A chat panel for asking an AI assistant about one exam question, with a reversed RecyclerView of
 * messages, a text box and a send icon. Setup runs as one Completable chain (welcome reply,
 * current user, stored history, helper connection) that fills the shared allChatMessage list the
 * adapter displays. Sending checks the login state and sensitive words, then streams reply events
 * from ExamAIHelper that insert or refresh item 0. Scrolling or dragging to the top swaps the
 * trailing footer for a loading state and rebuilds the list from pages of history. isSending and
 * isLoading gate these flows against each other.
 */
package com.galbevio.kbdao.chat.gpt.exam;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.galbevio.kbdao.chat.gpt.KBDAIHelper3;
import com.galbevio.kbdao.chat.gpt.bean.AIChatMessage;
import com.galbevio.kbdao.chat.gpt.unit.AIWindowView;
import com.galbevio.kbdao.chat.gpt.unit.ItemChatLeft;
import com.galbevio.kbdao.chat.gpt.unit.ItemChatLeft2;
import com.galbevio.kbdao.chat.gpt.unit.ItemChatRight;
import com.galbevio.kbdao.data.model.User;
import com.galbevio.kbdao.data.net.websocket.AIResult;
import com.galbevio.kbdao.vm.pagebase.PageDataHelper3;
import com.lib.ui.ItemViewMultiStateFoot;
import com.lib.ui.ToastManage;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.io.Closeable;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class ExamAIChatListView extends ConstraintLayout implements Closeable {

  private Integer questionID;
  private String content;
  private RecyclerView mAiRv;
  private ImageView mIvFb;
  private EditText mEtFb;
  private TextView mTvHint;
  private MultiTypeAdapter multiTypeAdapter;
  /**
   * Backing list handed to the adapter in configRv; it holds AIChatMessage items and FootState
   * footer markers. Index 0 is drawn at the bottom because the layout is reversed, and the last
   * element is normally a footer.
   */
  private final List<Object> allChatMessage = new ArrayList<>();
  /**
   * History converted into messages, two per stored chat (reply first, then question), rebuilt on
   * every history refresh or page load.
   */
  private final List<AIChatMessage> historyChatMessageList = new ArrayList<>();
  LinearLayoutManager linearLayoutManager;
  private View mRvBlank;
  private int mUIType;
  ExamAIHelper aiHelper;
  public User mUser;
  AIResult.Reply firstMsg;
  PageDataHelper3.HistoryExamChatAIHand historyChatAIHand;
  private boolean isLoading = false;
  private boolean isFirstAppendHistory = true;
  private boolean isShowHistory = false;
  boolean isSending;

  public ExamAIChatListView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context, attrs, defStyleAttr);
  }

  public ExamAIChatListView(@NonNull Context context) {
    this(context, null);
  }

  public ExamAIChatListView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ExamAIChatListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs, defStyleAttr);
  }

  private void init(Context context, AttributeSet attrs, int defStyleAttr) {
    final TypedArray a = context.obtainStyledAttributes(attrs,
        R.styleable.ChatListView,
        defStyleAttr, 0);
    // Reads the first attribute of the ChatListView styleable, default 0. Value 0 selects the
    // viewgroup_chat layout and per-sender bubbles; any other value selects viewgroup_chat2 and
    // the single left-style bubble.
    mUIType = a.getInt(0, 0);
    a.recycle();

    // The layout must be inflated before initView looks up child views, so this runs first, even
    // on the branch that hides the panel.
    applyUIType();

    // When the platform does not enable AI, no views are looked up and multiTypeAdapter stays
    // null, so setQuestionIDAndContent later skips the network setup.
    if (Module.getIns().getPlatformVM().isOpenAI()) {
      setVisibility(VISIBLE);

      initView();
      configRv();
      configSendButton();
      configOther();
      applySendView();
    } else {
      setVisibility(GONE);
    }
  }

  /**
   * Stores the question for ExamAIHelper and, if the list is configured, runs the full setup chain
   * with an empty subscriber; the chain handles its own errors.
   */
  public void setQuestionIDAndContent(Integer questionID, String content) {
    this.questionID = questionID;
    this.content = content;
    if (multiTypeAdapter != null) {
      init().subscribe();
    }
    applySendView();
  }

  /**
   * The order is needed: history conversion reads firstMsg and mUser, and initData reads the
   * converted history. Any failure logs, shows a toast and clears aiHelper, so the next send
   * reconnects through the null branch of send(); the error never reaches the subscriber.
   */
  public Completable init() {
    return getFirstMsg().andThen(getUserInfo()).andThen(refreshHistory()).andThen(initData())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnComplete(new Action() {
          @Override
          public void run() throws Exception {
            multiTypeAdapter.notifyDataSetChanged();
          }
        }).onErrorResumeNext(new Function<Throwable, CompletableSource>() {
          @Override
          public CompletableSource apply(Throwable throwable) throws Exception {
            XLog.e("初始化问答环境出现错误", throwable);
            aiHelper = null;
            ToastManage.getInstance().showCenterToast(getContext(), "初始化错误");
            return Completable.complete();
          }
        });
  }


  /**
   * Fetches the user only once; later calls reuse mUser. The error handler hands the same
   * throwable on, so a failure still stops the init chain.
   */
  private Completable getUserInfo() {
    if (this.mUser == null) {
      return Module.getIns().getNetDataAPI().getUserInfo()
          .flatMapCompletable(new Function<User, CompletableSource>() {
            @Override
            public CompletableSource apply(User user) throws Exception {
              ExamAIChatListView.this.mUser = user;
              return Completable.complete();
            }
          }).onErrorResumeNext(new Function<Throwable, CompletableSource>() {
            @Override
            public CompletableSource apply(Throwable throwable) throws Exception {
              return Completable.error(throwable);
            }
          });
    } else {
      return Completable.complete();
    }
  }

  /**
   * Uses a fresh KBDAIHelper3 only to obtain the welcome reply, cached in firstMsg. Any first
   * event other than GetUserInfo closes that helper and fails the chain.
   */
  private Completable getFirstMsg() {
    if (firstMsg == null) {
      KBDAIHelper3 kbdaiHelper3 = new KBDAIHelper3();
      return kbdaiHelper3.getUserInfo().flatMapCompletable(new Function<AIEvent_User.DataType, CompletableSource>() {
        @Override
        public CompletableSource apply(AIEvent_User.DataType dataType) throws Exception {
          if (dataType == AIEvent_User.DataType.GetUserInfo) {
            firstMsg = kbdaiHelper3.getFirstMsg();
            return Completable.complete();
          } else {
            kbdaiHelper3.closeAI();
            return Completable.error(new IllegalArgumentException());
          }
        }
      });

    } else {
      return Completable.complete();
    }
  }

  /**
   * On InitSuccess the shown list is reset to the helper's current message plus one footer: NONE
   * when no history exists, HAVE_NEXT otherwise. Other event types complete without touching the
   * list.
   */
  private Completable initData() {
    return getAiHelper().connectInit()
        .flatMapCompletable(new Function<AIEvent_User.DataType, CompletableSource>() {
          @Override
          public CompletableSource apply(AIEvent_User.DataType dataType) throws Exception {
            if (dataType == AIEvent_User.DataType.InitSuccess) {
              AIChatMessage aiChatMessage = getAiHelper().currentMessage;
              // Copies the assistant's avatar and name onto firstMsg so history replies built
              // later show the same identity.
              firstMsg.avatar = aiChatMessage.getAvatar();
              firstMsg.name = aiChatMessage.getUserName();
              allChatMessage.clear();
              allChatMessage.add(aiChatMessage);
              if (historyChatMessageList.isEmpty()) {
                allChatMessage.add(ItemViewMultiStateFoot.FootState.NONE);
                return Completable.complete();
              } else {
                // Gives the current message the create time of the first history entry as its
                // previous time.
                aiChatMessage.setLastCreateTime(historyChatMessageList.get(0).getCreateTime());
                allChatMessage.add(ItemViewMultiStateFoot.FootState.HAVE_NEXT);
                return Completable.complete();
              }
            }
            return Completable.complete();
          }
        });
  }

  /**
   * 加载历史信息
   */
  private void appendShowHistory() {
    // Each guard leaves the footer untouched: a load already running, no history helper yet, a
    // reply in progress, no history, an empty list, or a LOADALL footer meaning every page is
    // shown.
    if (isLoading) {
      XLog.i("isLoading true");
      return;
    }
    XLog.i("触发显示更多");
    if (historyChatAIHand == null) {
      return;
    }
    if (isSending) {
      return;
    }
    if (historyChatMessageList.isEmpty()) {
      return;
    }
    if (allChatMessage.isEmpty()) {
      return;
    }
    if (allChatMessage.get(allChatMessage.size() - 1)
        == ItemViewMultiStateFoot.FootState.LOADALL) {
      return;
    }

    // isShowHistory stays true from here on, so each finished answer in send() reloads history to
    // keep the shown pages current.
    isLoading = true;
    isShowHistory = true;
    //移出上一次的状态
    allChatMessage.remove(allChatMessage.get(allChatMessage.size() - 1));
    //添加正在加载中
    allChatMessage.add(ItemViewMultiStateFoot.FootState.LOADING);
    multiTypeAdapter.notifyItemChanged(allChatMessage.size() - 1);

    // The first trigger re-fetches from the start through refreshHistory, which sizes its first
    // request to the messages loaded during init; later triggers ask for the next page.
    if (isFirstAppendHistory) {
      isFirstAppendHistory = false;
      refreshHistory().compose(transformer).subscribe();
    } else {
      loadmore().compose(transformer).subscribe();

    }
  }

  /**
   * Creates a new history helper for the logged-in member on each call, discarding any paging
   * position of the previous one.
   */
  private Completable refreshHistory() {
    historyChatAIHand = new PageDataHelper3.HistoryExamChatAIHand(
        UserManager.sharedInstance().getCurrentLoginUser().memberId);
    // Halved because every stored chat becomes two messages; for example 10 loaded messages
    // request an initial size of 5.
    historyChatAIHand.setInitSize(historyChatMessageList.size() / 2);
    return historyChatAIHand.refreshData()
        .flatMapCompletable(new Function<List<AIResult.HistoryChat>, CompletableSource>() {
          @Override
          public CompletableSource apply(List<AIResult.HistoryChat> historyChats) throws Exception {
            // Replaces the converted history with the newly returned chats.
            historyChatMessageList.clear();
            historyListToChatListMsg(historyChats);
            return Completable.complete();
          }
        });
  }

  /**
   * Each chat yields a reply message (from 1) followed by a question message (from 0), both marked
   * over. The reply takes firstMsg's avatar and name and the user message takes mUser's, so both
   * must be loaded beforehand.
   */
  private void historyListToChatListMsg(List<AIResult.HistoryChat> historyChats) {
    for (int i = 0; i < historyChats.size(); i++) {
      AIChatMessage aiChatMessage1 = new AIChatMessage();
      aiChatMessage1.setFrom(1);
      aiChatMessage1.setCreateTime(historyChats.get(i).getCreateTime());
      aiChatMessage1.setAvatar(firstMsg.getAvatar());
      aiChatMessage1.setId(historyChats.get(i).getId());
      aiChatMessage1.setUserName(firstMsg.getName());
      aiChatMessage1.setOver(true);
      // An answer containing two tab characters marks a combined record. For issue "Q" and answer
      // "Q detail\t\tmore", the reply content becomes "Q" and its extra " detail". A null answer
      // shows a fixed fallback text.
      if (historyChats.get(i).getAnswer() != null && historyChats.get(i).getAnswer()
          .contains("\t\t")) {
        aiChatMessage1.setContent(historyChats.get(i).getIssue());
        aiChatMessage1.setContentExtra(historyChats.get(i).getAnswer().replace(
            historyChats.get(i).getIssue(), "").split("\t\t")[0]);
      } else {
        aiChatMessage1.setContent(historyChats.get(i).getAnswer() == null ? "岛叔未准确理解信息，请辛苦重新提问~"
            : historyChats.get(i).getAnswer());
      }
      historyChatMessageList.add(aiChatMessage1);

      AIChatMessage aiChatMessage = new AIChatMessage();
      aiChatMessage.setFrom(0);
      aiChatMessage.setCreateTime(historyChats.get(i).getCreateTime());
      aiChatMessage.setAvatar(mUser.avatarUrl);
      aiChatMessage.setId(historyChats.get(i).getUid());
      aiChatMessage.setUserName(mUser.username);
      aiChatMessage.setOver(true);
      // For combined records the question is stored as the two-tab marker, which the transformer
      // recognises and leaves out of the shown list.
      if (historyChats.get(i).getAnswer() != null && historyChats.get(i)
          .getAnswer().contains("\t\t")) {
        aiChatMessage.setContent("\t\t");
      } else {
        aiChatMessage.setContent(historyChats.get(i).getIssue() == null ? ""
            : historyChats.get(i).getIssue());
      }
      historyChatMessageList.add(aiChatMessage);
    }
  }

  /**
   * Requests the next page from the current history helper and rebuilds the converted list from
   * the returned chats.
   */
  private Completable loadmore() {
    return historyChatAIHand.loadMore()
        .flatMapCompletable(new Function<List<AIResult.HistoryChat>, CompletableSource>() {
          @Override
          public CompletableSource apply(List<AIResult.HistoryChat> historyChats) throws Exception {
            historyChatMessageList.clear();
            historyListToChatListMsg(historyChats);
            return Completable.complete();
          }
        });
  }

  /**
   * Shared by every history load. On success it rebuilds allChatMessage purely from
   * historyChatMessageList, so the welcome message added in initData is not kept, then ends it
   * with LOADALL or HAVE_NEXT and redraws everything. On failure it replaces the last item,
   * normally LOADING, with ERROR. Both paths clear isLoading.
   */
  private final CompletableTransformer transformer = new CompletableTransformer() {
    @Override
    public CompletableSource apply(Completable upstream) {
      return upstream
          .doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
              allChatMessage.clear();
              boolean isHaveFoot = true;

              for (int i = 0; i < historyChatMessageList.size(); i++) {
                AIChatMessage msg = historyChatMessageList.get(i);
                // Each shown message gets the create time of the entry right after it as its
                // previous time; the final entry keeps whatever it had.
                if (msg.getFrom() == 1) {
                  if (i + 1 < historyChatMessageList.size()) {
                    msg.setLastCreateTime(historyChatMessageList.get(i + 1).getCreateTime());
                  }
                  allChatMessage.add(msg);
                } else if (msg.getContent().equals("\t\t")) {
                  if (i - 1 >= 0) {
                    AIChatMessage tempMsg = historyChatMessageList.get(i - 1);
                    if (i + 1 < historyChatMessageList.size()) {
                      tempMsg.setLastCreateTime(historyChatMessageList.get(i + 1).getCreateTime());
                    }
                  }
                  if (isHaveFoot) {
                    isHaveFoot = false;
                    allChatMessage.add(ItemViewMultiStateFoot.FootState.FLAG);
                  }
                } else {
                  if (i + 1 < historyChatMessageList.size()) {
                    msg.setLastCreateTime(historyChatMessageList.get(i + 1).getCreateTime());
                  }
                  allChatMessage.add(msg);
                }
              }

              if (historyChatAIHand.isLoadAll()) {
                allChatMessage.add(ItemViewMultiStateFoot.FootState.LOADALL);
              } else {
                allChatMessage.add(ItemViewMultiStateFoot.FootState.HAVE_NEXT);
              }

              isLoading = false;
              multiTypeAdapter.notifyDataSetChanged();

            }
          })
          .onErrorResumeNext(new Function<Throwable, CompletableSource>() {
            @Override
            public CompletableSource apply(Throwable throwable) throws Exception {
              isLoading = false;
              allChatMessage.remove(allChatMessage.size() - 1);
              allChatMessage.add(ItemViewMultiStateFoot.FootState.ERROR);
              multiTypeAdapter.notifyItemChanged(allChatMessage.size() - 1);
              return Completable.complete();
            }
          });
    }
  };

  /**
   * 敏感词
   */
  List<String> sensitiveWords = null;
  /**
   * Lazy until subscribed; a successful fetch stores the words in sensitiveWords, so
   * getSensitiveWords afterwards returns them without another request.
   */
  Single<List<String>> listSingle = Module.getIns().getDataAPI().getAIMethod()
      .getSensitiveWords()
      .flatMap(new Function<List<String>, SingleSource<? extends List<String>>>() {
        @Override
        public SingleSource<? extends List<String>> apply(List<String> strings)
            throws Exception {
          sensitiveWords = strings;
          return Single.just(strings);
        }
      });

  private Single<List<String>> getSensitiveWords() {
    if (sensitiveWords == null) {
      return listSingle;
    } else {
      return Single.just(sensitiveWords);
    }

  }

  /**
   * 发消息
   */
  private void sendMessage() {
    // The login check runs first; the inner source then runs on the main thread because it reads
    // the text box and changes views.
    Module.getIns().getNetDataAPI().is401().observeOn(AndroidSchedulers.mainThread())
        .andThen(new CompletableSource() {
          @Override
          public void subscribe(CompletableObserver co) {
            // A second send while a reply is running only shows a toast; empty or blank input does
            // nothing.
            if (isSending) {
              ToastManage.getInstance().showToastStyle2(getContext(), "请稍等，助教正在回答哦～");
              return;
            }
            String text = mEtFb.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
              return;
            }
            if (mUIType == 1) {
              hideKeyboard(mEtFb);
            }

            // Marks the send as started before the word check, so a fast repeat tap hits the
            // isSending guard; each branch below either clears the flag or hands off to send().
            sendingAction();
            getSensitiveWords().subscribe(new MyObserver<List<String>>() {
              @Override
              public void success(List<String> strings) throws Exception {
                // Substring match against the untrimmed text; the first hit shows a refusal toast
                // and ends sending. If the words cannot be fetched the message is sent anyway.
                for (int i = 0; i < strings.size(); i++) {
                  if (mEtFb.getText().toString().contains(strings.get(i))) {
                    String s = strings.get(i);
                    ToastManage.getInstance()
                        .showToast(getContext(), "不好意思，这个问题不属于岛叔回复的范围。");
                    sendOverAction();
                    return;
                  }
                }
                send();
              }

              @Override
              public void error(UnDealException e) throws Exception {
                XLog.e("获取敏感词失败");
                send();
              }
            });
          }
        }).subscribe(new MyObserver());
  }

  /**
   * Created lazily with the question ID and content set at that moment; it is set back to null
   * after connection or send errors so the next call builds a new one.
   */
  private ExamAIHelper getAiHelper() {
    if (aiHelper == null) {
      aiHelper = new ExamAIHelper(this.questionID, this.content);
    }
    return aiHelper;
  }


  /**
   * 发送
   */
  private synchronized void send() {
    // Without a helper it connects first and calls send() again once the connection completes; by
    // then aiHelper is set, so the second call takes the sending branch.
    if (aiHelper == null) {
      getAiHelper().connectInit().observeOn(AndroidSchedulers.mainThread())
          .doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
              send();
            }
          }).onErrorReturn(new Function<Throwable, AIEvent_User.DataType>() {
            @Override
            public AIEvent_User.DataType apply(Throwable throwable) throws Exception {
              XLog.e("提问出错", throwable);
              // Only a ConnectException shows the network hint; every error resets the send state
              // and drops the helper.
              if (throwable instanceof ConnectException) {
                ToastManage.getInstance().showCenterToast(getContext(), "请检查网络设置~");
              }
              sendOverAction();
              aiHelper = null;
              return AIEvent_User.DataType.SendError;
            }
          }).subscribe();
    } else {
      // The create time of the first converted history message goes with the question; with no
      // history or a null time an empty string is sent.
      String createTime = "";
      if (historyChatMessageList != null && !historyChatMessageList.isEmpty()) {
        createTime = historyChatMessageList.get(0).getCreateTime();
      }
      if (createTime == null) {
        createTime = "";
      }

      getAiHelper().sendMessage(mEtFb.getText().toString(), createTime)
          .subscribe(new Observer<AIEvent_User.DataType>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AIEvent_User.DataType type) {
              XLog.i("onNext");
              // NoTimes leaves the list length as is, refreshes item 0, clears the input and ends
              // sending.
              if (type == AIEvent_User.DataType.NoTimes) {
                multiTypeAdapter.notifyItemChanged(0);
                mAiRv.scrollToPosition(0);
                mEtFb.setText("");
                hideKeyboard(mEtFb);
                mEtFb.requestFocus();
                sendOverAction();
              } else if (type == AIEvent_User.DataType.Sending) {
                AIChatMessage clone = aiHelper.sendMessage;
                if (mUser != null) {
                  clone.setId(mUser.memberId);
                  clone.setAvatar(mUser.avatarUrl);
                  clone.setUserName(mUser.username);
                }
                allChatMessage.add(0, clone);
                multiTypeAdapter.notifyItemInserted(0);

                AIChatMessage clone2 = aiHelper.currentMessage;
                allChatMessage.add(0, clone2);
                multiTypeAdapter.notifyItemInserted(0);
                mAiRv.scrollToPosition(0);
                mEtFb.setText("");
                hideKeyboard(mEtFb);
              } else if (type == AIEvent_User.DataType.SendOK) {
                multiTypeAdapter.notifyItemChanged(0);
                mAiRv.scrollToPosition(0);
                mEtFb.setText("");
                hideKeyboard(mEtFb);
              } else if (type == AIEvent_User.DataType.UPDATE_CONTENT) {
                multiTypeAdapter.notifyItemChanged(0);
              } else if (type == AIEvent_User.DataType.SendOver) {
                multiTypeAdapter.notifyItemChanged(0);
                mEtFb.requestFocus();
                if (isShowHistory) {
                  refreshHistory().compose(transformer).subscribe();
                }
                sendOverAction();
              }
            }

            @Override
            public void onError(Throwable throwable) {
              XLog.e("提问出错", throwable);
              if (throwable instanceof ConnectException) {
                ToastManage.getInstance().showCenterToast(getContext(), "请检查网络设置~");
              }
              AIChatMessage sendMessage = aiHelper.currentMessage;
              if (aiHelper.currentMessage != null) {
                sendMessage.setContentType(0);
                sendMessage.setContent("未能准确理解信息，请辛苦重新提问");
                List<String> contentList = sendMessage.getContentList();
                contentList.add("未能准确理解信息，请辛苦重新提问");
                sendMessage.setOver(true);
              }
              multiTypeAdapter.notifyItemChanged(0);
              sendOverAction();
              aiHelper = null;
            }

            @Override
            public void onComplete() {
              sendOverAction();
            }
          });
    }
  }

  /**
   * The gpt_sending icon shows while a reply runs or the input is blank; the gpt_send_wait icon
   * shows only for non-blank input when idle. mIvFb can be absent from the inflated layout, hence
   * the null checks.
   */
  private void applySendView() {
    if (isSending) {
      if (mIvFb != null) {
        mIvFb.setImageResource(R.mipmap.gpt_sending);
      }
    } else {
      if (mIvFb != null) {
        String trim = mEtFb.getText().toString().trim();
        if (!trim.isEmpty()) {
          mIvFb.setImageResource(R.mipmap.gpt_send_wait);
        } else {
          mIvFb.setImageResource(R.mipmap.gpt_sending);
        }
      }
    }
  }

  public void sendingAction() {
    isSending = true;
    applySendView();
  }

  public void sendOverAction() {
    isSending = false;
    applySendView();
  }


  private void initView() {
    mAiRv = findViewById(R.id.ai_rv);
    mIvFb = findViewById(R.id.iv_fb);
    mEtFb = findViewById(R.id.et_fb);
    mTvHint = findViewById(R.id.tv_hint);
    mRvBlank = findViewById(R.id.rv_blank);

    mTvHint.setVisibility(GONE);
  }

  private void applyUIType() {
    if (mUIType == 0) {
      View.inflate(getContext(), R.layout.viewgroup_chat, this);
    } else {
      View.inflate(getContext(), R.layout.viewgroup_chat2, this);
    }
  }

  /**
   * 聊天RV
   */
  private void configRv() {
    // Reverse layout puts index 0 at the bottom, so new messages inserted at 0 appear at the
    // bottom and the footer at the end of the list appears at the top.
    linearLayoutManager = new LinearLayoutManager(getContext());
    linearLayoutManager.setReverseLayout(true);
    mAiRv.setLayoutManager(linearLayoutManager);
    mAiRv.setItemAnimator(null);
    multiTypeAdapter = new MultiTypeAdapter();
    // Footer items are drawn by this binder, whose load trigger runs the same history loading as
    // scrolling to the top.
    ItemExamChatLoadMore itemViewLoadMore = new ItemExamChatLoadMore() {
      @Override
      public void loadMore(View view) {
        appendShowHistory();
      }
    };
    ItemChatLeft itemViewL1 = new ItemChatLeft();
    ItemChatLeft2 itemViewL2 = new ItemChatLeft2();
    ItemChatRight itemViewR = new ItemChatRight();

    multiTypeAdapter
        .register(ItemViewMultiStateFoot.FootState.class, itemViewLoadMore);

    multiTypeAdapter.register(AIChatMessage.class)
        .to(itemViewL1, itemViewL2, itemViewR)
        .withClassLinker(new ClassLinker<AIChatMessage>() {

          @NonNull
          @Override
          public Class<? extends ItemViewBinder<AIChatMessage, ?>> index(int position,
              @NonNull AIChatMessage t) {
            // Any UI type other than 0 draws all messages with ItemChatLeft2; type 0 puts the
            // user's messages (from 0) on the right and all others on the left.
            if (mUIType != 0) {
              return ItemChatLeft2.class;
            } else {
              if (t.getFrom() == 0) {
                return ItemChatRight.class;
              } else {
                return ItemChatLeft.class;
              }
            }
          }
        });
    multiTypeAdapter.setItems(allChatMessage);
    mAiRv.setAdapter(multiTypeAdapter);
  }

  /**
   * 发送按钮
   */
  private void configSendButton() {
    // Touches on the blank area feed the gesture detector, so dragging there can load history.
    mRvBlank.setClickable(true);
    mRvBlank.setOnTouchListener(new OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        return detector.onTouchEvent(event);
      }
    });

    mEtFb.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the IME send action is consumed; other editor actions return false and keep their
        // default handling.
        if (i == EditorInfo.IME_ACTION_SEND) {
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
   * 其它设置
   */
  private void configOther() {
    mAiRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Checked only when scrolling stops: at the bottom it only logs, and at the top, where
        // older items sit in the reversed list, it loads more history.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          if (!mAiRv.canScrollVertically(1)) {
            XLog.i("到达底部");
          } else if (!mAiRv.canScrollVertically(-1)) {
            appendShowHistory();
          }
        }
      }

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A drag upward of more than 3 pixels hides the keyboard.
        if (dy < -3) {
          hideKeyboard(mEtFb);
        }
      }
    });

    mEtFb.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Keeps the send icon in step with whether the text is blank.
        applySendView();
      }
    });
  }

  /**
   * 手势监听
   */
  private final GestureDetector detector =
      new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
          return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
          return false;
        }

        /**
         * distanceY 小于 0 且距上次触发超过 1 秒时加载历史信息
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
          // Returning true consumes the scroll; the 1000 ms gap keeps one long drag from starting
          // repeated loads.
          if (distanceY < 0 && (System.currentTimeMillis() - lastTripTime > 1000)) {
            lastTripTime = System.currentTimeMillis();
            appendShowHistory();
          }
          return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        // Time in milliseconds of the last drag that loaded history; 0 lets the first drag trigger
        // at once.
        private long lastTripTime = 0;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
          return true;
        }
      });

  /**
   * 收起键盘
   */
  public void hideKeyboard(View view) {
    // Uses the given view's window token, so the view must be attached for the keyboard to close.
    InputMethodManager imm = (InputMethodManager) view.getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  public RecyclerView getAiRv() {
    return mAiRv;
  }

  public EditText getEtFb() {
    return mEtFb;
  }

  /**
   * The init code's calls also pass through here, so the panel stays GONE whenever
   * AIWindowView.isVisibleModule() is false, even if VISIBLE is requested.
   */
  @Override
  public void setVisibility(int visibility) {
    if (AIWindowView.isVisibleModule()) {
      super.setVisibility(visibility);
    } else {
      super.setVisibility(GONE);
    }

  }

  /**
   * Releases only the current helper, if one was created; the sensitive-word fetch and history
   * helper are left as they are.
   */
  @Override
  public void close() {
    if (aiHelper != null) {
      aiHelper.close();
    }
  }
}
