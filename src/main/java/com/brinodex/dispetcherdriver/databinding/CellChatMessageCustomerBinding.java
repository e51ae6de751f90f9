/*
 * Binds one customer chat message cell under a RelativeLayout root: an action button, a bubble
 * layout, the message and time texts, and a person icon. inflate creates the layout and passes its
 * root to bind. bind looks up the five children in order and either builds the binding or throws,
 * naming the first id it could not find.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class CellChatMessageCustomerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final RelativeLayout bubble;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView messageTime;
    @NonNull
    public final ImageView personIcon;

    /**
     * Private, so instances come only from bind, after every view was found.
     */
    private CellChatMessageCustomerBinding(@NonNull RelativeLayout rootView,
            @NonNull Button actionButton, @NonNull RelativeLayout bubble, @NonNull TextView message,
            @NonNull TextView messageTime, @NonNull ImageView personIcon) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.bubble = bubble;
        this.message = message;
        this.messageTime = messageTime;
        this.personIcon = personIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellChatMessageCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellChatMessageCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams here; when attachToParent is true, the view is
        // added afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.cell_chat_message_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellChatMessageCustomerBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it names the first view not found;
        // for example, R.id.bubble when actionButton was found but bubble was not.
        int id;
        missingId: {
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.bubble;
            RelativeLayout bubble = ViewBindings.findChildViewById(rootView, id);
            if (bubble == null) {
                break missingId;
            }

            // This id is taken from the com.mapbox.maps R class instead of the app's own R, so the
            // view in this layout must carry that same numeric id for the lookup to find it.
            id = com.mapbox.maps.R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.messageTime;
            TextView messageTime = ViewBindings.findChildViewById(rootView, id);
            if (messageTime == null) {
                break missingId;
            }

            id = R.id.personIcon;
            ImageView personIcon = ViewBindings.findChildViewById(rootView, id);
            if (personIcon == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the root must be a RelativeLayout for
            // the cast.
            return new CellChatMessageCustomerBinding((RelativeLayout) rootView, actionButton,
                    bubble, message, messageTime, personIcon);
        }
        // Turns the failing id into its resource name so the NullPointerException identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
