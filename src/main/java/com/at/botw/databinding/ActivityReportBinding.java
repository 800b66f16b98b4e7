/*
 * Wraps the report screen's inflated layout in one object with typed references to its views, so
 * callers reach each view as a field instead of looking it up by id. Callers either call inflate,
 * which inflates R.layout.activity_report and hands the result to bind, or call bind directly on a
 * view that is already inflated. bind looks up each required child by id in a fixed order and
 * nests the toolbar's own binding. It then builds the instance through the private constructor.
 * The first view found missing stops the process with a NullPointerException naming its resource.
 */
package com.at.botw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.widgets.CustomButton;

public final class ActivityReportBinding implements ViewBinding {
    /**
     * Root of the layout and the object getRoot returns; bind stores the same view in rootLayout
     * as well.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout adminPanel;

    @NonNull
    public final CustomButton btnSubmit;

    @NonNull
    public final CustomButton checkAdIntegrationBtn;

    @NonNull
    public final LinearLayout childFrameContainer;

    @NonNull
    public final CustomButton deleteVideoBtn;

    @NonNull
    public final EditText etComment;

    @NonNull
    public final ImageView ivNewMsg;

    @NonNull
    public final TextView lblComment;

    @NonNull
    public final TextView lblReason;

    @NonNull
    public final RelativeLayout mainContentContainer;

    @NonNull
    public final RelativeLayout messagesListRL;

    @NonNull
    public final CustomButton privateVideoBtn;

    /**
     * Not looked up by id: bind casts the root itself to RelativeLayout and stores it here, so
     * this field and getRoot() refer to one view.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final CustomButton sendMessageBtn;

    /**
     * Held as a binding for the included toolbar rather than a raw view, so the toolbar's children
     * are reached through this object's own fields.
     */
    @NonNull
    public final ToolbarReportBinding tbHeader;

    @NonNull
    public final ImageView tvBack;

    @NonNull
    public final TextView tvDescription1;

    @NonNull
    public final TextView tvDescription2;

    @NonNull
    public final TextView tvMessages;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvReason;

