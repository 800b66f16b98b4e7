/*
 * Shows a read-only profile screen from a ProfileData parcel passed in the fragment arguments
 * under "PROFILE_INFO". onCreate reads the parcel, and onCreateView hides the activity toolbar,
 * inflates the layout and calls init to fill the name, location and about text and load the
 * picture with Glide. On attach it resolves a FragCommunicator from the parent fragment if there
 * is one, else from the activity. The only control is tvBack, which forwards to the hosting
 * HomeActivity's back handling.
 */
package com.at.botw.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.at.botw.R;
import com.at.botw.interfaces.FragCommunicator;
import com.at.botw.models.ProfileData;
import com.at.botw.newapp.home.HomeActivity;
import com.at.botw.utils.MultiClickBouncerListener;
import com.bumptech.glide.Glide;

public class FragmentInfoProfile extends Fragment {

    private Context mContext;
    private String TAG = FragmentInfoProfile.class.getSimpleName();

    private FragCommunicator mFragCommunicator;

    private View parentView;
    private TextView tvBack,
            tvFullname,
            tvLocation,
            tvAboutMe;

    private ImageView ivProfilePicture;

    private ProfileData profileData = null;

    private FragmentManager fm = null;
    private FragmentTransaction ft = null;
    private Fragment fragment = null;

//-----------------------------------------------------------------------------------

    private MultiClickBouncerListener mCommonClickListener = new MultiClickBouncerListener(700) {
        public void onMultibouncedClick(View v) {

            int id = v.getId();
            if (id == R.id.tvBack) {

                ((HomeActivity) mContext).onBackPressed();
            }
        }
    };

//-----------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();

        // The arguments bundle must be set before the fragment is created. If the key is absent,
        // profileData stays null, and init then leaves the text and image views with their layout
        // defaults.
        profileData = getArguments().getParcelable("PROFILE_INFO");
    }

//-----------------------------------------------------------------------------------

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Any exception while building the view is printed and null is returned, so the fragment
        // then has no view.
        try {
            // The toolbar is hidden before inflation because it belongs to the activity, not to
            // this layout.
            setUpToolBar();
            parentView = inflater.inflate(R.layout.frag_info_profile, container, false);
            mContext = getActivity();

            init();

            return parentView;
        } catch (Exception e) {

            e.printStackTrace();
        }

        return null;
    }

//-----------------------------------------------------------------------------------

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A nested fragment talks to its parent and a top-level one talks to its activity. If
            // that host does not implement FragCommunicator, the cast failure is rethrown with a
            // message naming the context.
            if (getParentFragment() != null) {
                mFragCommunicator = (FragCommunicator) getParentFragment();
            } else {
                mFragCommunicator = (FragCommunicator) getActivity();
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement FragCommunicator");
        }
    }

//-----------------------------------------------------------------------------------

    @Override
    public void onStart() {
        super.onStart();

        Log.d(TAG, "onStart2");
    }

//-----------------------------------------------------------------------------------

    private void init() {

        tvBack = parentView.findViewById(R.id.tvBack);

        tvFullname = parentView.findViewById(R.id.tvFullname);
        tvLocation = parentView.findViewById(R.id.tvLocation);
        tvAboutMe = parentView.findViewById(R.id.tvAboutMe);
        ivProfilePicture = parentView.findViewById(R.id.ivProfilePicture);


        tvBack.setOnClickListener(mCommonClickListener);

        if (profileData != null) {
            tvFullname.setText(profileData.getFull_name());
            tvLocation.setText(profileData.getLocation());
            tvAboutMe.setText(profileData.getCf_about_me());

            // A non-null, non-empty image string is loaded as a remote image with the small
            // placeholder. Otherwise the big placeholder drawable is loaded as both the image and
            // its placeholder.
            if(profileData.getUser_image()!=null && profileData.getUser_image().length()>0){
                Glide.with(mContext)
                        .load(profileData.getUser_image())
                        .placeholder(R.drawable.placeholder)
                        .into(ivProfilePicture);
            }
            else{
                Glide.with(mContext)
                        .load(R.drawable.placeholder_big)
                        .placeholder(R.drawable.placeholder_big)
                        .into(ivProfilePicture);
            }

        }

    }

    public void setUpToolBar() {

        try {

            // If the activity has no toolBar view, the resulting exception is printed and the
            // screen still opens.
            Toolbar mainToolBar = getActivity().findViewById(R.id.toolBar);

            mainToolBar.setVisibility(View.GONE);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

}
