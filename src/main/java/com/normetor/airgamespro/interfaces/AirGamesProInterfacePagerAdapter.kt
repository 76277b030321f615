/*
 * Defines what a paged view needs from its data source: the page count, header and content views
 * built for each position, and optional hooks for background colour and bitmaps.
 */
package com.normetor.airgamespro.interfaces

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface AirGamesProInterfacePagerAdapter {

    val isUpdatingBackgroundColor: Boolean
        get() = false

    val count: Int

    fun instantiateHeaderItem(inflater: LayoutInflater, parentContainer: ViewGroup, position: Int): View

    fun instantiateContentItem(inflater: LayoutInflater, parentContainer: ViewGroup, position: Int): View

    /**
     * Returns null by default, so implementers override it only where a page has a bitmap.
     */
    fun requestBitmapAtPosition(position: Int): Bitmap? {return null}

}
