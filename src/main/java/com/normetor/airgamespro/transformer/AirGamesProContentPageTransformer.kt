/*
 * Shifts every ViewPager page sideways by one fixed padding, whatever the page's scroll position.
 */
package com.normetor.airgamespro.transformer

import android.support.v4.view.ViewPager
import android.view.View

class AirGamesProContentPageTransformer(private val contentWidthPadding: Float) : ViewPager.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        view.translationX = contentWidthPadding
    }
}
