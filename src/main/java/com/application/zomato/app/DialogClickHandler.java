/*
 * A single handler class serves several unrelated callback interfaces, and the meaning of its two
 * untyped fields depends on which callback fires. The three alert button callbacks cast owner to
 * ConsumerLocationFragment and payload to AlertData. The right-button callback uses
 * ChatGenericListingFragment and LinearLayout. The three review action callbacks use
 * WriteReviewFragment and AlertDialog, and n() uses classes from the clearcut package. Since each
 * callback casts directly, whoever creates the handler must pair the fields with the callbacks
 * that will actually be called, or a ClassCastException follows.
 */
package com.application.zomato.app;

import android.app.AlertDialog;
import android.widget.LinearLayout;

import com.library.zomato.commonskit.commons.ZConsumerTracker;
import com.zomato.chatsdk.activities.fragments.ChatGenericListingFragment;
import com.zomato.library.locations.fragment.ConsumerLocationFragment;
import com.zomato.library.mediakit.reviews.writereview.ReviewAlertListener;
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment;
import com.zomato.ui.atomiclib.data.AlertData;
import com.zomato.ui.atomiclib.data.IdentificationData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.snippets.BaseSnippetData;
import com.zomato.ui.atomiclib.utils.rv.DialogButtonClickListener;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetType37Interaction;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DialogClickHandler implements com.google.android.gms.internal.clearcut.k_2,
      V2ImageTextSnippetType37Interaction, DialogButtonClickListener, ReviewAlertListener {
   /**
    * Both fields are public and set by the constructor; their runtime types decide which callbacks
    * can run without a cast failure.
    */
   public Object owner;
   public Object payload;

   public DialogClickHandler(Object owner, Object payload) {
		this.owner = owner;
		this.payload = payload;
   }

   /**
    * Runs the button's click action first (passing null when the button is null), then logs the
    * click, then dismisses the alert.
    */
   @Override
   public void onNeutralButtonClicked(ButtonData button) {
      ((ConsumerLocationFragment)this.owner).handleClickAction(button != null ? button.getClickAction() : null);
      AlertData alert = (AlertData)this.payload;
      String type = alert.getType();
      TextData title = alert.getTitle();
      // A missing title, or a title with no text, is logged as an empty string and never as null.
      String text = title != null ? title.getText() : null;
      if (text == null) {
         text = "";
      }

      // Click code "3" marks the neutral button, "1" the positive and "2" the negative; the last
      // argument is always empty.
      ZConsumerTracker.trackAlertButtonClick(type, "3", text, "");
      ((ConsumerLocationFragment)this.owner).dismissAlert();
   }

   @Override
   public void onPositiveButtonClicked(ButtonData button) {
      ((ConsumerLocationFragment)this.owner).handleClickAction(button != null ? button.getClickAction() : null);
      AlertData alert = (AlertData)this.payload;
      String type = alert.getType();
      TextData title = alert.getTitle();
      String text = title != null ? title.getText() : null;
      if (text == null) {
         text = "";
      }

      // Same steps as the neutral callback, logged with code "1".
      ZConsumerTracker.trackAlertButtonClick(type, "1", text, "");
      ((ConsumerLocationFragment)this.owner).dismissAlert();
   }

   @Override
   public void onNegativeButtonClicked(ButtonData button) {
      ((ConsumerLocationFragment)this.owner).handleClickAction(button != null ? button.getClickAction() : null);
      AlertData alert = (AlertData)this.payload;
      String type = alert.getType();
      TextData title = alert.getTitle();
      String text = title != null ? title.getText() : null;
      if (text == null) {
         text = "";
      }

      // Same steps again, logged with code "2".
      ZConsumerTracker.trackAlertButtonClick(type, "2", text, "");
      ((ConsumerLocationFragment)this.owner).dismissAlert();
   }

   /**
    * Does nothing, so a tap on the snippet body itself has no effect here.
    */
   @Override
   public void onV2ImageTextSnippetType37SnippetClicked(ActionItemData actionItemData) {
   }

   @Override
   public void onV2ImageTextSnippetType37RightButtonClicked(V2ImageTextSnippetDataType37 snippetData, ActionItemData actionItemData) {
      // Each id stays null when the snippet, its right button or its identification data is
      // missing.
      String buttonId = null;
      String snippetId;
		if (snippetData != null) {
         snippetId = snippetData.getId();
      } else {
         snippetId = null;
      }

      BaseSnippetData rightButton;
		// The right button is assigned inside the condition so it is fetched once for the null
		// check and the id lookup.
		if (snippetData != null && (rightButton = snippetData.getRightButton()) != null) {
         IdentificationData identificationData = rightButton.getIdentificationData();
         if (identificationData != null) {
            buttonId = identificationData.getId();
         }
      }

      // Secondary actions are null when there is no snippet or no right button; all five values
      // may reach the fragment as null.
      List<ActionItemData> secondaryActions;
		if (snippetData != null) {
         ButtonData button = snippetData.getRightButton();
         secondaryActions = button != null ? button.getSecondaryClickActions() : null;
      } else {
         secondaryActions = null;
      }

		ChatGenericListingFragment.Companion companion = ChatGenericListingFragment.Companion;
      ((ChatGenericListingFragment)this.owner).handleRightButtonClick(((LinearLayout)this.payload), actionItemData, snippetId, buttonId, secondaryActions);
   }

   /**
    * Lets the fragment handle the action before closing the dialog; the three action callbacks
    * differ only in their names.
    */
   @Override
   public void onNeutralActionClicked(ActionItemData actionItemData) {
      WriteReviewFragment.Companion companion = WriteReviewFragment.Companion;
      ((WriteReviewFragment)this.owner).handleActionItem(actionItemData);
      ((AlertDialog)this.payload).dismiss();
   }

   @Override
   public void onNegativeActionClicked(ActionItemData actionItemData) {
      WriteReviewFragment.Companion companion = WriteReviewFragment.Companion;
      ((WriteReviewFragment)this.owner).handleActionItem(actionItemData);
      ((AlertDialog)this.payload).dismiss();
   }

   @Override
   public void onPositiveActionClicked(ActionItemData actionItemData) {
      WriteReviewFragment.Companion companion = WriteReviewFragment.Companion;
      ((WriteReviewFragment)this.owner).handleActionItem(actionItemData);
      ((AlertDialog)this.payload).dismiss();
   }

   @Override
   public Object n() {
      // Returns the String stored under flag.b in a map that belongs to flagData, or null when
      // there is no such entry.
      com.google.android.gms.internal.clearcut.f_2 flag = (com.google.android.gms.internal.clearcut.f_2) this.owner;
      com.google.android.gms.internal.clearcut.c_2 flagData = (com.google.android.gms.internal.clearcut.c_2) this.payload;
      // Throws NullPointerException right away if payload is null, before any other work.
      flagData.getClass();
      Map map;
      // When both checks pass, the map is rebuilt from flagData.b() on every call and the cached
      // field e is skipped, unless b() returns null.
      boolean disableCaching = com.google.android.gms.internal.clearcut.f_2.g()
            && ((Boolean) com.google.android.gms.internal.clearcut.f_2.c(new com.google.android.gms.internal.clearcut.g_2("gms:phenotype:phenotype_flag:debug_disable_caching"))).booleanValue();
      if (disableCaching) {
         map = flagData.b();
      } else {
         map = flagData.e;
      }

      // Load the configuration once and cache it
      if (map == null) {
         // The second read of e under the lock on flagData.d means only one thread builds and
         // stores the map; a thread that waited uses the map the first one stored.
         synchronized (flagData.d) {
            map = flagData.e;
            if (map == null) {
               HashMap configuration = flagData.b();
               map = configuration;
               flagData.e = configuration;
            }
         }
      }

      // A null map becomes an empty map, so the result is null; a value that is not a String fails
      // at the cast.
      return (String) (map == null ? Collections.emptyMap() : map).get(flag.b);
   }

   /**
    * Leaves both fields null, so every callback except the empty snippet-click one throws
    * NullPointerException until the fields are set.
    */
   public DialogClickHandler() {
   }
}
