package com.galbevio.kbdao;

import android.app.Application;

import com.galbevio.kbdao.base.utils.SPUtils;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.data.model.User;

import kbdao.server.Member;
import kbdao.server.StubServer;

import org.robolectric.RuntimeEnvironment;

/**
 * For tests of the logged-in screens: leaves the app as a code login leaves it (CodeLoginActivity
 * state 3), without going through the login screens.
 */
public final class TestLogin {

    private TestLogin() {
    }

    /**
     * Signs in the member with this phone (made on first use): the stand-in issues the member's
     * token and records courseId as the member's chosen course (a seed "exams" courseId; null keeps
     * the member's choice, else the server's first open course); the app gets the privacy
     * agreement, "sp_user_token", "sp_user_token_bean", "sp_user_phone" and a fresh ExamManager,
     * which loads that course on first use. Returns the User stored.
     */
    public static User signIn(StubServer server, String phone, Integer courseId) {
        Application app = RuntimeEnvironment.getApplication();
        // a clean start: no earlier user, token or current course in the app's singletons (the
        // managers go first: logout refreshes the VIP of the current course, which would ask the
        // server with no token and log this sign-in out again on its 401)
        Module.getIns().destroyManagers();
        UserManager.sharedInstance().logout(app);
        Member member = server.store.member(phone);
        if (courseId != null) {
            member.chosenCourseId = courseId;
        }
        User user = new User();
        user.accessToken = server.store.issueToken(member);
        user.tokenType = "Bearer";
        user.memberId = String.valueOf(member.memberId);
        user.username = member.nickName;
        user.mobile = member.mobile;
        SPUtils.getSP_APPLevel(app).edit().putBoolean("is_agree_ys_and_xy", true).apply();
        UserManager.sharedInstance().updateLoginUser(app, user);
        SPUtils.setParam(app, "sp_user_token", user.tokenType + " " + user.accessToken);
        SPUtils.setObject(app, "sp_user_token_bean", user);
        SPUtils.setParam(app, "sp_user_phone", user.mobile);
        return user;
    }
}
