/*
 * Lets the user pick an exam in a left-hand column and then one of its courses in a right-hand
 * column, saving the choice through the exam manager. onCreate first loads the stored current
 * course to seed currentExamID and currentCourseID, and then configLeft fetches the exam list
 * whether or not that first call succeeded. Each row view carries its Exam or Course in its tag,
 * and the apply* methods read those tags back to restyle the rows and rebind their clicks. The two
 * ID fields are the shared selection state: a click updates the field, restyles the column, and
 * then rebuilds the right column or submits the course.
 */
package com.galbevio.kbdao.exam

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.allViews

import com.galbevio.kbdao.Module
import com.galbevio.kbdao.MyObserver
import com.galbevio.kbdao.R
import com.galbevio.kbdao.UnDealException
import com.galbevio.kbdao.data.model.Course
import com.galbevio.kbdao.databinding.ActivityChooseCourseBinding
import com.galbevio.kbdao.home.fragment.HomeFragment
import com.galbevio.kbdao.mine.UIUtils
import com.galbevio.kbdao.vm.BaseActivity
import com.kennyc.view.MultiStateView
import com.lib.ui.ToastManage

class ChooseCourseActivity : BaseActivity() {

    /**
     * Assigned first in onCreate, and every other method here reaches the layout through it.
     */
    private lateinit var rootViewBinding: ActivityChooseCourseBinding

    /**
     * Both IDs stay 0 until the current course loads, and also when that load fails; they decide
     * which rows are highlighted and what submitCurrentCourse sends.
     */
    private var currentExamID = 0
    private var currentCourseID = 0

    /**
     * Set in configMultiStateView, which onCreate runs before any request that could reach the
     * error callback writing to it.
     */
    private lateinit var mTvErrorInfo: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootViewBinding = ActivityChooseCourseBinding.inflate(layoutInflater)
        setContentView(rootViewBinding.root)

        setBarColorNormal(R.color.white)
        belowStatusBar()
        registerClickFinish(rootViewBinding.ivBack)
        configMultiStateView()

