/*
 * Context extensions that store and read boolean flags in SharedPreferences. Three flags go to the
 * shared "app_level" file, while the fast-card hint flag goes to a file named after the current
 * login user's memberId, so each user keeps a separate value. Every reader returns false when the
 * key has never been written, and every writer uses apply(), which updates the in-memory copy at
 * once and persists in the background.
 */
package com.galbevio.kbdao.data

import android.content.Context
import com.galbevio.kbdao.base.utils.UserManager

const val SP_KEY_IS_CHOSE_STUDY_EXAM = "fdf3634322662"
const val SP_KEY_IS_CLOSE_GROUP_CHAT_QR_CODE = "EDE3F3F3EFG"
const val SP_KEY_IS_SHOW_FASTCARD_SHOW_HIDE_ANSWER_HINT = "EDE3F3F3EFG"
const val SP_KEY_IS_ENTER_KNOWLEDGE_DETAIL_PAGE = "GD6E33F33"

fun Context.saveIsChoseStudyExam(isChose: Boolean) {
    getSharedPreferences(
        "app_level", Context.MODE_PRIVATE
    ).edit().putBoolean(SP_KEY_IS_CHOSE_STUDY_EXAM, isChose).apply()
}

fun Context.isChoseStudyExam(): Boolean {
    return getSharedPreferences(
        "app_level", Context.MODE_PRIVATE
    ).getBoolean(
        SP_KEY_IS_CHOSE_STUDY_EXAM, false
    )
}

fun Context.saveIsEnterKnowledgeDetail(isEnter: Boolean) {
    getSharedPreferences(
        "app_level", Context.MODE_PRIVATE
    ).edit().putBoolean(SP_KEY_IS_ENTER_KNOWLEDGE_DETAIL_PAGE, isEnter).apply()
}

fun Context.isEnterKnowledgeDetail(): Boolean {
    return getSharedPreferences(
        "app_level", Context.MODE_PRIVATE
    ).getBoolean(
        SP_KEY_IS_ENTER_KNOWLEDGE_DETAIL_PAGE, false
    )
}

fun Context.saveIsCloseGroupChatQRCode(isClose: Boolean) {
    getSharedPreferences(
        "app_level", Context.MODE_PRIVATE
    ).edit().putBoolean(SP_KEY_IS_CLOSE_GROUP_CHAT_QR_CODE, isClose).apply()
}

fun Context.isCloseGroupChatQRCode(): Boolean {
    return getSharedPreferences(
        "app_level", Context.MODE_PRIVATE
    ).getBoolean(
        SP_KEY_IS_CLOSE_GROUP_CHAT_QR_CODE, false
    )
}


/**
 * Only ever stores true, so the flag cannot be reset through these functions.
 */
fun Context.saveHaveShowFastCardShowHideHint() {
    getSharedPreferences(
        "user_level_${UserManager.sharedInstance().currentLoginUser.memberId}", Context.MODE_PRIVATE
    ).edit().putBoolean(SP_KEY_IS_SHOW_FASTCARD_SHOW_HIDE_ANSWER_HINT, true).apply()
}

/**
 * Resolves the user file at call time, so a different logged-in user reads their own value, false
 * until this function's pair has run for them.
 */
fun Context.isShowFastCardShowHideHint(): Boolean {
    return getSharedPreferences(
        "user_level_${UserManager.sharedInstance().currentLoginUser.memberId}", Context.MODE_PRIVATE
    ).getBoolean(
        SP_KEY_IS_SHOW_FASTCARD_SHOW_HIDE_ANSWER_HINT, false
    )
}
