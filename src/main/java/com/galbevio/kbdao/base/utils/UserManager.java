/*
 * Process-wide holder of the logged-in user. The User object is persisted through SPUtils under
 * "sp_user_token_bean" and cached in mUser, which most readers refresh from storage on every call.
 * Login state depends on whether the stored user has a non-empty memberId, and getUserCode caches
 * that id in userCode until logout. logout clears the SPUtils file, resets both caches and
 * notifies the Module's pay method and managers. The auto-login flag lives in the default
 * preferences and logout leaves it untouched.
 */
package com.galbevio.kbdao.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.base.bean.BaseConfig;
import com.galbevio.kbdao.data.model.User;

import java.util.ArrayList;
import java.util.List;

public class UserManager implements BaseConfig {

    private List<String> authorityStrList = new ArrayList<>();
    private static UserManager manager;
    private User mUser;

    private UserManager() {
    }

    /**
     * Double-checked creation: the lock is taken only while the instance is still null.
     */
    public static UserManager sharedInstance() {
        if (manager == null) {
            synchronized (UserManager.class) {
                if (manager == null) {
                    manager = new UserManager();
                }
            }
        }
        return manager;
    }

    /**
     * 自动登录
     */
    public boolean isAutoLogin(Context context) {
        // Stored in the default preferences, not FILE_NAME, so clearInfo and logout keep this
        // flag.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("IsAutoLogin", false);
    }

    /**
     * 设置自动登录
     */
    public void setAutoLogin(Context context, boolean isAutoLogin) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("IsAutoLogin", isAutoLogin);
        editor.commit();
    }


    /**
     * 判断用户是否已登录
     *
     * @return
     */
    public boolean isUserLogin(Context context) {
        //是否登录
        mUser = getCurrentLoginUser(context);
        // Also caches the freshly read user in mUser; a user with a null or empty memberId counts
        // as logged out.
        if (null == mUser || mUser.memberId == null || TextUtils.isEmpty(mUser.memberId)) {
            return false;
        }
        return true;
    }

    public User getCurrentLoginUser() {
        //获取当前用户信息
        User user = getCurrentLoginUser(Module.getIns().getApp());
        // Never returns null: with no stored user it returns a blank User with memberId "", which
        // isUserLogin would treat as logged out.
        if (null == user) {
            user = new User();
            user.memberId = "";
        }
        return user;
    }


    /**
     * 设置当前用户信息的Bean
     *
     * @param user
     */
    public void setCurrentLoginUser(User user) {
        // Only the in-memory copy changes; the next getCurrentLoginUser(context) or isUserLogin
        // call replaces it with the stored user, so persistent changes must go through
        // updateLoginUser.
        mUser = user;
    }

    /**
     * 读取当前登录用户信息
     *
     * @param context
     * @return User的实体
     */
    public User getCurrentLoginUser(Context context) {
        // Deserializes the stored user on every call and overwrites mUser, so the result is null
        // after logout or when the stored bytes cannot be read.
        mUser = (User) SPUtils.getObject(context, "sp_user_token_bean");
        if (mUser != null) {
            mUser = (User) SPUtils.getObject(context, "sp_user_token_bean");
        }
        return mUser;
    }

    /**
     * 保持当前登录用户信息
     *
     * @param newUser
     * @param context
     */
    public void updateLoginUser(Context context, User newUser) {
        // Writes "sp_user_token_bean" in SPUtils.FILE_NAME, where getCurrentLoginUser reads it
        // and which logout clears.
        if (newUser == null) {
            //清空保存的User
            SPUtils.clearKey(context, "sp_user_token_bean");
            mUser = null;
        } else {
            SPUtils.setObject(context, "sp_user_token_bean", newUser);
            mUser = newUser;
        }
    }

    public void logout(Context context) {
        SharedPreferences.Editor userEditor = context.getSharedPreferences(SPUtils.FILE_NAME, Context.MODE_PRIVATE).edit();
        userEditor.remove("CurrentLoginUser");
        userEditor.remove("sp_user_token");
        userEditor.remove("sp_user_token_bean");
        userEditor.remove("sp_user_phone");
        // clear empties the whole FILE_NAME file, so it covers the removes above and also drops
        // every other key there.
        userEditor.clear();
        userEditor.apply();
        mUser = null;
        // Resetting userCode forces getUserCode to read the id again for the next user.
        userCode = null;
        Module.getIns().getDataAPI().getKbdPayMethod().vipStateChange();
        Module.getIns().destroyManagers();
    }


    public String getUserCode() {
        // The id is cached after the first read. A null or empty cache, as after logout, triggers
        // a fresh read through isUserLogin; only logout resets the cache.
        if (TextUtils.isEmpty(userCode)) {
            userCode = getUserCode(Module.getIns().getApp());
        }
        return userCode;
    }

    String userCode;

    public String getUserCode(Context context) {
        // isUserLogin has just reloaded mUser, so the id returned is the stored user's; when no
        // one is logged in the result is null.
        if (isUserLogin(context)) {
            if (null != mUser) {
                return mUser.memberId;
            }
        }
        return null;
    }

    /**
     * Opens the same FILE_NAME file as SPUtils, through the application context from Module.
     */
    private SharedPreferences getSp() {
        return Module.getIns().getApp().getSharedPreferences(SPUtils.FILE_NAME, Context.MODE_PRIVATE);
    }

}
