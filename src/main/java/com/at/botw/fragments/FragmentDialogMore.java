/*
 * Shows a two-item options dialog for the profile passed in its arguments and reports the chosen
 * action to its target fragment through onActivityResult, always with request code 112. The first
 * item switches between block and unblock by the profile's blocked flag and opens a confirmation
 * AlertDialog built by handleConfirmationAlert, whose buttons send result 1 (confirm block), 2
 * (confirm unblock) or 0 (cancel). The second item sends 3 when not following and 4 when
 * following, with no confirmation. Picking either item closes this dialog.
 */
package com.at.botw.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.at.botw.R;
import com.at.botw.models.ProfileData;

public class FragmentDialogMore extends DialogFragment {
    private String TAG = "FragmentDialogMore";
    private ProfileData profileData;
    private View parentView;
    private ListView lstOptions;
    private Context mContext;
    private String is_user_block = "0";
    /**
     * Read from PROFILE_IS_FOLLOWING; when the key is absent it stays false, which selects the
     * send-message label and result 3.
     */
    private boolean isFollowing = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            mContext = getActivity();
            // Arguments must hold PROFILE_DATA. With no arguments or no profile, the exception is
            // caught by the outer catch and the method returns null, so the dialog gets no content
            // view.
            profileData = getArguments().getParcelable("PROFILE_DATA");
            isFollowing = getArguments().getBoolean("PROFILE_IS_FOLLOWING");

            parentView = inflater.inflate(R.layout.dialog_more_option, container, false);
            // Window features can only be requested before the dialog's content is set, so this is
            // done while the view is still being created.
            getDialog().getWindow().requestFeature(1);

            // The order of the two entries fixes the positions checked in the click listener:
            // index 0 is block or unblock, and index 1 is unfollow or send message.
            String[] arrMenu = new String[2];
            if (profileData.getIs_user_blocked()) {
                arrMenu[0] = getString(R.string.moreMenu_Unblock);
            } else {
                arrMenu[0] = getString(R.string.moreMenu_Block);
            }

            if (isFollowing) {
                arrMenu[1] = getString(R.string.unfollow);
            } else {
                arrMenu[1] = getString(R.string.moreMenu_SendMesage);
            }

            lstOptions = parentView.findViewById(R.id.listViewOptions);
            ArrayAdapter optionsAdapter = new ArrayAdapter(mContext,
                    R.layout.list_item_options,
                    arrMenu);
            lstOptions.setAdapter(optionsAdapter);
            lstOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 hands its result to the confirmation alert, while position 1
                    // reports to the target at once.
                    if (position == 0) {
                        try {
                            if (profileData.getIs_user_blocked()) {
                                String message = mContext.getString(R.string.alertConfirmationUnblock) + " " +
                                        profileData.getFull_name() + "?";
                                String btnConfirm = mContext.getString(R.string.yes_unblock_user);
                                String btnCancel = mContext.getString(R.string.no_unblock_user);
                                handleConfirmationAlert(mContext, message, btnConfirm, btnCancel, false);
                            } else {
                                String message = mContext.getString(R.string.alertConfirmationBlock) + " " +
                                        profileData.getFull_name() + "?";
                                String btnConfirm = mContext.getString(R.string.yes_block_user);
                                String btnCancel = mContext.getString(R.string.no_block_user);
                                handleConfirmationAlert(mContext, message, btnConfirm, btnCancel, true);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else if (position == 1) {
                        // With no target fragment, the choice on position 1 reaches no one,
                        // although the dialog still closes.
                        if (getTargetFragment() != null) {
                            if (!isFollowing) {
                                getTargetFragment().onActivityResult(112, 3, null);
                            } else {
                                getTargetFragment().onActivityResult(112, 4, null);
                            }
                        }
                    }
                    // This runs for both positions, so the confirmation alert stays open after
                    // this dialog is gone. That works because the alert is built on the activity
                    // context held in mContext.
                    dismiss();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return parentView;
    }

    private void handleConfirmationAlert(Context mContext, String message, String btnConfirm, String btnCancel, boolean isBlock) {
        try {
            String title = mContext.getString(R.string.app_name);
            // The target is read now, while this fragment is still attached, because the button
            // handlers run only after dismiss() has closed this dialog.
            final Fragment target = getTargetFragment();
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
            alertDialogBuilder.setTitle(title);
            alertDialogBuilder
                    .setMessage(message)
                    .setCancelable(false)
                    .setNegativeButton(btnCancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            if (target != null) {
                                target.onActivityResult(112, 0, null);
                            }
                        }
                    })
                    .setPositiveButton(btnConfirm, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            // isBlock comes from the caller. It is true when the profile was not
                            // blocked, so confirming sends 1, and false when it was blocked, so
                            // confirming sends 2.
                            if (isBlock) {
                                if (target != null) {
                                    target.onActivityResult(112, 1, null);
                                }
                            } else {
                                if (target != null) {
                                    target.onActivityResult(112, 2, null);
                                }
                            }
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
