/*
 * Binds the side_chat layout, rooted in a RelativeLayout, to typed fields. inflate inflates it and
 * hands the root to bind. bind looks up each required descendant by id in the order written, stops
 * at the first that is absent and throws naming it, and otherwise passes all views to the private
 * constructor. The root is held twice, privately for getRoot and publicly as sideChat.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader;

/**
 * All fields are final and set once, so a new view tree needs a new binding from bind or inflate.
 */
public final class SideChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView askCustomerHint;

  @NonNull
  public final RelativeLayout firstMesasgeLayout;

  @NonNull
  public final EditText firstMessageEditText;

  @NonNull
  public final ButtonWithPreloader firstMessageSendButton;

  @NonNull
  public final LinearLayout forbiddenContacts;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView managerName;

  /**
   * managerName1 and managerTitle1 are separate views with their own ids, not aliases of
   * managerName and managerTitle; bind checks each one.
   */
  @NonNull
  public final TextView managerName1;

  @NonNull
  public final LinearLayout managerNameLayout;

  @NonNull
  public final TextView managerTitle;

  @NonNull
  public final TextView managerTitle1;

  @NonNull
  public final ListView messageListView;

  @NonNull
  public final ButtonWithPreloader sendMessageButton;

  @NonNull
  public final EditText sendMessageEditText;

  @NonNull
  public final RelativeLayout sendMessageLayout;

  /**
   * Same object as rootView, assigned in bind by casting the root instead of by an id lookup.
   */
  @NonNull
  public final RelativeLayout sideChat;

  @NonNull
  public final RelativeLayout sideChatLayout;

  @NonNull
  public final LinearLayout warningLayout;

  /**
   * Private and unchecked: bind is its only caller and passes it only views that were already
   * found.
   */
  private SideChatBinding(@NonNull RelativeLayout rootView, @NonNull TextView askCustomerHint,
      @NonNull RelativeLayout firstMesasgeLayout, @NonNull EditText firstMessageEditText,
      @NonNull ButtonWithPreloader firstMessageSendButton,
      @NonNull LinearLayout forbiddenContacts, @NonNull TextView header,
      @NonNull RelativeLayout headerLayout, @NonNull TextView managerName,
      @NonNull TextView managerName1, @NonNull LinearLayout managerNameLayout,
      @NonNull TextView managerTitle, @NonNull TextView managerTitle1,
      @NonNull ListView messageListView, @NonNull ButtonWithPreloader sendMessageButton,
      @NonNull EditText sendMessageEditText, @NonNull RelativeLayout sendMessageLayout,
      @NonNull RelativeLayout sideChat, @NonNull RelativeLayout sideChatLayout,
      @NonNull LinearLayout warningLayout) {
    this.rootView = rootView;
    this.askCustomerHint = askCustomerHint;
    this.firstMesasgeLayout = firstMesasgeLayout;
    this.firstMessageEditText = firstMessageEditText;
    this.firstMessageSendButton = firstMessageSendButton;
    this.forbiddenContacts = forbiddenContacts;
    this.header = header;
    this.headerLayout = headerLayout;
    this.managerName = managerName;
    this.managerName1 = managerName1;
    this.managerNameLayout = managerNameLayout;
    this.managerTitle = managerTitle;
    this.managerTitle1 = managerTitle1;
    this.messageListView = messageListView;
    this.sendMessageButton = sendMessageButton;
    this.sendMessageEditText = sendMessageEditText;
    this.sendMessageLayout = sendMessageLayout;
    this.sideChat = sideChat;
    this.sideChatLayout = sideChatLayout;
    this.warningLayout = warningLayout;
  }

  /**
   * Returns the root typed as RelativeLayout, the same object exposed as sideChat.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root is left unattached and has no parent to build its
   * LayoutParams.
   */
  @NonNull
  public static SideChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view the layout root; with true,
    // LayoutInflater would return the parent and bind would be handed the parent instead.
    View root = inflater.inflate(R.layout.side_chat, parent, false);
    // attachToParent true with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout and contains every id below; the binding
   * does not inflate anything itself.
   */
  @NonNull
  public static SideChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.askCustomerHint;
      TextView askCustomerHint = ViewBindings.findChildViewById(rootView, id);
      if (askCustomerHint == null) {
        break missingId;
      }

      id = R.id.firstMesasgeLayout;
      RelativeLayout firstMesasgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstMesasgeLayout == null) {
        break missingId;
      }

      id = R.id.firstMessageEditText;
      EditText firstMessageEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstMessageEditText == null) {
        break missingId;
      }

      id = R.id.firstMessageSendButton;
      // The assignment casts the generic result, so a view under this id that is not a
      // ButtonWithPreloader throws ClassCastException instead of being treated as missing.
      ButtonWithPreloader firstMessageSendButton = ViewBindings.findChildViewById(rootView, id);
      if (firstMessageSendButton == null) {
        break missingId;
      }

      id = R.id.forbiddenContacts;
      LinearLayout forbiddenContacts = ViewBindings.findChildViewById(rootView, id);
      if (forbiddenContacts == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.managerName;
      TextView managerName = ViewBindings.findChildViewById(rootView, id);
      if (managerName == null) {
        break missingId;
      }

      // If managerName is present but managerName1 is not, the checks stop here and the message
      // names managerName1.
      id = R.id.managerName1;
      TextView managerName1 = ViewBindings.findChildViewById(rootView, id);
      if (managerName1 == null) {
        break missingId;
      }

      id = R.id.managerNameLayout;
      LinearLayout managerNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (managerNameLayout == null) {
        break missingId;
      }

      id = R.id.managerTitle;
      TextView managerTitle = ViewBindings.findChildViewById(rootView, id);
      if (managerTitle == null) {
        break missingId;
      }

      id = R.id.managerTitle1;
      TextView managerTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (managerTitle1 == null) {
        break missingId;
      }

      id = R.id.messageListView;
      ListView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.sendMessageButton;
      ButtonWithPreloader sendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      id = R.id.sendMessageEditText;
      EditText sendMessageEditText = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageEditText == null) {
        break missingId;
      }

      id = R.id.sendMessageLayout;
      RelativeLayout sendMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageLayout == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches only descendants, so it is
      // cast directly; this happens after the sendMessageLayout check, so a wrong root type is
      // detected only if every earlier view was found.
      RelativeLayout sideChat = (RelativeLayout) rootView;

      id = R.id.sideChatLayout;
      RelativeLayout sideChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideChatLayout == null) {
        break missingId;
      }

      id = R.id.warningLayout;
      LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      // Reached only when no lookup returned null; rootView is passed both as the root and as
      // sideChat.
      return new SideChatBinding((RelativeLayout) rootView, askCustomerHint, firstMesasgeLayout,
          firstMessageEditText, firstMessageSendButton, forbiddenContacts, header, headerLayout,
          managerName, managerName1, managerNameLayout, managerTitle, managerTitle1, messageListView,
          sendMessageButton, sendMessageEditText, sendMessageLayout, sideChat, sideChatLayout,
          warningLayout);
    }
    // id still holds the last value assigned, which is the failed lookup's id because each break
    // follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
