/*
 * Sets up the application object: multidex is installed when the base context attaches, and Branch
 * logging and its Facebook app link check are turned on at creation.
 */
package com.normetor.airgamespro.models

import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex

import io.branch.referral.Branch

class GlobalApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        Branch.enableLogging()
        Branch.getAutoInstance(this).enableFacebookAppLinkCheck()
    }

}
