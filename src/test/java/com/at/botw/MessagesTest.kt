/*
 * Drives the messaging screens of a signed-in HomeActivity against the stub server and checks each
 * step against StubServer.state(). The tests cover the inbox list and search, the paged
 * new-message picker sending to two people, allowing and declining message requests, and chat
 * paging, sending and polling. Tests may seed messages or users into server state before signing
 * in, and the app then loads them. The helpers wait for a fragment's view or a list's item count
 * before returning, and click() follows each tap with 800 ms of passing time, so each step sees
 * the result of the last.
 */
package com.at.botw

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.at.botw.fragments.FragmentChat
import com.at.botw.fragments.FragmentHomefeed
import com.at.botw.fragments.FragmentMessageRequest
import com.at.botw.fragments.FragmentMessages
import com.at.botw.fragments.FragmentNewMessage
import com.at.botw.fragments.FragmentNotification
import com.at.botw.newapp.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.State
import stubserver.StubServer

/** Inbox, new (group) message, message requests and the chat, on the legacy message scripts. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    @Before fun server() = AppRun.server()

    /**
     * A getter, so every use reads the state of the server started for the current test.
     */
    private val st get() = StubServer.state()

    /**
     * Waits until the shown fragment is an F with a created view. Because F is reified, the type
     * check works at run time, and the final cast fails if another screen is shown by then.
     */
    private inline fun <reified F : Fragment> await(home: HomeActivity): F {
        assertTrue(AppRun.waitFor { (AppRun.shown(home) as? F)?.view != null })
        return AppRun.shown(home) as F
    }

    /** The inbox, opened by the chat icon of the notifications tab's toolbar. */
    private fun inbox(home: HomeActivity): FragmentMessages {
        // Lets 500 ms pass before clicking the notifications tab item by its view id, then its
        // toolbar chat icon.
        AppRun.pass(500)
        home.findViewById<View>(R.id.fragmentNotifications).performClick()
        await<FragmentNotification>(home).requireView().findViewById<View>(R.id.ivChat).performClick()
        return await(home)
    }

    private fun list(frag: Fragment, id: Int, count: Int = 1): RecyclerView {
        val rv = frag.requireView().findViewById<RecyclerView>(id)
        // Waits for at least count rows, not exactly count; a null adapter counts as zero.
        assertTrue(AppRun.waitFor { (rv.adapter?.itemCount ?: 0) >= count })
        return rv
    }

    private fun names(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).map { AppRun.row(rv, it).findViewById<TextView>(R.id.tvUserName).text.toString() }

    private fun click(v: View) { v.performClick(); AppRun.pass(800) }

    /** A message written on the server by [from], as the other side's app would. */
    private fun message(from: Long, to: Long, text: String) = st.msgs.add(State.Msg().also {
        // The new id is the last message's id plus one, and created is in seconds. last() throws
        // if the list is empty.
        it.id = st.msgs.last().id + 1; it.from = from; it.to = to; it.text = text; it.created = System.currentTimeMillis() / 1000
    })

    /**
     * The inbox lists two conversations in order. The second row's badge equals the unread
     * messages from user 8 to user 2, and the requests label reads "1request" with no space.
     * Searching "ver" leaves Verse King alone, and the clear button brings both rows back.
     */
    @Test fun inboxOpensFromTheToolbarChatIconAndFilters() {
        val home = AppRun.home()
        val inbox = inbox(home)
        val rv = list(inbox, R.id.rvUserList)
        assertEquals(listOf("Lena Lyric", "Verse King"), names(rv))
        val unread = st.msgs.count { it.from == 8L && it.to == 2L && !it.read }
        assertEquals("$unread", AppRun.row(rv, 1).findViewById<TextView>(R.id.tvUnreadCount).text.toString())
        assertEquals("1request", inbox.requireView().findViewById<TextView>(R.id.tvRequest).text.toString())
        inbox.requireView().findViewById<EditText>(R.id.etSearchUser).setText("ver")
        assertTrue(AppRun.waitFor { names(rv) == listOf("Verse King") })
        click(inbox.requireView().findViewById(R.id.ivClearSearch))
        assertTrue(AppRun.waitFor { names(rv) == listOf("Lena Lyric", "Verse King") })
    }

    @Test fun homeTabsChatIconOpensTheInbox() {
        val home = AppRun.home()
        click(await<FragmentHomefeed>(home).requireView().findViewById(R.id.ivChat))
        await<FragmentMessages>(home)
    }

    /**
     * Adds 55 fans who follow user 2, so the picker loads 50 people first and 60 after the next
     * page. It picks the last row and Lena Lyric and sends one text. Sending must write one server
     * message per person, show the text without a toast, and leave 50 rows when going back.
     */
    @Test fun newMessagePagesThePeopleAndSendsToAllPicked() {
        for (i in 0 until 55) st.users[900L + i] = State.User().also {
            it.id = 900L + i; it.full_name = "Fan $i"; it.email = "fan$i@botw.test"; it.image = "https://new-api.service.example/media/avatar/7.png"
            st.follows.add("${it.id}>2")
        }
        val home = AppRun.home()
        click(inbox(home).requireView().findViewById(R.id.ivNewMsg))
        val pick = await<FragmentNewMessage>(home)
        val rv = list(pick, R.id.rvNewMessageSuggest, 50)
        assertEquals(50, rv.adapter!!.itemCount)
        // Reaching row 49, the last of the first page, is what brings the next page.
        AppRun.row(rv, 49)
        assertTrue(AppRun.waitFor { rv.adapter!!.itemCount == 60 })
        click(AppRun.row(rv, 59))
        click(AppRun.row(rv, (0 until 60).first { AppRun.row(rv, it).findViewById<TextView>(R.id.tvUserName).text == "Lena Lyric" }))
        click(home.findViewById(R.id.textViewNext))
        val chat = await<FragmentChat>(home)
        chat.requireView().findViewById<EditText>(R.id.etMessage).setText("Hi all")
        click(chat.requireView().findViewById(R.id.ivSend))
        assertTrue(AppRun.waitFor { st.msgs.count { it.from == 2L && it.text == "Hi all" } == 2 })
        // 954 is fan 54 (900 + 54), picked at row 59; 3 is Lena Lyric.
        assertEquals(setOf(3L, 954L), st.msgs.filter { it.from == 2L && it.text == "Hi all" }.map { it.to }.toSet())
        assertTrue(AppRun.waitFor { "Hi all" in AppRun.texts(home) })
        assertNull(ShadowToast.getTextOfLatestToast())
        home.onBackPressed()  // back from the chat: the list, scrolled to its second page before, shows again
        assertEquals(50, list(await<FragmentNewMessage>(home), R.id.rvNewMessageSuggest, 50).adapter!!.itemCount)
    }

    /**
     * Messages from users 7 and 1 raise user 2's requests to three. Allowing the third writes
     * "2>5" to allowed and hides the request bar. Declining the next, once confirmed, writes "2>7"
     * to rejected. Decline all on the last writes "2>1" and returns to the inbox, where the
     * requests label is hidden.
     */
    @Test fun messageRequestsAreAllowedDeclinedAndAllDeclined() {
        message(7, 2, "Hey, a fan here")
        message(1, 2, "Welcome to the battles")
        val home = AppRun.home()
        val nav = Navigation.findNavController(home, R.id.navHostFragment)
        val inbox = inbox(home)
        val tvRequest = inbox.requireView().findViewById<TextView>(R.id.tvRequest)
        assertTrue(AppRun.waitFor { tvRequest.text == "3requests" })
        click(tvRequest)
        var rv = list(await<FragmentMessageRequest>(home), R.id.rvUserList, 3)
        assertEquals(listOf("Ava Admin", "Rookie Rapper", "Quiet Storm"), names(rv))
        click(AppRun.row(rv, 2))
        val request = await<FragmentChat>(home).requireView()
        assertTrue(request.findViewById<View>(R.id.btnAllow).isShown)
        click(request.findViewById(R.id.btnAllow))
        assertTrue(AppRun.waitFor { "2>5" in st.allowed && !request.findViewById<View>(R.id.messageRequestRL).isShown })
        // Leaves the chat through the nav controller, and the request list must reload without the
        // allowed request.
        nav.popBackStack()
        rv = list(await<FragmentMessageRequest>(home), R.id.rvUserList)
        assertTrue(AppRun.waitFor { names(rv) == listOf("Ava Admin", "Rookie Rapper") })
        click(AppRun.row(rv, 1))
        click(await<FragmentChat>(home).requireView().findViewById(R.id.btnDecline))
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppRun.waitFor { "2>7" in st.rejected && AppRun.shown(home) is FragmentMessageRequest })
        rv = list(await<FragmentMessageRequest>(home), R.id.rvUserList)
        assertTrue(AppRun.waitFor { names(rv) == listOf("Ava Admin") })
        click(AppRun.shown(home)!!.requireView().findViewById(R.id.tvDeclineAll))
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppRun.waitFor { "2>1" in st.rejected && AppRun.shown(home) is FragmentMessages })
        assertTrue(AppRun.waitFor { !await<FragmentMessages>(home).requireView().findViewById<View>(R.id.tvRequest).isShown })
    }

    /**
     * Seeds 22 alternating messages between users 3 and 2. The chat shows 20, and reaching row 19
     * pages in the rest up to 25. Opening it marks user 3's messages read. A blank text sends
     * nothing, a real one adds exactly one server message at row 0, and a server-side reply
     * appears after the next poll.
     */
    @Test fun chatPagesBackSendsAndSeesTheOtherSideOnTheNextPoll() {
        for (i in 0 until 22) if (i % 2 == 0) message(3, 2, "Line $i") else message(2, 3, "Line $i")
        val home = AppRun.home()
        val inbox = list(inbox(home), R.id.rvUserList)
        click(AppRun.row(inbox, 0))
        val chat = await<FragmentChat>(home)
        val rv = list(chat, R.id.rvChatList, 20)
        assertFalse(chat.requireView().findViewById<View>(R.id.btnAllow).isShown || chat.requireView().findViewById<View>(R.id.btnDecline).isShown)
        // Two seconds without scrolling must not load more, so the page stays at 20.
        AppRun.pass(2000)
        assertEquals(20, rv.adapter!!.itemCount)
        AppRun.row(rv, 19)
        assertTrue(AppRun.waitFor { rv.adapter!!.itemCount == 25 })
        assertTrue(st.msgs.filter { it.to == 2L && it.from == 3L }.all { it.read })
        val sent = st.msgs.size
        val text = chat.requireView().findViewById<EditText>(R.id.etMessage)
        // Spaces only: this send must add nothing, which the size check after the real send
        // proves.
        text.setText("   ")
        click(chat.requireView().findViewById(R.id.ivSend))
        text.setText("Hello Lena")
        click(chat.requireView().findViewById(R.id.ivSend))
        assertTrue(AppRun.waitFor { st.msgs.last().let { it.from == 2L && it.to == 3L && it.text == "Hello Lena" } })
        assertEquals(sent + 1, st.msgs.size)
        assertTrue(AppRun.waitFor { AppRun.row(rv, 0).findViewById<TextView>(R.id.tvMyComment).text.toString() == "Hello Lena" })
        message(3, 2, "Are you there?")
        // 31 seconds of passing time lets the chat poll again; the new message must then show at
        // row 0 and be marked read on the server.
        AppRun.pass(31000)
        assertTrue(AppRun.waitFor { AppRun.row(rv, 0).findViewById<TextView>(R.id.tvOtherComment).text.toString() == "Are you there?" })
        assertTrue(st.msgs.last().read)
    }
}
