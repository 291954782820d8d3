package com.example.sj.aobo.beginnerappasversion.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Process
import app.util.SpUtils
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * The application: keeps the stack of open activities and starts Koin with [appModule].
 */
class App : Application() {

    /**
     * Activities in creation order. One leaves the list only when it is destroyed, so the last
     * entry is the newest one still alive.
     */
    private val activities = ArrayList<Activity>()
    private var resumed: Activity? = null

    override fun onCreate() {
        super.onCreate()
        // Set first, so the rest of startup can call getInstance; calling it before App.onCreate
        // throws UninitializedPropertyAccessException.
        instance = this
        SpUtils.init(this)
        registerActivityLifecycleCallbacks(ActivityStack())
        // Once per process on a device; a test host makes a new App per test, so drop the old graph.
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
    }

    /** The activity opened last that is still alive. */
    fun getTopActivity(): Activity? = activities.lastOrNull()

    /** The activity in the foreground, if any. */
    fun getCurrentActivity(): Activity? = resumed

    fun finishAll() {
        // Works over a copy, so onActivityDestroyed can remove entries without disturbing the
        // loop.
        for (activity in activities.toList()) {
            activity.finish()
        }
    }

    /** Closes every activity and ends the process. */
    fun exit() {
        finishAll()
        // finish only asks each activity to close. The process is killed right after, without
        // waiting for them to be destroyed.
        Process.killProcess(Process.myPid())
    }

    private inner class ActivityStack : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.add(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            resumed = activity
        }

        override fun onActivityPaused(activity: Activity) {
            // Clears only when the recorded activity is the one pausing, so a pause that arrives
            // late cannot erase a newer resume.
            if (resumed === activity) resumed = null
        }

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    companion object {
        private lateinit var instance: App

        /**
         * Throws until App.onCreate has run.
         */
        fun getInstance(): App = instance
    }
}
