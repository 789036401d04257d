/*
 * Shows a study-goal picker with four items, of which the first is set choosable and the other
 * three are set not choosable. Checking the first item switches the enter button's background.
 * Pressing enter reads that item's checkbox at click time: if it is checked, the code sets action
 * type 1 and builds a LoginFastController whose two callbacks both finish this activity; if not, a
 * centred toast is shown instead.
 */
package com.galbevio.kbdao.goal

import android.os.Bundle
import com.galbevio.kbdao.R
import com.galbevio.kbdao.databinding.ActivityChooseStudyGoalBinding
import com.galbevio.kbdao.home.activity.LoginFastController
import com.galbevio.kbdao.home.activity.setActionType
import com.galbevio.kbdao.vm.BaseActivity
import com.lib.ui.ToastManage

class ChooseStudyGoalActivity : BaseActivity() {
    private lateinit var rootViewBinding: ActivityChooseStudyGoalBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootViewBinding = ActivityChooseStudyGoalBinding.inflate(layoutInflater)
        setContentView(rootViewBinding.root)

        setBarColorNormal(R.color.background2)
        belowStatusBar()

        rootViewBinding.chooseItem1.setTitle("初级会计职称")
        // The background only signals state; the click handler re-reads the checkbox rather than
        // relying on this listener.
        rootViewBinding.chooseItem1.setCheckedListener { context, checked ->
            if (checked) {
                rootViewBinding.buttonEnter.setBackgroundResource(R.drawable.bg_1234_large_noside_high3)

            } else {
                rootViewBinding.buttonEnter.setBackgroundResource(R.drawable.shape_dark_button3)
            }
        }
        // Items 2–4 are CANNOT_CHOOSE, so item 1 is the only one this screen sets as choosable.
        rootViewBinding.chooseItem1.setType(VGChooseItemStudyGoal.Type.CHOOSING)

        rootViewBinding.chooseItem2.setType(VGChooseItemStudyGoal.Type.CANNOT_CHOOSE)
        rootViewBinding.chooseItem2.setTitle("中级会计职称")

        rootViewBinding.chooseItem3.setType(VGChooseItemStudyGoal.Type.CANNOT_CHOOSE)
        rootViewBinding.chooseItem3.setTitle("注册会计师")
        rootViewBinding.chooseItem3.setHint("敬请期待")

        rootViewBinding.chooseItem4.setType(VGChooseItemStudyGoal.Type.CANNOT_CHOOSE)
        rootViewBinding.chooseItem4.setTitle("税务师")
        rootViewBinding.chooseItem4.setHint("敬请期待")

        rootViewBinding.buttonEnter.setOnClickListener {
            if (rootViewBinding.chooseItem1.getCheckBox().isChecked) {
                // Set before the controller is constructed, so any code that reads the action type
                // during construction sees 1.
                setActionType(1)
                // Both completion callbacks close this screen.
                LoginFastController(
                    getContext(), null, 3,
                    getActivity().getWindowManager().getDefaultDisplay().getRotation(),
                    getRequestedOrientation(),
                    { finish() },
                    Runnable { finish() })
            } else {
                // Asks the user to choose an exam type.
                ToastManage.getInstance().showCenterToast(getContext(), "请选择考试类型")
            }
        }

    }
}
