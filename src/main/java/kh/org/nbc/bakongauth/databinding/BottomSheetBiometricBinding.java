/*
 * Gives typed access to the views of the biometric bottom sheet. A coordinator root holds a
 * constraint layout with an image, a title, a description text, two guidelines, and enable and
 * later buttons. inflate builds the tree and passes it to bind. bind checks all eight children in
 * a fixed order and constructs the object only when each is found. The class sets no text or
 * listeners; it only exposes the views.
 */
package kh.org.nbc.bakongauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kh.org.nbc.bakongauth.R;

public final class BottomSheetBiometricBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; each other field is looked up beneath it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView biometricImageView;

  @NonNull
  public final TextView biometricTitleTextView;

  /**
   * Both buttons are required, so a layout missing either one fails in bind rather than leaving a
   * null field.
   */
  @NonNull
  public final Button enableButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Button laterButton;

  /**
   * Inner constraint layout, a separate view from the coordinator root.
   */
  @NonNull
  public final ConstraintLayout notificationBottomSheetView;

  @NonNull
  public final TextView refundDescriptionTextView;

  /**
   * Private, so an instance exists only after bind has found all eight views.
   */
  private BottomSheetBiometricBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView biometricImageView, @NonNull TextView biometricTitleTextView,
      @NonNull Button enableButton, @NonNull Guideline guideline, @NonNull Guideline guideline1,
      @NonNull Button laterButton, @NonNull ConstraintLayout notificationBottomSheetView,
      @NonNull TextView refundDescriptionTextView) {
    this.rootView = rootView;
    this.biometricImageView = biometricImageView;
    this.biometricTitleTextView = biometricTitleTextView;
    this.enableButton = enableButton;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.laterButton = laterButton;
    this.notificationBottomSheetView = notificationBottomSheetView;
    this.refundDescriptionTextView = refundDescriptionTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without parent-derived layout params.
   */
  @NonNull
  public static BottomSheetBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false here, so parent only shapes layout params and the root is added
   * manually. parent must be non-null when attachToParent is true, or addView throws.
   */
  @NonNull
  public static BottomSheetBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_biometric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order. With both laterButton and refundDescriptionTextView missing,
   * laterButton is reported because it is checked sixth and the description eighth.
   */
  @NonNull
  public static BottomSheetBiometricBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    missingId: {
      id = R.id.biometricImageView;
      ImageView biometricImageView = ViewBindings.findChildViewById(rootView, id);
      if (biometricImageView == null) {
        break missingId;
      }

      id = R.id.biometricTitleTextView;
      TextView biometricTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (biometricTitleTextView == null) {
        break missingId;
      }

      id = R.id.enableButton;
      Button enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.laterButton;
      Button laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.notificationBottomSheetView;
      ConstraintLayout notificationBottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (notificationBottomSheetView == null) {
        break missingId;
      }

      id = R.id.refundDescriptionTextView;
      TextView refundDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (refundDescriptionTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CoordinatorLayout.
      return new BottomSheetBiometricBinding((CoordinatorLayout) rootView, biometricImageView,
          biometricTitleTextView, enableButton, guideline, guideline1, laterButton,
          notificationBottomSheetView, refundDescriptionTextView);
    }
    // Example: if only notificationBottomSheetView is absent, id stays
    // R.id.notificationBottomSheetView, and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
