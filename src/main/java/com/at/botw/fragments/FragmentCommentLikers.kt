/*
 * Shows the users who liked a comment, using a list passed in the fragment arguments, in a
 * vertical RecyclerView. onCreate reads the list and onCreateView logs an analytics event, then
 * builds the adapter over that list and attaches it. onViewCreated then adjusts the shared
 * toolbar, which needs the inflated view and so must run after onCreateView has returned. Toolbar
 * clicks go through one listener that reacts to the view id of the clicked control.
 */
package com.at.botw.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.botw.BOTWApp
import com.at.botw.R
import com.at.botw.adapters.CommentLikesAdapter
import com.at.botw.models.CommnetLike
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.utils.MultiClickBouncerListener

class FragmentCommentLikers : Fragment() {
    private val page = 1

    private var mRecyclerView: RecyclerView? = null
    /**
     * Starts as an empty list so the adapter has data when the argument key is absent; onCreate
     * replaces it only when the key exists.
     */
    private var CommnetLikeList: List<CommnetLike>? = ArrayList()
    private var botwApp: BOTWApp? = null
    private var mCommnetLikesAdapter: CommentLikesAdapter? = null
    private var fragment: Fragment? = null
    private var tvEmptyView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created with no arguments at all; the key
        // check covers only a missing entry.
        if (requireArguments().containsKey("comment_user_list")) {
            CommnetLikeList = requireArguments().getParcelableArrayList("comment_user_list")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.frag_comment_likers, container, false)

        botwApp = requireActivity().application as BOTWApp
        // Both the application's analytics object and the cast application are asserted non-null
        // here, so a missing one throws.
        val firebaseAnalytics = botwApp!!.firebaseAnalytics!!
        val params: Bundle? = null
        firebaseAnalytics.logEvent("likers_screen", params)
        mRecyclerView = rootView.findViewById(R.id.rvFollowers)
        tvEmptyView = rootView.findViewById(R.id.tvEmptyView)

        // setPadding takes pixels, so this bottom gap is 240 px whatever the screen density.
        mRecyclerView!!.setPadding(0, 0, 0, 240)
        // Tells RecyclerView that adapter changes never resize the view itself, so it can skip a
        // full layout pass.
        mRecyclerView!!.setHasFixedSize(true)
        mRecyclerView!!.layoutManager = LinearLayoutManager(context)
        mCommnetLikesAdapter = CommentLikesAdapter(requireContext(), CommnetLikeList!!, mRecyclerView!!, this)
        mRecyclerView!!.adapter = mCommnetLikesAdapter

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolBar()

    }

    /**
     * Each lookup is asserted with !!, so a toolbar view missing from this layout throws, the
     * catch prints it, and the remaining steps are skipped. Only the back control is left visible
     * and clickable.
     */
    private fun setUpToolBar() {
        try {
            view?.findViewById<TextView>(R.id.tvLogout)!!.setVisibility(View.INVISIBLE)
            view?.findViewById<ImageView>(R.id.tvBack)!!.setVisibility(View.VISIBLE)
            view?.findViewById<ImageView>(R.id.ivSetting)!!.setVisibility(View.INVISIBLE)
            view?.findViewById<TextView>(R.id.tvBeats)!!.setVisibility(View.INVISIBLE)
            view?.findViewById<ImageView>(R.id.ivSearch)!!.setVisibility(View.INVISIBLE)
            view?.findViewById<TextView>(R.id.tvInfo)!!.setVisibility(View.INVISIBLE)
            view?.findViewById<ImageView>(R.id.ivHome)!!.setVisibility(View.INVISIBLE)
            view?.findViewById<View>(R.id.llNotification)!!.setVisibility(View.INVISIBLE)
            view?.findViewById<ImageView>(R.id.tvBack)!!.setOnClickListener(mCommonClickListener)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Built with 700L for MultiClickBouncerListener; clicks arrive in onMultibouncedClick instead
     * of onClick.
     */
    private val mCommonClickListener: View.OnClickListener = object : MultiClickBouncerListener(700L) {
        override fun onMultibouncedClick(v: View) {
            if (v.id == R.id.tvBack) {
                val activity = activity
                if (activity != null) {
                    activity.onBackPressed()
                }
            }
            if (v.id == R.id.ivHome) {
                val intent = Intent(context, HomeActivity::class.java)
                // CLEAR_TOP with NEW_TASK brings an existing HomeActivity forward and finishes the
                // activities above it, rather than stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                requireContext().startActivity(intent)
            }
            if (v.id == R.id.ivSearch) {
                // The assigned instance is not passed to navigation; the destination comes from
                // the nav graph id.
                fragment = FragmentSearchfeed()
                findNavController().navigate(R.id.fragmentSearchfeed)
            }


        }
    }

    companion object {
        private const val TAG = "FragmentCommentLikers"

    }
}
