/*
 * Shows a full-width dialog offering up to two courses, drawing the entry whose courseId equals
 * the current id in the main color and the other in grey. Tapping a course dismisses the dialog,
 * reports analytics, saves that Course under "sp_course_bean" through SPUtils and hands it to the
 * listener; close and ll_dlg only dismiss. ButterKnife fills course1 and course2 in onCreate, so
 * they are null before it runs.
 */
package com.galbevio.kbdao.home.wight;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.joperate.api.JOperateInterface;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.base.utils.GlobalUtil;
import com.galbevio.kbdao.base.utils.LogUtils;
import com.galbevio.kbdao.base.utils.SPUtils;
import com.galbevio.kbdao.data.model.Course;
import com.galbevio.kbdao.data.model.User;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CourseDlg extends AlertDialog {
    private Context context;

    @BindView(R.id.course1)
    TextView course1;
    @BindView(R.id.course2)
    TextView course2;

    private List<Course> list;
    private int courseId;
    /**
     * May be null; a course tap then still dismisses and reports analytics but saves nothing.
     */
    private setCourseClickListener setCourseClickListener;

    public CourseDlg(Context context, int courseId, List<Course> list, setCourseClickListener setCourseClickListener) {
        super(context, R.style.dialog);
        this.context = context;
        this.list = list;
        this.courseId = courseId;
        this.setCourseClickListener = setCourseClickListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_course);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        // Must follow setContentView: the binding searches the decor view for course1, course2,
        // close and ll_dlg and throws if one is missing.
        ButterKnife.bind(this);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // A null or empty list touches neither slot, so both keep the layout's defaults and stay
        // visible.
        if (list != null && !list.isEmpty()) {
            // A null first entry hides slot one; a null name keeps the layout text, but the
            // highlight still applies.
            if (list.get(0) != null) {
                if (list.get(0).getCourseName() != null) {
                    course1.setText(list.get(0).getCourseName());
                }

                // Example: courseId 5 with entries of id 3 and 5 draws slot one in home_no_plan on
                // bg_grey_kong and slot two in main_color on bg_main_kong.
                if (list.get(0).courseId.equals(courseId)) {
                    course1.setTextColor(context.getResources().getColor(R.color.main_color));
                    course1.setBackgroundResource(R.drawable.bg_main_kong);
                } else {
                    course1.setTextColor(context.getResources().getColor(R.color.home_no_plan));
                    course1.setBackgroundResource(R.drawable.bg_grey_kong);
                }
            } else {
                course1.setVisibility(View.GONE);
            }
            // Slot two is hidden when the list has one entry or its second entry is null.
            if (list.size() > 1 && list.get(1) != null) {
                if (list.get(1).getCourseName() != null) {
                    course2.setText(list.get(1).getCourseName());
                }

                if (list.get(1).courseId.equals(courseId)) {
                    course2.setTextColor(context.getResources().getColor(R.color.main_color));
                    course2.setBackgroundResource(R.drawable.bg_main_kong);
                } else {
                    course2.setTextColor(context.getResources().getColor(R.color.home_no_plan));
                    course2.setBackgroundResource(R.drawable.bg_grey_kong);
                }
            } else {
                course2.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.ll_dlg, R.id.course1, R.id.course2, R.id.close})
    public void onClick(View view) {
        // Dismissal comes first for every id, so the dialog is closed before any event or callback
        // runs.
        dismiss();
        switch (view.getId()) {
            case R.id.close:
                break;
            case R.id.course1:

                // buryPoint2 reports new_choose_course1 with the device id; the next line sends a
                // separate JOperate event with no properties.
                buryPoint2("new_choose_course1");
                JOperateInterface.getInstance(context).onEvent("kbd_home_change_course1", null);
                if (setCourseClickListener != null) {
                    if (list != null) {
                        if (list.size() > 0) {
                            LogUtils.e("------->" + list.get(0).toString());
                            // Saved before the callback, so the stored course is already current
                            // when the listener runs.
                            SPUtils.setObject(context, "sp_course_bean", list.get(0));
                            setCourseClickListener.setCourseClick(this.list.get(0));
                        }
                    }
                }
                break;
            case R.id.course2:

                buryPoint2("new_choose_course2");

                JOperateInterface.getInstance(context).onEvent("kbd_home_change_course2", null);

                if (setCourseClickListener != null) {
                    if (list != null) {
                        if (list.size()>=2) {
                            LogUtils.e("------->" + list.get(1).toString());
                            SPUtils.setObject(context, "sp_course_bean", list.get(1));
                            setCourseClickListener.setCourseClick(this.list.get(1));
                        }
                    }
                }
                break;
            default:
        }
    }


    /**
     * Scales dp by the display density and truncates toward zero: 3 dp at density 1.5 is 4.5,
     * returned as 4.
     */
    public static int dip2px(int num, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, num,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Sends buryName to JOperateInterface with JSON property "deviceid" and to MobclickAgent with
     * map key "deviceId", both set to GlobalUtil.newDeviceID.
     */
    private void buryPoint2(String buryName) {
        User user = (User) SPUtils.getObject(context, "sp_user_token_bean");
        String memberid = "";
        if (user != null && user.memberId != null) {
            memberid = user.memberId;
        }

        JSONObject object = new JSONObject();
        // put declares a checked JSONException; if it fails, the trace is printed and the event is
        // still sent without the property.
        try {
            object.put("deviceid", GlobalUtil.newDeviceID);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        JOperateInterface.getInstance(context).onEvent(buryName, object);


        Map<String, Object> map = new HashMap();
        //在这里添加你需要传递的公共参数
        map.put("deviceId", GlobalUtil.newDeviceID);
        MobclickAgent.onEventObject(context, buryName, map);
    }


    public interface setCourseClickListener {
        void setCourseClick(Course course);
    }
}
