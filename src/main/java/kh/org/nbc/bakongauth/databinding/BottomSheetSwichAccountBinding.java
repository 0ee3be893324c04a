/*
 * Gives typed, non-null access to the eight child views of the bottom_sheet_swich_account layout
 * and to its CoordinatorLayout root. Inflating builds the view tree and passes it to bind. bind
 * walks the ids in a fixed order and stops at the first one not found with a NullPointerException
 * naming it; otherwise it builds an immutable binding. refundDescriptionTextView uses the same id
 * name as the notification sheet binding, but each class searches only the tree it is given.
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

public final class BottomSheetSwichAccountBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView refundDescriptionTextView;

  @NonNull
  public final ConstraintLayout switchAccountBottomSheet;

  @NonNull
  public final Button switchAccountButton;

  @NonNull
  public final ImageView switchAccountImageView;

  @NonNull
  public final TextView switchAccountTitleTextView;

  private BottomSheetSwichAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button cancelButton, @NonNull Guideline guideline, @NonNull Guideline guideline1,
      @NonNull TextView refundDescriptionTextView,
      @NonNull ConstraintLayout switchAccountBottomSheet, @NonNull Button switchAccountButton,
      @NonNull ImageView switchAccountImageView, @NonNull TextView switchAccountTitleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.refundDescriptionTextView = refundDescriptionTextView;
    this.switchAccountBottomSheet = switchAccountBottomSheet;
    this.switchAccountButton = switchAccountButton;
    this.switchAccountImageView = switchAccountImageView;
    this.switchAccountTitleTextView = switchAccountTitleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSwichAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSwichAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the layout's own root comes back; a supplied parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_swich_account, parent, false);
    // Attaching by hand needs a non-null parent: null here with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSwichAccountBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Any null lookup breaks to the error code after this block, and the return at its end is the
    // only way out on success.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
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

      id = R.id.refundDescriptionTextView;
      TextView refundDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (refundDescriptionTextView == null) {
        break missingId;
      }

      // Example: if only switchAccountBottomSheet is absent, the four lookups above succeed and
      // this one returns null. The exception message then ends in id/switchAccountBottomSheet.
      id = R.id.switchAccountBottomSheet;
      ConstraintLayout switchAccountBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountBottomSheet == null) {
        break missingId;
      }

      id = R.id.switchAccountButton;
      Button switchAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountButton == null) {
        break missingId;
      }

      id = R.id.switchAccountImageView;
      ImageView switchAccountImageView = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountImageView == null) {
        break missingId;
      }

      id = R.id.switchAccountTitleTextView;
      TextView switchAccountTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is some other view type.
      return new BottomSheetSwichAccountBinding((CoordinatorLayout) rootView, cancelButton,
          guideline, guideline1, refundDescriptionTextView, switchAccountBottomSheet,
          switchAccountButton, switchAccountImageView, switchAccountTitleTextView);
    }
    // id is definitely assigned here, because every break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
