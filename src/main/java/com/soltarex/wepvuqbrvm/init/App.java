/*
 * Keeps the running Application in a static field so that code without a Context can reach it
 * through Companion.getInstance or getAppContext. The field is set in onCreate, so both accessors
 * throw IllegalStateException if they are called before the framework has created the application.
 */
package com.soltarex.wepvuqbrvm.init;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import unnamed.DefaultConstructorMarker;

/**
 * The application: keeps itself as the process-wide instance and context.
 */
public final class App extends Application {
    @NonNull
    public static final App.Companion Companion = new App.Companion(null);
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set after super.onCreate; no shown code clears it.
        instance = this;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The static Companion field builds the companion through this constructor, passing null
         * as the marker, which is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public final App getInstance() {
            App app = instance;
            if (app == null) {
                throw new IllegalStateException("App has not been created yet");
            }
            return app;
        }

        @NonNull
        public final Context getAppContext() {
            return getInstance().getApplicationContext();
        }
    }
}
