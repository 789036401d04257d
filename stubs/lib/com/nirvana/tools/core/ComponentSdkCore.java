// Stand-in for com.nirvana.tools.core.ComponentSdkCore (the core module of the carrier one-click
// login SDK), which no registry reached here serves. The app only asks it for the application
// context.
package com.nirvana.tools.core;

import android.content.Context;

public class ComponentSdkCore {

    private ComponentSdkCore() {
    }

    /** The running application, as the framework's ActivityThread knows it. */
    public static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
