/*
 * Binds the LinearLayout inflated from R.layout.chat_layout to twelve child views: a RecyclerView,
 * an EditText, two ImageViews, two CustomButtons, a LinearLayout and four RelativeLayouts. Every
 * field except rootView comes from a lookup, so none aliases the root. bind performs the twelve
 * lookups in a fixed order and throws on the first missing child; otherwise it passes all
 * references to the private constructor. inflate only builds the view tree and delegates to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.at.botw.R;
import com.at.botw.widgets.CustomButton;

/**
 * A view binding for the `chat_layout.xml` layout.
 */
public final class ChatLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout bottomRL;

    @NonNull
    public final CustomButton btnAllow;

    @NonNull
    public final CustomButton btnDecline;

    @NonNull
    public final LinearLayout btnsLL;

    @NonNull
    public final ImageView cameraImg;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final EditText etMessageEdit;

    @NonNull
    public final ImageView ivSendButton;

    @NonNull
    public final RelativeLayout messageRequestRL;

    @NonNull
    public final TextView msg;

    @NonNull
    public final RelativeLayout rlUserSearchContainer;

    @NonNull
    public final RecyclerView rvChatList;

    /**
     * Parameter order must match the order bind passes references in. Four RelativeLayouts, two
     * CustomButtons and two ImageViews share types, so swapping any same-typed pair would compile
     * but bind the wrong views.
     */
    private ChatLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bottomRL,
            @NonNull CustomButton btnAllow, @NonNull CustomButton btnDecline,
            @NonNull LinearLayout btnsLL, @NonNull ImageView cameraImg,
            @NonNull RelativeLayout container, @NonNull EditText etMessageEdit,
            @NonNull ImageView ivSendButton, @NonNull RelativeLayout messageRequestRL,
            @NonNull TextView msg, @NonNull RelativeLayout rlUserSearchContainer,
            @NonNull RecyclerView rvChatList) {
        this.rootView = rootView;
        this.bottomRL = bottomRL;
        this.btnAllow = btnAllow;
        this.btnDecline = btnDecline;
        this.btnsLL = btnsLL;
        this.cameraImg = cameraImg;
        this.container = container;
        this.etMessageEdit = etMessageEdit;
        this.ivSendButton = ivSendButton;
        this.messageRequestRL = messageRequestRL;
        this.msg = msg;
        this.rlUserSearchContainer = rlUserSearchContainer;
        this.rvChatList = rvChatList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching while letting parent provide layout
        // params.
        View root = inflater.inflate(R.layout.chat_layout, parent, false);
        // Manual attach happens only on request; a null parent with attachToParent true throws at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID.
        int id;
        // Because the checks run in this order, the exception names the earliest missing view. For
        // example, if both btnsLL and rvChatList are absent, the message names btnsLL and
        // rvChatList is never looked up.
        missingId: {
            // findChildViewById searches below the root, not the root itself, and returns null
            // when no descendant has the ID.
            RelativeLayout bottomRL = ViewBindings.findChildViewById(rootView, R.id.bottomRL);
            if (bottomRL == null) {
                id = R.id.bottomRL;
                break missingId;
            }

            // CustomButton is the project's own widget type, so a stock Button under this ID fails
            // with ClassCastException at this assignment.
            CustomButton btnAllow = ViewBindings.findChildViewById(rootView, R.id.btnAllow);
            if (btnAllow == null) {
                id = R.id.btnAllow;
                break missingId;
            }

            CustomButton btnDecline = ViewBindings.findChildViewById(rootView, R.id.btnDecline);
            if (btnDecline == null) {
                id = R.id.btnDecline;
                break missingId;
            }

            LinearLayout btnsLL = ViewBindings.findChildViewById(rootView, R.id.btnsLL);
            if (btnsLL == null) {
                id = R.id.btnsLL;
                break missingId;
            }

            ImageView cameraImg = ViewBindings.findChildViewById(rootView, R.id.cameraImg);
            if (cameraImg == null) {
                id = R.id.cameraImg;
                break missingId;
            }

            // Unlike the root-aliasing fields in other bindings, this container is a descendant
            // found by lookup, so it must exist separately from the root.
            RelativeLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
                id = R.id.container;
                break missingId;
            }

            EditText etMessageEdit = ViewBindings.findChildViewById(rootView, R.id.etMessageEdit);
            if (etMessageEdit == null) {
                id = R.id.etMessageEdit;
                break missingId;
            }

            ImageView ivSendButton = ViewBindings.findChildViewById(rootView, R.id.ivSendButton);
            if (ivSendButton == null) {
                id = R.id.ivSendButton;
                break missingId;
            }

            RelativeLayout messageRequestRL = ViewBindings.findChildViewById(rootView, R.id.messageRequestRL);
            if (messageRequestRL == null) {
                id = R.id.messageRequestRL;
                break missingId;
            }

            TextView msg = ViewBindings.findChildViewById(rootView, R.id.msg);
            if (msg == null) {
                id = R.id.msg;
                break missingId;
            }

            RelativeLayout rlUserSearchContainer = ViewBindings.findChildViewById(rootView, R.id.rlUserSearchContainer);
            if (rlUserSearchContainer == null) {
                id = R.id.rlUserSearchContainer;
                break missingId;
            }

            // Last lookup; the binding is built only after all twelve children are found.
            RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, R.id.rvChatList);
            if (rvChatList == null) {
                id = R.id.rvChatList;
                break missingId;
            }

            // Casting the root here means a non-LinearLayout root is detected only after all
            // lookups succeed.
            return new ChatLayoutBinding((LinearLayout) rootView, bottomRL, btnAllow, btnDecline, btnsLL, cameraImg, container, etMessageEdit, ivSendButton, messageRequestRL, msg, rlUserSearchContainer, rvChatList);
        }
        // Reached only by a break; id holds the first missing view's ID, resolved to its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so a chat_layout lacking any one of the twelve views surfaces at runtime from
        // bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
