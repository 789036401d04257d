/*
 * Shows the exams from getExamList00 as rows of VGChooseItemStudyExam and keeps the first course
 * of the picked exam in chooseCourse. The result is handled on the main thread, where doOnSuccess
 * removes any earlier rows and then builds one row per exam, registering each with the layer and
 * flow helpers. A selectable row's checked listener updates chooseCourse, clicks other rows left
 * in CHOSE and recolours the enter button. The enter button hands chooseCourse to
 * globalChooseCourse and opens the login screen, or shows a toast when nothing is chosen.
 */
package com.galbevio.kbdao.exam

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.galbevio.kbdao.Module
import com.galbevio.kbdao.MyObserver
import com.galbevio.kbdao.R
import com.galbevio.kbdao.data.model.Course
import com.galbevio.kbdao.databinding.ActivityChooseStudyGoalBinding
import com.galbevio.kbdao.home.activity.CodeLoginActivity
import com.galbevio.kbdao.home.activity.actionType
import com.galbevio.kbdao.mine.UIUtils
import com.galbevio.kbdao.vm.BaseActivity
import com.lib.ui.ToastManage
import io.reactivex.android.schedulers.AndroidSchedulers

class ChooseStudyExamActivity : BaseActivity() {
    private lateinit var rootViewBinding: ActivityChooseStudyGoalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootViewBinding = ActivityChooseStudyGoalBinding.inflate(layoutInflater)
        setContentView(rootViewBinding.root)

        setBarColorNormal(R.color.background2)
        belowStatusBar()

        Module.getIns().netDataAPI.getExamList00()
            // the list arrives on the io thread; the items are views
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // Clearing the rows and ids of an earlier load keeps a repeated result from
                // stacking duplicates; the layer is reset to just the title and the flow to
                // nothing.
                items.forEach { t ->
                    rootViewBinding.clContent.removeView(t)
                }
                items.clear()

                rootViewBinding.layer.referencedIds =
                    intArrayOf(rootViewBinding.tvChooseTitle.id)
                rootViewBinding.flow.referencedIds = intArrayOf()

                // Every row is inserted at the title's index, so each lands just before the title:
                // with the title at index 2 and exams A, B, C the children become C, B, A, title.
                // Layout order still follows the flow's referencedIds, which are appended in list
                // order.
                val position = rootViewBinding.clContent.indexOfChild(rootViewBinding.tvChooseTitle)
                it?.forEach { exam ->
                    val item = VGChooseItemStudyExam(this)
                    // Width 0 is MATCH_CONSTRAINT, so the constraints decide the width; the height
                    // is 60 passed through UIUtils.dip2px.
                    val lp = ConstraintLayout.LayoutParams(
                        0,
                        UIUtils.dip2px(this, 60)
                    )
                    item.title = exam.name
                    // The layer and flow reference their views by id, so each row needs a
                    // generated one.
                    item.id = View.generateViewId()
                    // The exam id kept in the tag is what the deselect loop compares with
                    // chooseCourse.examId.
                    item.tag = exam.id
                    items.add(item)
                    // Status 0 or no courses gives an unselectable row; status 1 gives a
                    // selectable one; any other status sets neither type nor listener here.
                    if (exam.statusId == 0 || exam.courseList == null || exam.courseList.isEmpty()) {
                        item.type = VGChooseItemStudyExam.Type.CANNOT_CHOSE
                        item.hint = "敬请期待"
                    } else if (exam.statusId == 1) {
                        item.checkedListener = CompoundButton.OnCheckedChangeListener { _, checked ->
                            if (checked) {
                                // Only the exam's first course is ever chosen.
                                chooseCourse = exam.courseList[0]
                            } else {
                                // Unchecking clears the choice only while it still belongs to this
                                // exam, so a newer choice from another row survives.
                                if (chooseCourse != null && chooseCourse!!.courseId == exam.courseList[0].courseId) {
                                    chooseCourse = null
                                }
                            }

                            // Deselect every other chosen exam
                            items.forEach { examView ->
                                if (chooseCourse != null && examView.tag.toString()
                                        .toInt() == chooseCourse!!.examId
                                ) {
                                } else {
                                    if (examView.type === VGChooseItemStudyExam.Type.CHOSE) {
                                        examView.performClick()
                                    }
                                }
                            }

                            if (chooseCourse != null) {
                                rootViewBinding.buttonEnter.setBackgroundResource(R.drawable.bg_1234_large_noside_high3)
                            } else {
                                rootViewBinding.buttonEnter.setBackgroundResource(R.drawable.shape_dark_button3)
                            }
                        }
                        // chooseCourse starts null, so on a first load every selectable row starts
                        // as CHOOSING.
                        if (chooseCourse != null) {
                            if (exam.id.toInt() == chooseCourse!!.examId) {
                                item.type = VGChooseItemStudyExam.Type.CHOSE
                            } else {
                                item.type = VGChooseItemStudyExam.Type.CHOOSING
                            }
                        } else {
                            item.type = VGChooseItemStudyExam.Type.CHOOSING
                        }
                    }


                    // Each id array is copied, extended with this row's id and assigned back.
                    rootViewBinding.layer.referencedIds =
                        rootViewBinding.layer.referencedIds.toMutableList()
                            .apply { add(item.id) }.toIntArray()
                    rootViewBinding.flow.referencedIds =
                        rootViewBinding.flow.referencedIds.toMutableList()
                            .apply { add(item.id) }.toIntArray()

                    rootViewBinding.clContent.addView(item, position, lp)
                }
            }
            .subscribe(MyObserver())


        rootViewBinding.buttonEnter.setOnClickListener {
            if (chooseCourse != null) {
                globalChooseCourse = chooseCourse!!
                actionType = 1
                jumpToPhoneNumLogin()
            } else {
                ToastManage.getInstance().showCenterToast(context, "请选择考试类型")
            }
        }
    }

    /**
     * Starts CodeLoginActivity in a new task with state 3 and the back button shown.
     */
    private fun jumpToPhoneNumLogin() {
        val intent = Intent(context, CodeLoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("state", 3)

        intent.putExtra("openId", "")

        intent.putExtra("isShowBackButton", true)
        context.startActivity(intent)
    }

    /**
     * Rows from the latest load in build order, used both to remove old rows and to deselect.
     */
    private val items: MutableList<VGChooseItemStudyExam> = mutableListOf()
    private var chooseCourse: Course? = null
}
