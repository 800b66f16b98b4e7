/*
 * Animator listener that sets the given view to View.GONE when the animation ends; start, repeat
 * and cancel callbacks do nothing.
 */
package com.at.botw.fragments

import android.animation.Animator
import android.view.View

class CollapseAnimatorListener(private val view: View) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        view.visibility = View.GONE
    }
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationStart(animator: Animator) {}
}