    /**
     * Private, so instances come only from bind, which has already checked that each view argument
     * is non-null; the constructor stores the references without further checks.
     */
    private ActivityReportBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adminPanel,
            @NonNull CustomButton btnSubmit, @NonNull CustomButton checkAdIntegrationBtn,
            @NonNull LinearLayout childFrameContainer, @NonNull CustomButton deleteVideoBtn, @NonNull EditText etComment,
            @NonNull ImageView ivNewMsg, @NonNull TextView lblComment, @NonNull TextView lblReason,
            @NonNull RelativeLayout mainContentContainer, @NonNull RelativeLayout messagesListRL,
            @NonNull CustomButton privateVideoBtn, @NonNull RelativeLayout rootLayout,
            @NonNull CustomButton sendMessageBtn, @NonNull ToolbarReportBinding tbHeader, @NonNull ImageView tvBack,
            @NonNull TextView tvDescription1, @NonNull TextView tvDescription2, @NonNull TextView tvMessages,
            @NonNull TextView tvNext, @NonNull TextView tvReason) {
        this.rootView = rootView;
        this.adminPanel = adminPanel;
        this.btnSubmit = btnSubmit;
        this.checkAdIntegrationBtn = checkAdIntegrationBtn;
        this.childFrameContainer = childFrameContainer;
        this.deleteVideoBtn = deleteVideoBtn;
        this.etComment = etComment;
        this.ivNewMsg = ivNewMsg;
        this.lblComment = lblComment;
        this.lblReason = lblReason;
        this.mainContentContainer = mainContentContainer;
        this.messagesListRL = messagesListRL;
        this.privateVideoBtn = privateVideoBtn;
        this.rootLayout = rootLayout;
        this.sendMessageBtn = sendMessageBtn;
        this.tbHeader = tbHeader;
        this.tvBack = tvBack;
        this.tvDescription1 = tvDescription1;
        this.tvDescription2 = tvDescription2;
        this.tvMessages = tvMessages;
        this.tvNext = tvNext;
        this.tvReason = tvReason;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * unattached.
     */
    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build layout params that fit it, but
        // attachToRoot is false so inflate returns the new root rather than the parent, which bind
        // needs; attaching is then done by hand. When attachToParent is true, parent must be
        // non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception comes after the root
        // has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityReportBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // Each step sets id before its lookup, so when a break leaves the labelled block, id still
        // names the view that was not found. For example, if adminPanel is found and btnSubmit is
        // not, id holds R.id.btnSubmit at the break, the message names that resource, and no view
        // after it is looked up.
        missingId: {
            id = R.id.adminPanel;
            LinearLayout adminPanel = ViewBindings.findChildViewById(rootView, id);
            if (adminPanel == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            CustomButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.checkAdIntegrationBtn;
            CustomButton checkAdIntegrationBtn = ViewBindings.findChildViewById(rootView, id);
            if (checkAdIntegrationBtn == null) {
                break missingId;
            }

            id = R.id.childFrameContainer;
            LinearLayout childFrameContainer = ViewBindings.findChildViewById(rootView, id);
            if (childFrameContainer == null) {
                break missingId;
            }

            id = R.id.deleteVideoBtn;
            CustomButton deleteVideoBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteVideoBtn == null) {
                break missingId;
            }

            id = R.id.etComment;
            EditText etComment = ViewBindings.findChildViewById(rootView, id);
            if (etComment == null) {
                break missingId;
            }

            id = R.id.ivNewMsg;
            ImageView ivNewMsg = ViewBindings.findChildViewById(rootView, id);
            if (ivNewMsg == null) {
                break missingId;
            }

            id = R.id.lblComment;
            TextView lblComment = ViewBindings.findChildViewById(rootView, id);
            if (lblComment == null) {
                break missingId;
            }

            id = R.id.lblReason;
            TextView lblReason = ViewBindings.findChildViewById(rootView, id);
            if (lblReason == null) {
                break missingId;
            }

            id = R.id.mainContentContainer;
            RelativeLayout mainContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContentContainer == null) {
                break missingId;
            }

            id = R.id.messagesListRL;
            RelativeLayout messagesListRL = ViewBindings.findChildViewById(rootView, id);
            if (messagesListRL == null) {
                break missingId;
            }

            id = R.id.privateVideoBtn;
            CustomButton privateVideoBtn = ViewBindings.findChildViewById(rootView, id);
            if (privateVideoBtn == null) {
                break missingId;
            }

            // The root doubles as rootLayout with no id check; the cast throws ClassCastException
            // if the layout's root is not a RelativeLayout.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.sendMessageBtn;
            CustomButton sendMessageBtn = ViewBindings.findChildViewById(rootView, id);
            if (sendMessageBtn == null) {
                break missingId;
            }

            id = R.id.tbHeader;
            // The toolbar is first found as a plain View and then handed to
            // ToolbarReportBinding.bind to map its children; the lookups of the views after it run
            // only once that call returns.
            View tbHeader = ViewBindings.findChildViewById(rootView, id);
            if (tbHeader == null) {
                break missingId;
            }
            ToolbarReportBinding binding_tbHeader = ToolbarReportBinding.bind(tbHeader);

            id = R.id.tvBack;
            ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tvDescription1;
            TextView tvDescription1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription1 == null) {
                break missingId;
            }

            id = R.id.tvDescription2;
            TextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription2 == null) {
                break missingId;
            }

            id = R.id.tvMessages;
            TextView tvMessages = ViewBindings.findChildViewById(rootView, id);
            if (tvMessages == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tvReason;
            TextView tvReason = ViewBindings.findChildViewById(rootView, id);
            if (tvReason == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; rootView is passed twice, once cast as the
            // root and once as rootLayout.
            return new ActivityReportBinding((RelativeLayout) rootView, adminPanel, btnSubmit, checkAdIntegrationBtn,
                    childFrameContainer, deleteVideoBtn, etComment, ivNewMsg, lblComment, lblReason,
                    mainContentContainer, messagesListRL, privateVideoBtn, rootLayout, sendMessageBtn, binding_tbHeader,
                    tvBack, tvDescription1, tvDescription2, tvMessages, tvNext, tvReason);
        }
        // Runs only after a break; getResourceName turns the numeric id into its
        // package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so a layout that lacks one of these ids
        // surfaces as a runtime crash at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
