/*
 * Asks a remote scorer over a WebSocket to grade one answer and returns the grade as an RxJava
 * Single. getQuestionScore loads the current exam, fills an AIQuestion from the question's HTML
 * fields, then stores the Single's emitter and opens the socket. onOpen sends the question as
 * JSON, and onMessage gathers text frames until a JSON-array frame arrives, then parses the
 * gathered text into an AIScoringResult. The callbacks and the request share mQuestion, mEmitter,
 * mWebSocket, result and msgCount; a new request replaces them, and the success, failure and close
 * paths set msgCount back to -1 and clear result.
 */
package com.galbevio.kbdao.chat.gpt

import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.galbevio.kbdao.Module
import com.galbevio.kbdao.base.utils.UserManager
import com.galbevio.kbdao.data.net.ServerSetting
import com.galbevio.kbdao.data.model.Question
import com.galbevio.kbdao.question.knowledge.study.AIScoringResult
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.jsoup.Jsoup

/**
 * <pre>
 * 获取AI分数的工具类
 *
</pre> *
 */
class ScoreUtil : WebSocketListener() {
    private var mWebSocket: WebSocket? = null
    /**
     * With a ping interval set, OkHttp fails the socket through onFailure when a pong does not
     * come back in time, and retries are off so a failed connect reaches onFailure.
     */
    private val mOkHttpClient: OkHttpClient = OkHttpClient.Builder()
        .readTimeout(10, TimeUnit.SECONDS)
        .connectTimeout(10, TimeUnit.SECONDS)
        .pingInterval(10, TimeUnit.SECONDS)//心跳机制
        .retryOnConnectionFailure(false)//连接失败不自动重试
        .build()
    /**
     * Buffers the text frames of the current answer until the array frame marks the end.
     */
    private var result = ""
    private var mQuestion: AIQuestion? = null
    private var mEmitter: SingleEmitter<AIScoringResult?>? = null

    /**
     * -1 连接
     * 0 初始化消息
     * 1.2.3... 消息交互
     * n 最终结果
     */
    private var msgCount = -1

    /**
     * 链接参数
     * @param url 链接
     */
    private fun connect(url: String) {
        // Resetting first keeps frames from an earlier request out of this one; the old socket's
        // later onClosed is ignored because it no longer matches mWebSocket.
        msgCount = -1
        result=""
        if (mWebSocket != null) {
            mWebSocket!!.close(1000, null)
        }
        mWebSocket = null
        val request = Request.Builder().url(ServerSetting.url(url)).build()
        mWebSocket = mOkHttpClient.newWebSocket(request, this)
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        //连接成功 需要发送第一条消息 获取AI的打分内容
        XLog.enableThreadInfo().i("连接成功:::::::::::::::::::::::::::::$response")
        msgCount = 0
        // msgCount 0 marks the connection as open, which onClosed uses to treat a close before any
        // result as an error.
        sendFirstMsg()
    }

