/*
 * Shows a settings list and routes taps on its rows. onCreateView styles the activity toolbar with
 * a back arrow, inflates the list and fills it through prepareSettingData. A row click compares
 * the row text with string resources and then either navigates to a nav-graph destination or logs
 * out through the application object. The change-password row appears only when there is no
 * current Facebook access token.
 */
package com.at.botw.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.fragment.NavHostFragment;

import com.at.botw.BOTWApp;
import com.at.botw.R;
import com.at.botw.adapters.SectionListAdapter;
import com.at.botw.interfaces.FragCommunicator;
import com.at.botw.newapp.home.HomeActivity;
import com.at.botw.utils.MultiClickBouncerListener;
import com.facebook.AccessToken;

public class FragmentSettings extends Fragment {

    private String TAG = "FragmentSettings";
    private View parentView;
    private Context mContext;
    private SectionListAdapter mAdapter;
    private ListView lvSettings;
    private BOTWApp botwApp;

    private int page = 1;

    private FragCommunicator mFragCommunicator;

    private FragmentManager fm = null;
    private FragmentTransaction ft = null;
    private Fragment fragment = null;

    /**
     * Reacts only to the back arrow and casts mContext to HomeActivity, so a host of another
     * activity class would throw ClassCastException on that click.
     */
    private MultiClickBouncerListener mCommonClickListener = new MultiClickBouncerListener(700L) {
        @Override
        public void onMultibouncedClick(View v) {
            if (v.getId() == R.id.IVBack) {
                ((HomeActivity) mContext).onBackPressed();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        try {
            botwApp = (BOTWApp) getActivity().getApplication();
            // This runs before mContext is set, which is fine because it uses getActivity()
            // directly; the click listener reads mContext only when a click happens, by then
            // assigned.
            setUpToolBar();
            parentView = inflater.inflate(R.layout.frag_settings, container, false);
            mContext = getActivity();
            lvSettings = parentView.findViewById(R.id.lvSettings);
            // setPadding takes pixels, so the 240 bottom padding is not scaled by screen density.
            lvSettings.setPadding(0, 0, 0, 240);
            prepareSettingData();
            lvSettings.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Rows are compared by their displayed text, so the header row matches no
                    // branch, and the null check makes the null spacer row do nothing.
                    String item = (String) parent.getItemAtPosition(position);
                    if (item != null && item.equals(getString(R.string.setting_editProfile))) {
                        fragment = new FragmentEditProfile();
                        // Both screens are destinations of the nav graph; back returns to this list.
                        NavHostFragment.findNavController(FragmentSettings.this).navigate(R.id.fragmentEditProfile);
                    } else if (item != null && item.equals(getString(R.string.setting_changePassword))) {
                        fragment = new FragmentChangePassword();
                        NavHostFragment.findNavController(FragmentSettings.this).navigate(R.id.fragmentChangePassword);
                    } else if (item != null && item.equals(getString(R.string.setting_logout))) {
                        botwApp.logout();
                    }
                }
            });
            botwApp.fbLogPageView(mContext);
            return parentView;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building the view leaves the fragment with no UI instead of
            // crashing the host.
            return null;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // Under the NavHostFragment neither is a FragCommunicator; the rows navigate instead.
            if (getParentFragment() instanceof FragCommunicator)
                mFragCommunicator = (FragCommunicator) getParentFragment();
            else if (getActivity() instanceof FragCommunicator)
                mFragCommunicator = (FragCommunicator) getActivity();

        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement FragCommunicator");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart1");
    }

    /**
     * Row order is account header, edit profile, optional change password, a null spacer and
     * logout, so there are five rows without a token and four with one.
     */
    private void prepareSettingData() {
        try {
            mAdapter = new SectionListAdapter(mContext);
            mAdapter.addSectionHeaderItem(getString(R.string.setting_account));
            mAdapter.addItem(getString(R.string.setting_editProfile));
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            if (accessToken == null)
                mAdapter.addItem(getString(R.string.setting_changePassword));
            mAdapter.addItem(null);
            mAdapter.addItem(getString(R.string.setting_logout));
            lvSettings.setAdapter(mAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows only the back arrow among the controls it handles and leaves the rest hidden. The
     * listener stays on the shared IVBack after this screen is gone, until another screen sets its
     * own.
     */
    private void setUpToolBar() {
        try {

            Toolbar mToolbar = getActivity().findViewById(R.id.mToolbar);
            mToolbar.setVisibility(View.VISIBLE);
            TextView TVTitle = mToolbar.findViewById(R.id.TVTitle);
            TextView TVSubTitle = mToolbar.findViewById(R.id.TVSubTitle);
            ImageView IVBack = mToolbar.findViewById(R.id.IVBack);
            ImageView IVTagAll = mToolbar.findViewById(R.id.IVTagAll);
            ImageView IVMessage = mToolbar.findViewById(R.id.IVMessage);
            ImageView IVButtons = mToolbar.findViewById(R.id.IVButtons);
            ImageView IVInviteBack = mToolbar.findViewById(R.id.IVInviteBack);
            TextView TVCounter = mToolbar.findViewById(R.id.TVCounter);
            LinearLayout ll_tab_layout = mToolbar.findViewById(R.id.ll_tab_layout);

            TVTitle.setVisibility(View.INVISIBLE);
            IVBack.setVisibility(View.VISIBLE);
            IVTagAll.setVisibility(View.INVISIBLE);
            TVSubTitle.setVisibility(View.INVISIBLE);
            IVMessage.setVisibility(View.INVISIBLE);
            IVButtons.setVisibility(View.INVISIBLE);
            TVCounter.setVisibility(View.INVISIBLE);
            IVInviteBack.setVisibility(View.INVISIBLE);
            ll_tab_layout.setVisibility(View.INVISIBLE);
            IVBack.setOnClickListener(mCommonClickListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
