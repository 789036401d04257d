package com.galbevio.kbdao.question;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.galbevio.kbdao.vm.BaseActivity;

import skin.support.SkinCompatManager;
import skin.support.observe.SkinObservable;
import skin.support.observe.SkinObserver;

/**
 * Base of the question pages that switch between the day and the built-in "night" skin. It
 * listens to SkinCompatManager from onCreate to onDestroy, and each skin load or reset calls
 * updateStatusBarColor, which the pages override to recolour the status bar and their pages.
 */
public class SupperDarkThemeActivity extends BaseActivity implements SkinObserver {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkinCompatManager.getInstance().addObserver(this);
    }

    @Override
    public void updateSkin(SkinObservable observable, Object o) {
        updateStatusBarColor();
    }

    /**
     * Called on every skin change, including the one a page makes in its own onCreate. Nothing is
     * done here; subclasses call super first and then apply their colours.
     */
    protected void updateStatusBarColor() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SkinCompatManager.getInstance().deleteObserver(this);
    }
}
