/*
 * Gives typed access to the views of the OTP-attempt bottom sheet. A coordinator root wraps a
 * constraint layout with an image, a title, a description, two guidelines and one cancel button.
 * inflate builds the tree and passes it to bind. bind looks up all seven children by id in order
 * and builds the object only if none is missing, so every field of a built instance is non-null.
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

public final class BottomSheetAttemptOtpBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot; this is the view to add to a parent or dialog.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnCancelAttemptOtp;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  /**
   * Inner constraint layout, a separate view from the coordinator root.
   */
  @NonNull
  public final ConstraintLayout revokeKeyBottomSheetView;

  @NonNull
  public final ImageView revokeKeyImageView;

  @NonNull
  public final TextView revokeKeyTitleTextView;

  @NonNull
  public final TextView tvDescription;

  /**
   * Private, so instances come only from bind after all seven lookups succeed.
   */
  private BottomSheetAttemptOtpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnCancelAttemptOtp, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull ConstraintLayout revokeKeyBottomSheetView,
      @NonNull ImageView revokeKeyImageView, @NonNull TextView revokeKeyTitleTextView,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnCancelAttemptOtp = btnCancelAttemptOtp;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.revokeKeyBottomSheetView = revokeKeyBottomSheetView;
    this.revokeKeyImageView = revokeKeyImageView;
    this.revokeKeyTitleTextView = revokeKeyTitleTextView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root keeps no parent-derived layout params until someone attaches
   * it.
   */
  @NonNull
  public static BottomSheetAttemptOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so parent only supplies layout params, then attaches by hand.
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static BottomSheetAttemptOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_attempt_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups start with the cancel button and end with tv_description. If both are missing, only
   * btn_cancel_attempt_otp is reported.
   */
  @NonNull
  public static BottomSheetAttemptOtpBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    missingId: {
      id = R.id.btn_cancel_attempt_otp;
      Button btnCancelAttemptOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAttemptOtp == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.revokeKeyBottomSheetView;
      ConstraintLayout revokeKeyBottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (revokeKeyBottomSheetView == null) {
        break missingId;
      }

      id = R.id.revokeKeyImageView;
      ImageView revokeKeyImageView = ViewBindings.findChildViewById(rootView, id);
      if (revokeKeyImageView == null) {
        break missingId;
      }

      id = R.id.revokeKeyTitleTextView;
      TextView revokeKeyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (revokeKeyTitleTextView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CoordinatorLayout, for example a view taken
      // from another layout.
      return new BottomSheetAttemptOtpBinding((CoordinatorLayout) rootView, btnCancelAttemptOtp,
          guideline2, guideline3, revokeKeyBottomSheetView, revokeKeyImageView,
          revokeKeyTitleTextView, tvDescription);
    }
    // Example: a layout lacking only revokeKeyImageView leaves id at R.id.revokeKeyImageView, and
    // the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
