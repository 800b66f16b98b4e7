/*
 * Turns stored date-time strings into short readable labels. dateWithWords reads a full UTC
 * timestamp and passes it to the Android relative-time formatter. getDisplayableTime reads a short
 * day-first timestamp in the device zone and sorts it into Today, Yesterday or a day count. Both
 * return their input unchanged when it cannot be parsed.
 */
package com.at.botw.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class DateUtils {

    companion object {
        val PATTERN_TIME_12_FORMAT = "hh:mm aaa"
        val PATTERN_TIME_24_FORMAT = "HH:mm"
        val PATTERN_FOR_IMG_NAMES = "yyyyMMdd_HHmmss"
        val PATTERN_YEAR_MONTH_DATE  = "yyyy-MM-dd"
        val PATTERN_DAY_MONTH_YEAR_DATE  = "dd.MM.yyyy"
        val PATTERN_DATE_TIME_12_FORMAT = "dd-MM-yyyy hh:mm aaa"
        val PATTERN_FULL_DATE = "yyyy-MM-dd HH:mm:ss"
        val PATTERN_DAY_MONTH_DATE  = "dd MMM, EEE"
        val PATTERN_DATE_SHORT_TIME  = "dd-MM-yy HH:mm"

        /**
         * Input must match PATTERN_FULL_DATE and is read as UTC. A null parse result counts as the
         * epoch, and unparseable input comes back unchanged.
         */
        fun dateWithWords(dateTime: String): String {
            val mysqlDateFormat = SimpleDateFormat(PATTERN_FULL_DATE, Locale.ROOT)
            mysqlDateFormat.timeZone = TimeZone.getTimeZone("UTC");
            try {
                val date = mysqlDateFormat.parse(dateTime)
                return android.text.format.DateUtils.getRelativeTimeSpanString(date?.time ?: 0L,
                        System.currentTimeMillis(), android.text.format.DateUtils.SECOND_IN_MILLIS).toString()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return dateTime
        }

        fun getDisplayableTime(dateStr: String): String {
            var displayableTime = dateStr;
            // Get current time
            val currentTime = System.currentTimeMillis()

            // Convert date string to milliseconds
            try {
                // This is read in the device's default time zone, unlike dateWithWords.
                val pastTime = SimpleDateFormat(PATTERN_DATE_SHORT_TIME, Locale.getDefault()).parse(dateStr)?.time ?: 0L

                if (currentTime > pastTime) {
                    // Calculate the difference in seconds
                    val timeDifference = (currentTime - pastTime) / 1000

                    // Difference in whole days
                    val daysDifference = timeDifference / 60 / 60 / 24
                    // The buckets are elapsed 24-hour spans, not calendar days. For example, 3.5
                    // days back is 302400 s, so daysDifference is 3 and the result is "3 days
                    // ago".
                    if (timeDifference < 60 * 60 * 24) {
                        return "Today"
                    } else if (timeDifference < 2 * 60 * 60 * 24) {
                        return "Yesterday"
                    } else if (timeDifference < 30 * 60 * 60 * 24) {
                        return "$daysDifference days ago"
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // This is reached for future times, for ages of 30 days or more, and for parse
            // failures.
            return displayableTime
        }
    }

}
