package com.at.botw.utils

import android.view.View

/** Chained view moves: `ViewAnimator.putOn(view).translationY(y)`. A null view is ignored. */
class ViewAnimator private constructor(private val view: View?) {

    fun translationY(translationY: Float): ViewAnimator {
        view?.translationY = translationY
        return this
    }

    companion object {
        @JvmStatic
        fun putOn(view: View?) = ViewAnimator(view)
    }
}
