package com.galbevio.kbdao;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import kbdao.host.AppHost;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A StandInTest that keeps the screen it starts and ends it (and its player) after the test. */
public abstract class LaunchedScreenTest extends StandInTest {

    protected ActivityController<? extends Activity> screen;
    protected final Application app = RuntimeEnvironment.getApplication();

    @After
    public void endScreen() throws Exception {
        // the screen and its player end before the next test signs in (their late answers would log it out)
        if (screen != null) {
            screen.pause().stop().destroy();
            AppHost.settle();
        }
    }

    /** Starts the activity of the intent as AppHost.launch does, keeping it to end it after the test. */
    @SuppressWarnings("unchecked")
    protected Activity launch(Intent intent) throws Exception {
        screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        AppHost.settle();
        return screen.get();
    }
}
