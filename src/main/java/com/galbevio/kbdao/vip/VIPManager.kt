/*
 * Decides, per app feature, whether the current user may use it and which badge to show. Each
 * public getter asks the exam manager for course data as an RxJava Single. It reads either the
 * current course's VIP flag or the permission whose rightsCode matches a fixed code, and wraps
 * that Int in a ResTypeAndPermissionType. Callers then read isHaveOperationPermissions() for
 * access and markType for the badge. Both are derived from the stored Int, where 0 means held.
 */
package com.galbevio.kbdao.vip

import com.galbevio.kbdao.Module
import com.galbevio.kbdao.data.model.Permission
import io.reactivex.Single
import java.io.Serializable

/**
 * Has no fields; each getter builds a new Single from exam manager data. Results are tagged
 * ResType.VIP, except the FREE fallbacks in the getters that switch on a from value.
 */
class VIPManager {

    /**
     * Badge kind produced by markType; NONE means no badge is shown.
     */
    enum class MarkType {
        VIP,//会员
        TRIAL,//试用
        NONE,//无
        AD
    }

    /**
     * Never passed in; always derived from the raw isHave Int inside ResTypeAndPermissionType.
     */
    enum class PermissionType {
        HAVE,
        NOT_HAVE
    }

    /**
     * The getters in this class only create VIP and FREE; TRIAL and AD arise only when a caller
     * builds ResTypeAndPermissionType itself.
     */
    enum class ResType {
        VIP,
        TRIAL,
        FREE,
        AD
    }

