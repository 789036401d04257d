/*
 * Runs one WebSocket chat with an AI about a single exam question and turns its frames into RxJava
 * events. connectInit opens the socket. onOpen sends the question context, and the first two
 * server frames are parsed into firstMsg and a welcome message before InitSuccess completes that
 * stream. After that, each sendMessage call publishes a placeholder pair, sends the user's text,
 * and onMessage streams reply chunks into currentMessage until an array frame ends the answer.
 * msgCount, mEmitter, isQAEnd and the per-question fields are shared between the Rx subscriber
 * thread and OkHttp's listener thread, and the oneQA helpers reset them after each exchange.
 */
package com.galbevio.kbdao.chat.gpt.exam

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.galbevio.kbdao.Module
import com.galbevio.kbdao.UnDealException
import com.galbevio.kbdao.base.utils.UserManager
import com.galbevio.kbdao.chat.gpt.AIEvent_User
import com.galbevio.kbdao.chat.gpt.bean.AIChatMessage
import com.galbevio.kbdao.chat.gpt.bean.AIReply
import com.galbevio.kbdao.data.net.ServerSetting
import com.galbevio.kbdao.data.net.websocket.AIResult
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Closeable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Acts as its own WebSocket listener, so every socket it opens reports back into the same shared
 * fields; questionID and content fix the question for the helper's whole life.
 */
class ExamAIHelper(private val questionID: Int, private val content: String) : WebSocketListener(), Closeable {

    private var mWebSocket: WebSocket? = null

    /**
     * The path ends with the logged-in member's id, read once when the helper is built, so a
     * different user needs a new helper.
     */
    private val url = "https://www.exam-app.example/kbdao-websocket/websocket/question/" + UserManager.sharedInstance().currentLoginUser.memberId

