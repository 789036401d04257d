package com.galbevio.kbdao.question.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.databinding.DialogCourseBinding;
import com.galbevio.kbdao.databinding.ItemCourseBinding;
import com.galbevio.kbdao.main.CourseBean;

import java.util.List;

/**
 * 切换课程
 * <p>
 * Lists the courses, the current one (courseId equal to currentCourseId) in the main colour.
 * Tapping a course closes the dialog and hands the course to courseChange; the close mark and
 * the area below the list only close it.
 */
public abstract class ChooseCourseDialog extends Dialog {

    private final Activity mActivity;
    private final int currentCourseId;
    private final List<CourseBean> courseBeans;

    public ChooseCourseDialog(Activity activity, int currentCourseId, List<CourseBean> courseBeans) {
        super(activity, R.style.Theme_CustomDialog);
        mActivity = activity;
        this.currentCourseId = currentCourseId;
        this.courseBeans = courseBeans;
        initView();
    }

    private void initView() {
        DialogCourseBinding binding = DialogCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The rows are built from the list below, so the two fixed course views stay hidden.
        binding.course1.setVisibility(View.GONE);
        binding.course2.setVisibility(View.GONE);
        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        binding.close.setOnClickListener(dismissListener);
        binding.llDlg.setOnClickListener(dismissListener);
        if (courseBeans != null) {
            for (final CourseBean bean : courseBeans) {
                TextView row = ItemCourseBinding.inflate(getLayoutInflater(), binding.ll, true).getRoot();
                row.setText(bean.getCourseName());
                if (String.valueOf(currentCourseId).equals(bean.getCourseId())) {
                    row.setTextColor(mActivity.getResources().getColor(R.color.main_color));
                    row.setBackgroundResource(R.drawable.bg_main_kong);
                } else {
                    row.setTextColor(mActivity.getResources().getColor(R.color.home_no_plan));
                    row.setBackgroundResource(R.drawable.bg_grey_kong);
                }
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        courseChange(bean);
                    }
                });
            }
        }
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * 选择了课程
     */
    public abstract void courseChange(CourseBean bean);
}
