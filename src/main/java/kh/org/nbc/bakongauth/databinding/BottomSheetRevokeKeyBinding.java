/*
 * Gives typed, non-null access to the eight child views of the bottom_sheet_revoke_key layout,
 * plus the CoordinatorLayout root through getRoot. inflate creates the tree and passes it to bind,
 * and bind can also be called on a tree a caller inflated itself. Views are resolved one at a time
 * in a fixed order, and a binding is built only after all eight are found. So its public final
 * fields are never null and never reassigned.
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

public final class BottomSheetRevokeKeyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which keeps the CoordinatorLayout type for callers that need it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ConstraintLayout revokeKeyBottomSheetView;

  @NonNull
  public final Button revokeKeyButton;

  @NonNull
  public final TextView revokeKeyDescriptionTextView;

  @NonNull
  public final ImageView revokeKeyImageView;

  @NonNull
  public final TextView revokeKeyTitleTextView;

  private BottomSheetRevokeKeyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button cancelButton, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ConstraintLayout revokeKeyBottomSheetView, @NonNull Button revokeKeyButton,
      @NonNull TextView revokeKeyDescriptionTextView, @NonNull ImageView revokeKeyImageView,
      @NonNull TextView revokeKeyTitleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.revokeKeyBottomSheetView = revokeKeyBottomSheetView;
    this.revokeKeyButton = revokeKeyButton;
    this.revokeKeyDescriptionTextView = revokeKeyDescriptionTextView;
    this.revokeKeyImageView = revokeKeyImageView;
    this.revokeKeyTitleTextView = revokeKeyTitleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRevokeKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params for the root, and it stays detached until the caller
    // adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRevokeKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false and the root is added by hand. This
    // keeps the returned root equal to the layout's own root whatever attachToParent is, since
    // attaching through the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.bottom_sheet_revoke_key, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRevokeKeyBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // The last statement of this block returns, so the code after it is reached only through a
    // break. The error path therefore always sees id set to a view that was not found.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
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

      // Example: with cancelButton, both guidelines and revokeKeyBottomSheetView present but
      // revokeKeyButton absent, the four earlier lookups pass. id becomes R.id.revokeKeyButton,
      // and the exception names it.
      id = R.id.revokeKeyButton;
      Button revokeKeyButton = ViewBindings.findChildViewById(rootView, id);
      if (revokeKeyButton == null) {
        break missingId;
      }

      id = R.id.revokeKeyDescriptionTextView;
      TextView revokeKeyDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (revokeKeyDescriptionTextView == null) {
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

      // ClassCastException results here if the layout's root element is not a CoordinatorLayout.
      return new BottomSheetRevokeKeyBinding((CoordinatorLayout) rootView, cancelButton, guideline2,
          guideline3, revokeKeyBottomSheetView, revokeKeyButton, revokeKeyDescriptionTextView,
          revokeKeyImageView, revokeKeyTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
