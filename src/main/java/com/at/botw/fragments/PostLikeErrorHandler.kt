/*
 * Error callback for a like request on one beat shown at a given feed position.
 */
package com.at.botw.fragments

import android.widget.Toast
import com.at.botw.BOTWApp
import com.at.botw.models.Beat
import com.at.botw.remote.RetrofitException

class PostLikeErrorHandler(private val beat: Beat, private val adapter: FeedAdapter, private val position: Int) :
    (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        throwable?.printStackTrace()
        // Only a RetrofitException whose base response code is 400 changes anything; other errors
        // are just printed. For example, is_like true with total_like "10" becomes false with "9",
        // and then the row at position is redrawn.
        if ((throwable as? RetrofitException)?.baseResponse?.code == 400 ) {
            beat.is_like = !beat.is_like
            val totalLikes: Int = if (beat.is_like) beat.total_like!!.toInt() + 1 else beat.total_like!!.toInt() - 1
            beat.total_like = totalLikes.toString()
            adapter.notifyItemChanged(position)
            Toast.makeText(
                BOTWApp.context,
                (throwable as RetrofitException).messageForUser,
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