        // configLeft runs on success and on error alike, so the exam list still appears when no
        // current course could be read.
        Module.getIns().provideExamManager().getCurrentCourse(false, 5).subscribeWith(object : MyObserver<Course>() {

            override fun success(t: Course) {
                super.success(t)
                currentCourseID = t.courseId!!
                currentExamID = t.examId
                configLeft()
            }

            override fun error(unDealException: UnDealException) {
                super.error(unDealException)
                configLeft()
            }

        })


    }

    private fun configMultiStateView() {
        rootViewBinding.msvPageContent.getView(MultiStateView.ViewState.EMPTY)!!.findViewById<TextView>(R.id.tv_empty_info).text = "没有获取到考试科目列表"
        mTvErrorInfo = rootViewBinding.msvPageContent.getView(MultiStateView.ViewState.ERROR)!!.findViewById(R.id.tv_errorinfo)
        // Retry reloads only the exam list, not the current course.
        rootViewBinding.msvPageContent.getView(MultiStateView.ViewState.ERROR)!!.findViewById<View>(R.id.tv_retry).setOnClickListener {
            configLeft()
        }
    }

    private fun configLeft() {
        Module.getIns().provideExamManager().getAllExam(false, 5).subscribeWith(object : MyObserver<List<Exam>>() {
            override fun success(t: List<Exam>) {
                super.success(t)
                if (t.isEmpty()) {
                    rootViewBinding.msvPageContent.viewState = MultiStateView.ViewState.EMPTY
                } else {
                    rootViewBinding.msvPageContent.viewState = MultiStateView.ViewState.CONTENT
                    configLeftItems(t)
                }
            }

            override fun error(unDealException: UnDealException) {
                super.error(unDealException)
                mTvErrorInfo.text = "未获取到考试列表"
                rootViewBinding.msvPageContent.viewState = MultiStateView.ViewState.ERROR
            }

        })
    }

    //配置左边Items
    private fun configLeftItems(list: List<Exam>) {
        // Clearing first keeps a retry or reload from stacking duplicate rows.
        rootViewBinding.llLeft.removeAllViews()
        // Sorting by statusId descending puts available exams first; for example, statuses [0, 1,
        // 1] become [1, 1, 0].
        for (obj in list.sortedByDescending {
            it.statusId
        }) {
            var textView = TextView(this)
            // applyViewLeftItems reads this Exam back to style the row and bind its click.
            textView.tag = obj
            val layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, UIUtils.dip2px(context, 55))
            rootViewBinding.llLeft.addView(textView, layoutParams)


            // The divider is a plain View, so applyViewLeftItems skips it.
            var view = View(this)
            view.setBackgroundColor(getColor(R.color.transpacneColor))
            rootViewBinding.llLeft.addView(view, LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, UIUtils.dip2px(context, 1)))
        }

        applyViewLeftItems()

        // This walks the unsorted list and fills the right column only for an exam whose id
        // matches currentExamID; with no match the right column stays empty.
        for (obj in list) {
            if (obj.id.toInt() == currentExamID) {
                changeRight(obj)
            }
        }
    }

    //应用左边Items
    private fun applyViewLeftItems() {
        // allViews also yields llLeft itself and the dividers, and the type and tag checks below
        // filter those out.
        for (views in rootViewBinding.llLeft.allViews) {
            if (views is TextView) {
                if (views.tag == null || views.tag !is Exam) continue
                var item = views.tag as Exam
                // The selected exam is drawn white and bold, but only when its statusId is 1; a
                // selected exam with status 0 falls through to the last branch.
                if (item.statusId == 1 && item.id.toInt() == currentExamID) {
                    views.setBackgroundColor(getColor(R.color.white))
                    views.gravity = Gravity.CENTER
                    views.textSize = 14f
                    views.setTextColor(getColor(R.color.main_color))
                    views.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    views.text = item.name
                    // A click moves the selection, restyles every left row so only the new one is
                    // highlighted, and rebuilds the course list.
                    views.setOnClickListener {
                        currentExamID = item.id.toInt()
                        applyViewLeftItems()
                        changeRight(item)
                    }
                } else if (item.statusId == 1) {
                    views.setBackgroundColor(getColor(R.color.background2))
                    views.gravity = Gravity.CENTER
                    views.textSize = 14f
                    views.setTextColor(getColor(R.color.font2))
                    views.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    views.text = item.name
                    views.setOnClickListener {
                        currentExamID = item.id.toInt()
                        applyViewLeftItems()
                        changeRight(item)
                    }
                } else if (item.statusId == 0) {
                    // Exams with statusId 0 get smaller grey text with a second "coming soon"
                    // line, and clicking them only shows a toast, so they can never become
                    // currentExamID.
                    views.setBackgroundColor(getColor(R.color.background2))
                    views.gravity = Gravity.CENTER
                    views.textSize = 12f
                    views.setTextColor(getColor(R.color.font4))
                    views.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    views.text = "${item.name}\n（准备中，敬请期待）"
                    views.setOnClickListener {
                        ToastManage.getInstance().showCenterToast(context, "内容准备中，敬请期待")
                    }
                }


            }
        }
    }


    /**
     * Rebuilds the right column from exam.courseList; a null or empty list leaves the column
     * blank.
     */
    private fun changeRight(exam: Exam) {
        rootViewBinding.llRight.removeAllViews()
        if (exam.courseList != null && exam.courseList.isNotEmpty()) {
            for (item in exam.courseList) {
                var view = VGChooseItemStudyCourse(this)
                // applyViewRightItems reads this Course back to set the row's title and state.
                view.tag = item
                val layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, UIUtils.dip2px(context, 50))
                layoutParams.leftMargin = UIUtils.dip2px(context, 15)
                layoutParams.rightMargin = UIUtils.dip2px(context, 15)
                layoutParams.topMargin = UIUtils.dip2px(context, 10)
                rootViewBinding.llRight.addView(view, layoutParams)
            }
        }
        applyViewRightItems()
    }

    private fun applyViewRightItems() {
        for (views in rootViewBinding.llRight.allViews) {
            if (views is VGChooseItemStudyCourse) {
                val textView = views
                if (textView.tag == null || textView.tag !is Course) continue
                val item = textView.tag as Course
                textView.title = item.courseName
                // The statusId 0 check comes first, so an unavailable course is never shown as
                // chosen even when its id equals currentCourseID.
                if (item.statusId == 0) {
                    textView.type = VGChooseItemStudyCourse.Type.CANNOT_CHOSE
                } else if (item.courseId != null && item.courseId == currentCourseID) {
                    textView.type = VGChooseItemStudyCourse.Type.CHOSE
                } else {
                    textView.type = VGChooseItemStudyCourse.Type.CHOOSING
                }
                // The listener is replaced each time this method runs, so it always acts on the
                // current state.
                views.setOnClickListener {
                    if (item.statusId == 0) {
                        ToastManage.getInstance().showCenterToast(context, "敬请期待...")
                        return@setOnClickListener
                    } else {
                        // The chosen mark moves immediately, before the save is attempted.
                        currentCourseID = item.courseId!!
                        applyViewRightItems()
                        submitCurrentCourse()
                    }
                }
            }
        }
    }


    private fun submitCurrentCourse() {
        // The stored current course is read again here; choosing the course that is already stored
        // just closes the screen without a request.
        val oldCourseID = Module.getIns().provideExamManager().blockingGetCurrentCourse().courseId
        if (oldCourseID != null && oldCourseID == currentCourseID) {
            finish()
            return
        }
        // The request carries only the exam and course IDs.
        var course = Course()
        course.examId = currentExamID
        course.courseId = currentCourseID
        Module.getIns().provideExamManager().chooseCourse(course, 5).subscribeWith(object : MyObserver<Any>() {
            override fun complete() {
                super.complete()
                // HomeFragment.rfData is set to 5 before closing, and this happens only after a
                // successful save.
                HomeFragment.rfData = 5
                finish()
            }

            override fun error(unDealException: UnDealException) {
                super.error(unDealException)
                // On failure the screen stays open and still shows the new course as chosen, while
                // the stored course is unchanged.
                ToastManage.getInstance().showCenterToast(context, "网络错误")
            }
        })
    }
}
