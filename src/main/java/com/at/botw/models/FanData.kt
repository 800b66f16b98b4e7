/*
 * Plain counters for votes, referrals, views and daily logins, each defaulting to zero.
 */
package com.at.botw.models

class FanData {

    var votes:Int?=0
    var referrals:Int?=0
    var views:Int?=0
    var daily_logins:Int?=0


}