    /**
     * Failed connections are not retried by OkHttp; the 45-second ping keeps an idle socket alive
     * between questions.
     */
    private val mOkHttpClient = OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)//设置读取超时时间
            .writeTimeout(30, TimeUnit.SECONDS)//设置写的超时时间
            .connectTimeout(45, TimeUnit.SECONDS)//设置连接超时时间
            .pingInterval(45, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
            .build()

    /**
     *  = -1时 未连接。=0时 已连接并发送了题目信息，之后每收到一条AI消息加1
     */
    @Volatile
    var msgCount = -1



    /**
     * 一次问答是否已结束。收到第一段回复内容时置为false，问答结束、出错或取消时置为true
     */
    private var isQAEnd = true

    /**
     * Holds the single active subscriber; each connectInit or sendMessage replaces it, and the
     * oneQA helpers null it so late frames are not delivered to a finished stream.
     */
    var mEmitter: ObservableEmitter<AIEvent_User.DataType>? = null

    /**
     * The AI-side message being built: the welcome message after init, then the streamed answer to
     * the latest question.
     */
    @JvmField
    var currentMessage: AIChatMessage? = null

    /**
     * The user-side bubble for the latest question, built by showQuestion.
     */
    @JvmField
    var sendMessage: AIChatMessage? = null


    /**
     * socket AI回复的第一条消息
     */
    var firstMsg: AIResult.Reply? = null


    /**
     * The returned Observable only acts when subscribed. It first emits Sending, then SendOK and
     * UPDATE_CONTENT while chunks stream in, and ends with SendOver, NoTimes or an error.
     */
    fun sendMessage(sendMsg: String, lastTime: String): Observable<AIEvent_User.DataType> =
            Observable.create<AIEvent_User.DataType> {

                XLog.i("用户提了一个问题~")

                mEmitter = it
                mSendMsg = sendMsg
                mLastTime = lastTime

                // mSendMsg and mLastTime must be set before this call, because showQuestion copies
                // them into sendMessage.
                showQuestion()


                // Values -1, 0 and 1 mean the two init frames have not both arrived. After a
                // finished init msgCount is 2, so the question is sent and its replies are counted
                // from 3. The error is posted 200 ms later on the main looper, after Sending has
                // gone out.
                when (msgCount) {
                    0, 1, -1 -> Handler(Looper.getMainLooper()).postDelayed({
                        this@ExamAIHelper.oneQAError(UnDealException(66668, "错误：msgCount为${msgCount},但是确希望发送问题？", null))
                    }, 200)
                    else -> sendQuestion()
                }

            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())


    /**
     * 本次问答要发送的问题内容
     */
    var mSendMsg: String? = null

    /**
     * 本次问答传入的lastTime，用作用户消息的lastCreateTime
     */
    var mLastTime: String? = null


    /**
     * Completes with InitSuccess once the second server frame is handled; any earlier socket is
     * cancelled first so its callbacks are treated as stale.
     */
    fun connectInit(): Observable<AIEvent_User.DataType> = Observable.create {
        XLog.i("开始初始化连接....")

        mEmitter = it

        if (mWebSocket != null) {
            close()
        }
        connect()

    }


    //建立连接
    private fun connect() {
        val request: Request = Request.Builder()
                .url(ServerSetting.url(url))
                .build()
        mWebSocket = mOkHttpClient.newWebSocket(request, this)
    }


    /**
     * Runs on OkHttp's thread once the handshake succeeds; no event is emitted here, the
     * subscriber waits for the two reply frames.
     */
    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        XLog.enableThreadInfo().i("连接成功：$response")

        msgCount = 0
        //发送第一条数据
        val reply = SendToAIBean()
        reply.questionId = questionID.toString() + ""
        reply.isNeedAiReply = "0"
        // isNeedAiReply "0" marks this as context only. The exam name goes on the first line,
        // before the first newline, which applyTwoMsg later strips from the echoed text.
        reply.text = "用户在学的考试是:" + Module.getIns().provideExamManager().blockingGetCurrentExam().name + "。\n"+content

        mWebSocket?.send(Gson().toJson(reply))
        XLog.i("将题目信息发送给了AI")
    }


    /**
     * Every path that reaches an active emitter ends it with onError and resets the socket state
     * through close().
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)

        // A failure from a socket that has already been replaced belongs to no current request.
        if (mWebSocket != null && webSocket !== mWebSocket) {
            XLog.e("旧连接的错误，忽略", t)
            return
        }

        // close() nulls mWebSocket before cancelling takes effect, so a failure seen with a null
        // socket ends the exchange silently instead of as an error.
        if (mWebSocket == null) { //区分是否用户主动关闭了连接 or 逻辑本身的错误问题
            XLog.e("应该是调用了close", t)
            this.oneQACancel()
        } else {
            if (msgCount == -1) {
                XLog.e("连接AI出错...", t)
                oneQAError(t)
                close()

            } else if (msgCount == 0) {

                XLog.e("发送第一条消息出错...", t)
                oneQAError(t)
                close()

            } else {
                XLog.e("普通问答过程出错...", t)
                oneQAError(t)
                close()
            }
        }
    }


    /**
     * Resets msgCount to -1 so sendMessage refuses until a new init has finished.
     */
    override fun close() {
        mWebSocket?.cancel()
        mWebSocket = null
        msgCount = -1
    }

    /**
     * A normal server close completes the current stream rather than failing it.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        XLog.e("连接关闭")
        oneQAEnd()
        msgCount = -1
        mWebSocket = null
    }


    /**
     * Frames are told apart only by their position: 1 is the profile, 2 is the welcome text, and 3
     * onward belong to the current question.
     */
    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        msgCount++
        XLog.i("$msgCount、回复消息：")
        XLog.json(text)

        val element = JsonParser().parse(text)
        if (msgCount == 1) {
            applyOneMsg(text, element)
        } else if (msgCount == 2) {
            applyTwoMsg(text, element)
        } else {
            // A JSON array marks the end of the streamed answer; contentType 1 is kept on the
            // finished reply.
            if (element.isJsonArray) {
                currentMessage!!.over = true
                currentMessage!!.contentType = 1
                mEmitter!!.onNext(AIEvent_User.DataType.SendOver)

                oneQAEnd()
            } else {

                val gson = Gson()
                val reply = if (element.isJsonObject) gson.fromJson(text, AIReply::class.java) else null

                // The quota message is recognised by a text match on msg, and the reply is filled
                // from firstMsg, so init must have succeeded.
                if (reply != null && reply.msg.contains("AI实时答疑次数已经用完")) {

                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

                    val time = format.format(Date(System.currentTimeMillis()))

                    currentMessage!!.avatar = ServerSetting.url("https://www.exam-app.example/kbdao-shopping" + firstMsg!!.avatar)
                    currentMessage!!.userName = firstMsg!!.getName()

                    currentMessage!!.over = true
                    currentMessage!!.content = "同学，您的AI实时答疑次数已用完，开通超级或终身VIP后，可享无限次提问"
                    currentMessage!!.contentList.add(reply.msg)

                    mEmitter!!.onNext(AIEvent_User.DataType.NoTimes)
                    oneQAEnd()
                    return

                }

                // A chunk has an empty msg and non-empty content; anything else fails the whole
                // exchange.
                if (reply != null && TextUtils.isEmpty(reply.msg) && !TextUtils.isEmpty(reply.content)) {
                    // isQAEnd is true only before the first chunk of an answer. For example,
                    // chunks "He" and "llo" give SendOK with content "He", then UPDATE_CONTENT
                    // with "Hello" and contentList [H, e, l, l, o].
                    if (isQAEnd) {
                        isQAEnd = false
                        currentMessage!!.content = reply.content
                        currentMessage!!.contentList.addAll(reply.content.stringToList())
                        mEmitter!!.onNext(AIEvent_User.DataType.SendOK)
                    } else {
                        currentMessage!!.content += reply.content
                        currentMessage!!.contentList.addAll(reply.content.stringToList())
                        mEmitter!!.onNext(AIEvent_User.DataType.UPDATE_CONTENT)
                    }

                } else {
                    XLog.i("未预见的消息类型")
                    oneQAError(UnDealException(6666698, "未预见的消息类型", null))
                }
            }
        }
    }

    /**
     * Completes the stream, then clears the per-question state so the next sendMessage starts
     * fresh.
     */
    private fun oneQAEnd() {
        mEmitter?.onComplete()
        mEmitter = null

        mSendMsg = null
        mLastTime = null
        isQAEnd = true
    }

    /**
     * Same reset as oneQAEnd, but the subscriber receives the error.
     */
    private fun oneQAError(e: Throwable) {
        mEmitter?.onError(e)
        mEmitter = null

        mSendMsg = null
        mLastTime = null
        isQAEnd = true
    }

    /**
     * Drops the subscriber without any terminal event, so it sees neither completion nor error.
     */
    private fun oneQACancel() {
        mEmitter = null

        mSendMsg = null
        mLastTime = null
        isQAEnd = true
    }

    /**
     * 处理AI回复的第一条消息
     */
    private fun applyOneMsg(text: String, parse: JsonElement) {
        // code 0 means success; any other code or a non-object frame fails init.
        if (parse.isJsonObject) {
            val gson = Gson()
            val type = object : TypeToken<AIResult<AIResult.Reply>>() {}.type
            val data = gson.fromJson<AIResult<AIResult.Reply>>(text, type)
            //返回成功时保存第一条数据，并把创建时间格式化
            if (data.code == 0) {
                firstMsg = data.data
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                // createTime arrives as epoch milliseconds in a string and is replaced by a
                // formatted local time; a non-numeric value throws here.
                val time = format.format(Date(firstMsg!!.createTime.toLong()))

                firstMsg!!.createTime = time
                firstMsg!!.avatar = data.data.avatar
                firstMsg!!.name = data.data.name

            } else {
                oneQAError(UnDealException(7777, "AI回复的第一条数据异常", null))
            }
        } else {
            oneQAError(UnDealException(7777, "AI回复的第一条数据异常", null))
        }
    }

    /**
     * 处理AI回复的第二条消息
     */
    private fun applyTwoMsg(text: String, parse: JsonElement) {
        if (parse.isJsonObject) {
            val gson = Gson()
            val type = object : TypeToken<AIResult<String>>() {}.type
            val data = gson.fromJson<AIResult<String>>(text, type)
            //返回成功时用第一条的数据初始化AI的欢迎消息
            if (data.code == 0) {
                // data is itself a JSON string holding a SendToAIBean. Its text loses everything
                // up to the first newline: "Exam X\nStem" becomes "Stem", and text with no newline
                // is kept whole because indexOf returns -1 and the cut starts at 0.
                val repSendToAIBean = Gson().fromJson<SendToAIBean>(data.data, object : TypeToken<SendToAIBean>() {}.type)

                /**
                 * 去掉第一个换行符及其之前的内容
                 */
                val text = repSendToAIBean.text.substring(repSendToAIBean.text.indexOf('\n') + 1, repSendToAIBean.text.length)
                repSendToAIBean.text = text


                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                currentMessage = AIChatMessage().apply {
                    contentType = 0
                    createTime = format.format(Date())
                    lastCreateTime = createTime
                    from = 1
                    over = true
                    contentList = arrayListOf()

                    content = firstMsg?.instruct

                    // Only the part before the first double tab is kept: "Stem\t\tExtra" gives
                    // "Stem".
                    contentExtra = repSendToAIBean.text.split("\t\t")[0]

                    avatar = ServerSetting.url("https://www.exam-app.example/kbdao-shopping" + firstMsg?.avatar)
                    userName = firstMsg?.name
                }



                // Ends the init stream, so the next sendMessage subscription becomes the active
                // emitter.
                mEmitter?.onNext(AIEvent_User.DataType.InitSuccess)
                oneQAEnd()

            } else {
                oneQAError(UnDealException(7778, "AI回复的第2条数据异常", null))
            }
        } else {
            oneQAError(UnDealException(7778, "AI回复的第2条数据异常", null))
        }
    }

    /**
     * 此方法的使用在 连接成功后
     */
    private fun sendQuestion() {
        val chatGPTModel = SendToAIBean()
        chatGPTModel.questionId = questionID.toString() + ""
        // "1" asks for an AI reply, unlike the context-only "0" sent by onOpen.
        chatGPTModel.isNeedAiReply = "1"
        chatGPTModel.text = mSendMsg

        val json = Gson().toJson(chatGPTModel)
        mWebSocket?.send(json)
        XLog.i("发送了一个用户问题：$json")
    }

    /**
     * Both bubbles share one timestamp. The reply starts empty with over false and takes its
     * avatar and name from firstMsg, which are null if init never stored it.
     */
    private fun showQuestion() {

        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val time = format.format(Date(System.currentTimeMillis()))

        //发送消息
        sendMessage = AIChatMessage().apply {
            from = 0
            contentType = 0
            over = true

            lastCreateTime = mLastTime
            content = mSendMsg
            createTime = time

        }

        //接收消息
        currentMessage = AIChatMessage().apply {
            contentType = 1


            createTime = time
            lastCreateTime = time
            from = 1
            over = false
            contentList = arrayListOf()
            content = ""

            avatar = ServerSetting.url("https://www.exam-app.example/kbdao-shopping" + firstMsg?.avatar)
            userName = firstMsg?.name
        }
        XLog.i("showQuestion")
        // mEmitter was set just before by sendMessage, so it is not null here.
        mEmitter!!.onNext(AIEvent_User.DataType.Sending)
    }

    /**
     * Splits into one-character strings, so "ab" becomes ["a", "b"], letting each chunk be
     * appended character by character.
     */
    private fun String.stringToList(): MutableList<CharSequence> = mutableListOf<CharSequence>().apply {
        this@stringToList.forEach { c ->
            add("" + c)
        }
    }

}
