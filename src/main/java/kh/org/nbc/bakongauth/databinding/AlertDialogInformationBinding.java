/*
 * Gives typed access to the views of the information-dialog layout: a card holding a title, a
 * description and one button. inflate builds the view tree and passes it to bind. bind finds each
 * child by id and constructs the object only when all three exist, so no field is null on a built
 * instance.
 */
package kh.org.nbc.bakongauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import kh.org.nbc.bakongauth.R;

public final class AlertDialogInformationBinding implements ViewBinding {
  /**
   * The card at the top of the layout, which getRoot returns for placing in a dialog or parent.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Button okayButton;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private AlertDialogInformationBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView descriptionTextView, @NonNull TextView dialogTitle,
      @NonNull Button okayButton) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.dialogTitle = dialogTitle;
    this.okayButton = okayButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attaching, so parent only supplies layout params, then
   * adds the root itself. parent must be non-null whenever attachToParent is true, or addView
   * throws.
   */
  @NonNull
  public static AlertDialogInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_dialog_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogInformationBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.okayButton;
      Button okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a MaterialCardView, as when bind gets a view
      // from another layout.
      return new AlertDialogInformationBinding((MaterialCardView) rootView, descriptionTextView,
          dialogTitle, okayButton);
    }
    // Example: with okayButton absent and the other two present, id still holds R.id.okayButton,
    // so the message names that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