    /**
     * Every constructor parameter is a private val, so a built instance never changes. The six
     * flags choose, per ResType, whether the badge appears when permission is held or not held.
     * With the defaults, the VIP badge shows in both states, the TRIAL badge only when held, and
     * the AD badge only when not held.
     */
    class ResTypeAndPermissionType(
        private val resType: ResType,
        private val isHave: Int,
        private val isVisibleADMarkWhenHave: Boolean = false,
        private val isVisibleADMarkWhenNotHave: Boolean = true,
        private val isVisibleTrialMarkWhenHave: Boolean = true,
        private val isVisibleTrialMarkWhenNotHave: Boolean = false,
        private val isVisibleVIPMarkWhenHave: Boolean = true,
        private val isVisibleVIPMarkWhenNotHave: Boolean = true
    ) : Serializable {

        // isHave 为 0 表示有权限
        private val mPermissionType by lazy {
            // Only exactly 0 counts as held; any other value, such as 1 or -1, gives NOT_HAVE. The
            // lazy block runs once, on first access from either public member.
            if (isHave == 0) PermissionType.HAVE else PermissionType.NOT_HAVE
        }

        /**
         * Every ResType branch returns the same value within a permission state, so the answer
         * depends only on isHave. For example, FREE with isHave 1 gives false and VIP with isHave
         * 0 gives true.
         */
        fun isHaveOperationPermissions(): Boolean {
            when (mPermissionType) {
                PermissionType.NOT_HAVE -> {
                    when (resType) {
                        ResType.VIP -> {
                            return false
                        }

                        ResType.FREE -> {
                            return false
                        }

                        ResType.TRIAL -> {
                            return false
                        }

                        ResType.AD -> {
                            return false
                        }
                    }
                }

                PermissionType.HAVE -> {
                    when (resType) {
                        ResType.VIP -> {
                            return true
                        }

                        ResType.TRIAL -> {
                            return true
                        }

                        ResType.FREE -> {
                            return true
                        }

                        ResType.AD -> {
                            return true
                        }
                    }
                }
            }
        }

        /**
         * Computed on every read from resType, the permission state and the matching pair of
         * flags. Example with default flags: ResType.VIP with isHave 1 is NOT_HAVE,
         * isVisibleVIPMarkWhenNotHave is true, so the result is VIP; with isHave 0 it is also VIP.
         */
        val markType: MarkType get() {
            when (resType) {
                ResType.VIP -> {
                    when (mPermissionType) {
                        PermissionType.NOT_HAVE -> {
                            //不是vip，隐藏vip标记即不显示该标记
                            return if (isVisibleVIPMarkWhenNotHave) {
                                MarkType.VIP
                            } else {
                                MarkType.NONE
                            }
                        }

                        PermissionType.HAVE -> {
                            //是vip，隐藏vip标记即不显示该标记
                            return if (isVisibleVIPMarkWhenHave) {
                                MarkType.VIP
                            } else {
                                MarkType.NONE
                            }
                        }
                    }
                }

                ResType.TRIAL -> {
                    when (mPermissionType) {
                        PermissionType.NOT_HAVE -> {
                            return if (isVisibleTrialMarkWhenNotHave) {
                                MarkType.TRIAL
                            } else {
                                MarkType.NONE
                            }
                        }

                        PermissionType.HAVE -> {
                            return if (isVisibleTrialMarkWhenHave) {
                                MarkType.TRIAL
                            } else {
                                MarkType.NONE
                            }
                        }
                    }
                }

                // FREE never shows a badge, whatever isHave or the flags are.
                ResType.FREE -> {
                    return MarkType.NONE
                }

                // With default flags, isHave 3 is NOT_HAVE and gives AD, while isHave 0 is HAVE
                // and gives NONE because isVisibleADMarkWhenHave defaults to false.
                ResType.AD -> {
                    when (mPermissionType) {
                        PermissionType.NOT_HAVE -> {
                            return if (isVisibleADMarkWhenNotHave) {
                                MarkType.AD
                            } else {
                                MarkType.NONE
                            }
                        }

                        PermissionType.HAVE -> {
                            return if (isVisibleADMarkWhenHave) {
                                MarkType.AD
                            } else {
                                MarkType.NONE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 是否VIP状态
     * @return CourseLearnStatusBean.isVip
     */
    private fun getVipStatus(): Single<Int> {
        // Passes the course's isVip value on unchanged, so it is later read with the same rule: 0
        // means held. Any error from getCurrentCourse or the maps reaches the subscriber through
        // the Single.
        return Module.getIns().provideExamManager().getCurrentCourse(false, 4)
            .map { course -> course.courseLearnStatus }
            .map { status -> status.isVip }
    }

    /**
     * 进阶的权限
     */
    fun getPermissionsAdjustPlan(): Single<ResTypeAndPermissionType> {
        // flatMap into Single.just has the same effect as the map used by the other getters: the
        // VIP flag becomes isHave directly.
        return getVipStatus().flatMap { vipStatus ->
            Single.just(ResTypeAndPermissionType(ResType.VIP, vipStatus))
        }
    }

    /**
     * 闪卡功能
     */
    fun getPermissionsPractiseKnowledgeQuestion_fastCard(): Single<ResTypeAndPermissionType> {
        // KN001 is also the code read by getPermissionsKnowledgeVideo and, through it,
        // getPermissionsKnowledgeDetail.
        return isHavePermissionByCode("KN001").map { permission ->
            ResTypeAndPermissionType(ResType.VIP, permission.isHave)
        }
    }

    /**
     * 题目列表页展示列表
     */
    fun getPermissionsQuestionListPageHint(questionListType: Int): Single<ResTypeAndPermissionType> {
        // List types 0, 1, 3 and 5 read KN004, the code also used by getPermissionsKnowledgeTest;
        // any other type, for example 2, uses the course VIP flag instead.
        return when (questionListType) {
            0, 1, 3, 5 -> isHavePermissionByCode("KN004").map { permission ->
                ResTypeAndPermissionType(ResType.VIP, permission.isHave)
            }

            else -> {
                getVipStatus().map { vipStatus -> ResTypeAndPermissionType(ResType.VIP, vipStatus) }
            }
        }
    }

    /**
     * 知识点内容
     */
    fun getPermissionsKnowledgeDetail(chapterTitle: String): Single<ResTypeAndPermissionType> {
        //知识视频的权限方法
        return getPermissionsKnowledgeVideo(chapterTitle)
    }

    /**
     * 知识点视频
     */
    fun getPermissionsKnowledgeVideo(chapterTitle: String): Single<ResTypeAndPermissionType> {
        // getPermissionsKnowledgeDetail delegates here, so detail and video share this KN001
        // result.
        return isHavePermissionByCode("KN001").map { permission ->
            ResTypeAndPermissionType(ResType.VIP, permission.isHave)
        }
    }

    /**
     * 知识点文字
     */
    fun getPermissionsKnowledgeText(chapterTitle: String): Single<ResTypeAndPermissionType> {
        // KN002 is read only by this getter in this class.
        return isHavePermissionByCode("KN002").map { permission ->
            ResTypeAndPermissionType(ResType.VIP, permission.isHave)
        }
    }

    /**
     * 知识点背诵
     */
    fun getPermissionsKnowledgeRemember(chapterTitle: String): Single<ResTypeAndPermissionType> {
        // KN003 is shared with getPermissionsFastCard and getPermissionsFastCardTop, so all three
        // features follow the same permission entry.
        return isHavePermissionByCode("KN003").map { permission ->
            ResTypeAndPermissionType(ResType.VIP, permission.isHave)
        }
    }

    /**
     * 知识点测试
     */
    fun getPermissionsKnowledgeTest(chapterTitle: String): Single<ResTypeAndPermissionType> {
        // KN004 is shared with getPermissionsRootQuestion, the list-type hint and
        // getPermissionJiexiVideo for sources 0, 3 and 5.
        return isHavePermissionByCode("KN004").map { permission ->
            ResTypeAndPermissionType(ResType.VIP, permission.isHave)
        }
    }

    /**
     * 智能闪卡
     */
    fun getPermissionsFastCard(chapterTitle: String): Single<ResTypeAndPermissionType> {
        return isHavePermissionByCode("KN003").map { permission ->
            ResTypeAndPermissionType(ResType.VIP, permission.isHave)
        }
    }

    /**
     * 快速闪卡
     */
    fun getPermissionsFastCardTop(chapterTitle: String): Single<ResTypeAndPermissionType> {
        return isHavePermissionByCode("KN003").map { permission ->
            ResTypeAndPermissionType(ResType.VIP, permission.isHave)
        }
    }

    /**
     * 专项组卷
     */
    fun getPermissionsRootQuestion(chapterTitle: String): Single<ResTypeAndPermissionType> {
        return isHavePermissionByCode("KN004").map { permission ->
            ResTypeAndPermissionType(ResType.VIP, permission.isHave)
        }
    }

    /**
     * 解析视频
     */
    fun getPermissionJiexiVideo(from: Int): Single<ResTypeAndPermissionType> {
        return when (from) {
            // Sources 0, 3 and 5 read KN004, and 1 and 4 read KN005, the same code as
            // getPermissionsTestQuestion. Sources 81 to 84 map one-to-one onto KN006 to KN009, the
            // same mapping used by getPermissionJuyifansan and getPermissionWeakKnowledge.
            0, 5, 3 -> isHavePermissionByCode("KN004").map { permission ->
                ResTypeAndPermissionType(ResType.VIP, permission.isHave)
            }

            1, 4 -> isHavePermissionByCode("KN005").map { permission ->
                ResTypeAndPermissionType(ResType.VIP, permission.isHave)
            }

            // These four sources skip the rights-code lookup and use the course-wide VIP flag.
            21, 22, 61, 62 -> {
                ///21智能组卷考试中,22考试结束（试卷解析里）
                //61题目模式,62背题模式
                getVipStatus().map { vipStatus -> ResTypeAndPermissionType(ResType.VIP, vipStatus) }
            }

            81 -> {
                //考前密卷
                isHavePermissionByCode("KN006").map { permission ->
                    ResTypeAndPermissionType(ResType.VIP, permission.isHave)
                }
            }

            82 -> {
                //置顶
                isHavePermissionByCode("KN007").map { permission ->
                    ResTypeAndPermissionType(ResType.VIP, permission.isHave)
                }
            }

            83 -> {
                //押题
                isHavePermissionByCode("KN008").map { permission ->
                    ResTypeAndPermissionType(ResType.VIP, permission.isHave)
                }
            }

            84 -> {
                //预测
                isHavePermissionByCode("KN009").map { permission ->
                    ResTypeAndPermissionType(ResType.VIP, permission.isHave)
                }
            }

            else -> {
                // Any unlisted source, for example 7, gets FREE with isHave 0 without touching the
                // exam manager. isHaveOperationPermissions() then returns true and markType
                // returns NONE.
                Single.just(ResTypeAndPermissionType(ResType.FREE, 0))
            }
        }
    }

    /**
     * 真题
     */
    fun getPermissionsTestQuestion(chapterTitle: String): Single<ResTypeAndPermissionType> {
        // KN005 also guards getPermissionJiexiVideo for sources 1 and 4.
        return isHavePermissionByCode("KN005").map { permission ->
            ResTypeAndPermissionType(ResType.VIP, permission.isHave)
        }
    }

    /**
     * 多维试卷
     */
    fun getPermissionsMultipleQuestionPaper(pos: Int): Single<ResTypeAndPermissionType> {
        // KN006 also guards source 81 in the three getters that switch on a from value.
        return isHavePermissionByCode("KN006").map { permission ->
            ResTypeAndPermissionType(ResType.VIP, permission.isHave)
        }
    }

    /**
     * 举一反三
     */
    fun getPermissionJuyifansan(from: Int): Single<ResTypeAndPermissionType> {
        return when (from) {
            // Only 22 and 62 use the VIP flag here; 21 and 61, which getPermissionJiexiVideo
            // accepts, fall through to the FREE branch below.
            22, 62 -> getVipStatus().map { vipStatus -> ResTypeAndPermissionType(ResType.VIP, vipStatus) }

            81 -> isHavePermissionByCode("KN006").map { permission ->
                ResTypeAndPermissionType(ResType.VIP, permission.isHave)
            }

            82 -> isHavePermissionByCode("KN007").map { permission ->
                ResTypeAndPermissionType(ResType.VIP, permission.isHave)
            }

            83 -> isHavePermissionByCode("KN008").map { permission ->
                ResTypeAndPermissionType(ResType.VIP, permission.isHave)
            }

            84 -> isHavePermissionByCode("KN009").map { permission ->
                ResTypeAndPermissionType(ResType.VIP, permission.isHave)
            }

            else -> {
                // Same open fallback as in getPermissionJiexiVideo: no lookup, access granted, no
                // badge.
                Single.just(ResTypeAndPermissionType(ResType.FREE, 0))
            }
        }
    }

    /**
     * 薄弱知识点
     */
    fun getPermissionWeakKnowledge(from: Int): Single<ResTypeAndPermissionType> {
        // Has no VIP-flag branch: only sources 81 to 84 trigger a permission lookup.
        return when (from) {
            81 -> isHavePermissionByCode("KN006").map { permission ->
                ResTypeAndPermissionType(ResType.VIP, permission.isHave)
            }

            82 -> isHavePermissionByCode("KN007").map { permission ->
                ResTypeAndPermissionType(ResType.VIP, permission.isHave)
            }

            83 -> isHavePermissionByCode("KN008").map { permission ->
                ResTypeAndPermissionType(ResType.VIP, permission.isHave)
            }

            84 -> isHavePermissionByCode("KN009").map { permission ->
                ResTypeAndPermissionType(ResType.VIP, permission.isHave)
            }

            else -> {
                // Every source other than 81 to 84, including 22 and 62, ends here as FREE and
                // held.
                Single.just(ResTypeAndPermissionType(ResType.FREE, 0))
            }
        }
    }

    /**
     * 智能密卷
     */
    fun getPermissionsZTPaper(): Single<ResTypeAndPermissionType> {
        // KN007 is the same code used for source 82 in the from-based getters.
        return isHavePermissionByCode("KN007").map { permission ->
            ResTypeAndPermissionType(ResType.VIP, permission.isHave)
        }
    }

    /**
     * 重点冲刺八套卷
     */
    fun getPermissionsCLBQPaper(): Single<ResTypeAndPermissionType> {
        // KN008 is the same code used for source 83 in the from-based getters.
        return isHavePermissionByCode("KN008").map { permission ->
            ResTypeAndPermissionType(ResType.VIP, permission.isHave)
        }
    }

    /**
     * 预测试卷
     */
    fun getPermissionsForecastPaper(): Single<ResTypeAndPermissionType> {
        // KN009 is the same code used for source 84 in the from-based getters.
        return isHavePermissionByCode("KN009").map { permission ->
            ResTypeAndPermissionType(ResType.VIP, permission.isHave)
        }
    }

    /**
     * 新手包里的大纲，讲义，学习计划书
     */
    fun getPermissionsMaterialVIP(): Single<ResTypeAndPermissionType> {
        // Reads KN011 from the current course, whereas getPermissionMaterial reads the same code
        // from the course matching courseID2 in the full exam list.
        return isHavePermissionByCode("KN011").map { permission ->
            ResTypeAndPermissionType(ResType.VIP, permission.isHave)
        }
    }

    /**
     * 考前密卷 -> 公告
     * 考前密卷 -> 直播讲座
     */
    fun getPermissionsLive(courseID2: Int): Single<ResTypeAndPermissionType> {
        // This reads the KN010 permission of the course whose courseId2 equals courseID2 in the
        // full exam list, not the current course. Without one the permission is not held.
        return Module.getIns().provideExamManager().getAllExam(false, 5)
            .map { exams -> VIPManagerPermissionsLive(courseID2)(exams) }
            .map { permission -> ResTypeAndPermissionType(ResType.VIP, permission.isHave) }
    }

    /**
     * 考前密卷 -> 资料
     * 资料区 -> 资料
     */
    fun getPermissionMaterial(courseID2: Int): Single<ResTypeAndPermissionType> {
        // The same lookup as getPermissionsLive, for the KN011 permission.
        return Module.getIns().provideExamManager().getAllExam(false, 5)
            .map { exams -> VIPManagerGetPermissionMaterial1(courseID2)(exams) }
            .map { permission -> ResTypeAndPermissionType(ResType.VIP, permission.isHave) }
    }

    //************* functions *************//

    /**
     * 通过权限code获取权限状态
     * @param rightsCode 权限code
     */
    private fun isHavePermissionByCode(rightsCode: String): Single<Permission> {
        // Takes the first permission of the current course whose rightsCode equals the given code.
        // If none matches, first throws NoSuchElementException, and map delivers it to the
        // subscriber as an error of the returned Single rather than as a not-held result.
        return Module.getIns().provideExamManager().getCurrentCourse(false, 5)
            .map { course -> course.permissions.first { it.rightsCode == rightsCode } }
    }
}