    /**
     * 发送第一条消息 获取AI的打分内容
     */
    private fun sendFirstMsg() {
        val json = Gson().toJson(mQuestion)
        XLog.json(json)
         mWebSocket!!.send(json)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        // The branches differ only in the log text; either way the pending Single fails with the
        // transport error.
        if (msgCount < 0) {
            XLog.enableThreadInfo().i("连接失败::::::::::::::::::::::::::::::::" + t.message)
            mEmitter!!.onError(t)
        } else {
            XLog.enableThreadInfo().i("消息交互失败:::::::::::::::::::::::::::::" + t.message)
            mEmitter!!.onError(t)
        }
        msgCount = -1
        result=""
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        // After onOpen the first reply brings msgCount to 1; a frame arriving while msgCount is -1
        // yields 0 and only clears the buffer.
        msgCount++
        XLog.i("来消息啦:::::::::::::::::::::::::::::::::::::::::$msgCount")
        XLog.json(text)
        if (msgCount >0){
            if (JsonParser().parse(text).isJsonArray) {
                //这是最终结果
                val endIndex = result.indexOf('：')
                val resultJson = result.substring(endIndex+1,result.length)
                XLog.i(resultJson)
                //分数与判分依据以“判”字分隔
                val endIndex2 = resultJson.indexOf('判')
                // This local shadows the buffer field, which is why the field is written as
                // this.result below.
                val result=AIScoringResult()
                result.apply {
                   cancel=false
                    // Continuing the example, "8分\n" loses its CJK character and newline and
                    // becomes 8.0f, and aiBackText loses the label prefix to leave "理由"; the text
                    // before '判' must reduce to a number for toFloat.
                    aiScore=   (resultJson.subSequence(0,endIndex2) as CharSequence).deleteChinaText().replace("分","").replace(" ","").replace("\n","").toFloat()
                    aiBackText=(resultJson.substring(endIndex2,resultJson.length)).replace("判分依据：","")
                }
                XLog.i(result)
                mEmitter!!.onSuccess(result)
                // Setting msgCount to -1 before closing stops the onClosed caused by this close
                // from reporting an error after the success.
                msgCount = -1
                this.result=""
                if (mWebSocket!=null){
                    mWebSocket!!.close(1000, null)
                }
            }else{
                this.result+= text
            }
        }else{
            this.result=""
        }

    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        XLog.i("连接关闭了:::::::::::::::::::::::::::::::")
        // Closes of a socket already replaced by connect are ignored, so they cannot clear the
        // newer request's state.
        if (mWebSocket === webSocket) {
            // A count of 0 or more means no result was delivered, so the waiting Single fails
            // unless its subscriber has already disposed it.
            if (msgCount >= 0 && mEmitter?.isDisposed == false) {
                mEmitter!!.onError(IllegalStateException("连接关闭:$code $reason"))
            }
            msgCount = -1
            result = ""
            mWebSocket = null
        }
    }

    /**
     * 获取当前题的打分结果
     * @param question 需要打分的题相关信息
     */
    fun getQuestionScore(question: Question): Single<AIScoringResult?> {
        // The exam lookup runs first because the prompt needs the exam name; if it fails, no
        // socket is opened.
        return Module.getIns().provideExamManager().getCurrentExam(false, 5)
            .doOnSuccess { currentExam ->
                mQuestion = AIQuestion()
                mQuestion!!.background = Jsoup.parse(question.multipleQuestionMaterial?:"").text()
                // The prompt joins the plain-text title, the full score, the exam name and the
                // reference answer, or "无" when correct is null; Jsoup strips the HTML markup.
                mQuestion!!.question = "${Jsoup.parse(question.title?:"").text()}。\n本题满分${question.score  }分。\n当前题目所属的考试是${ currentExam.name}。\n参考答案：${question.correct?.let { Jsoup.parse(it).text() } ?: "无"}"
                // The temporary answer takes precedence over the saved one, and an empty string is
                // sent when both are null.
                mQuestion!!.issue = question.userAnswerTemp
                    ?: question.userAnswer ?: ""
                mQuestion!!.questionId = "${question.questionId}"
            }
            .flatMap {
                Single.create { emitter ->
                    mEmitter = emitter
                    connect(
                        url + UserManager.sharedInstance()
                            .currentLoginUser.memberId
                    )
                    // Capturing the socket ties cancellation to this request's connection even if
                    // a later call reassigns mWebSocket.
                    val socket = mWebSocket
                    emitter.setCancellable { socket?.close(1000, null) }
                }
            }.observeOn(
                AndroidSchedulers.mainThread()
            )
    }

    /**
     * Gson writes these fields under their SerializedName keys as the first frame, leaving out
     * null fields by default.
     */
    class AIQuestion : Serializable {
        @SerializedName("question")
        var question: String? = null

        @SerializedName("issue")
        var issue: String? = null
        @SerializedName("background")
        var background: String? = null

        @SerializedName("questionId")
        var questionId: String? = null

    }

    companion object {
        private val url = "https://scoring.example/app-websocket/websocket/ai/calculate/score/"
    }
}
