/*
 * Gives typed access to the views of the permanently-locked-account bottom sheet. A coordinator
 * root wraps a constraint layout with an image, a title, a description text, two guidelines, and
 * cancel and switch-account buttons. Either inflate overload builds the view tree and hands it to
 * bind. bind finds every child by id in a fixed order and constructs the object only when all
 * eight are present. Nothing here changes the views after construction; callers work through the
 * public fields.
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

public final class BottomSheetAccountPermanentLockedBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot. Every other field is found by searching
   * under it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * Both guidelines are required just like the visible views, so deleting either from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView refundDescriptionTextView;

  /**
   * Inner constraint layout, a separate view from the coordinator root.
   */
  @NonNull
  public final ConstraintLayout switchAccountBottomSheet;

  @NonNull
  public final Button switchAccountButton;

  @NonNull
  public final ImageView switchAccountImageView;

  @NonNull
  public final TextView switchAccountTitleTextView;

  /**
   * Private, so instances come only from bind after all eight lookups succeed.
   */
  private BottomSheetAccountPermanentLockedBinding(@NonNull CoordinatorLayout rootView,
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

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static BottomSheetAccountPermanentLockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands parent to the inflater only for layout params and attaches by hand afterwards. A null
   * parent with attachToParent true fails at addView.
   */
  @NonNull
  public static BottomSheetAccountPermanentLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_account_permanent_locked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported when several are missing. For example, with both
   * guideline and refundDescriptionTextView absent, the error names guideline, since it is checked
   * second and the description fourth.
   */
  @NonNull
  public static BottomSheetAccountPermanentLockedBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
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

      // Throws ClassCastException if rootView is not a CoordinatorLayout.
      return new BottomSheetAccountPermanentLockedBinding((CoordinatorLayout) rootView,
          cancelButton, guideline, guideline1, refundDescriptionTextView,
          switchAccountBottomSheet, switchAccountButton, switchAccountImageView,
          switchAccountTitleTextView);
    }
    // id holds the resource id of whichever lookup broke out, and getResourceName turns it into
    // the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
