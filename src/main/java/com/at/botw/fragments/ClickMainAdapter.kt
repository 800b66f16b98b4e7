/*
 * Declares two click callbacks, one for uploading a beat and one for rewarded actions.
 */
package com.at.botw.fragments

interface ClickMainAdapter {
    fun onClickUploadBeat()
    fun onClickRewarded()
}
