/*
 * Gives typed access to the views of a bottom sheet whose title, description and image are exposed
 * for callers to fill. A coordinator root holds a constraint layout with those views, three
 * guidelines, and confirm and cancel buttons. inflate builds the tree and hands it to bind. bind
 * requires all nine children in a fixed order before constructing the object. No text, image or
 * listener is set here.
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

public final class BottomSheetDynamicBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot; this is what gets added to a parent or dialog.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * Confirm button; it is required alongside cancelButton, so both are non-null on any built
   * instance.
   */
  @NonNull
  public final Button dynamicBtnConfirmed;

  @NonNull
  public final TextView dynamicDescriptionView;

  /**
   * Image view exposed without content set by this class; what it shows depends on the layout or
   * on callers.
   */
  @NonNull
  public final ImageView dynamicImageview;

  @NonNull
  public final TextView dynamicTitleView;

  /**
   * All three guidelines are required like the visible views, so removing any from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline6;

  /**
   * Inner constraint layout, a separate view from the coordinator root.
   */
  @NonNull
  public final ConstraintLayout revokeKeyBottomSheetView;

  /**
   * Private, so instances come only from bind after all nine lookups succeed.
   */
  private BottomSheetDynamicBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button cancelButton, @NonNull Button dynamicBtnConfirmed,
      @NonNull TextView dynamicDescriptionView, @NonNull ImageView dynamicImageview,
      @NonNull TextView dynamicTitleView, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline6,
      @NonNull ConstraintLayout revokeKeyBottomSheetView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dynamicBtnConfirmed = dynamicBtnConfirmed;
    this.dynamicDescriptionView = dynamicDescriptionView;
    this.dynamicImageview = dynamicImageview;
    this.dynamicTitleView = dynamicTitleView;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline6 = guideline6;
    this.revokeKeyBottomSheetView = revokeKeyBottomSheetView;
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
  public static BottomSheetDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false, so parent supplies only layout params and the root is
   * attached by hand. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static BottomSheetDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups start with cancelButton and end with revokeKeyBottomSheetView. If guideline3 and
   * guideline6 are both missing, the error names guideline3, checked seventh, not guideline6,
   * checked eighth.
   */
  @NonNull
  public static BottomSheetDynamicBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dynamic_btn_confirmed;
      Button dynamicBtnConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (dynamicBtnConfirmed == null) {
        break missingId;
      }

      id = R.id.dynamic_description_view;
      TextView dynamicDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDescriptionView == null) {
        break missingId;
      }

      id = R.id.dynamic_imageview;
      ImageView dynamicImageview = ViewBindings.findChildViewById(rootView, id);
      if (dynamicImageview == null) {
        break missingId;
      }

      id = R.id.dynamic_title_view;
      TextView dynamicTitleView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTitleView == null) {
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

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.revokeKeyBottomSheetView;
      ConstraintLayout revokeKeyBottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (revokeKeyBottomSheetView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CoordinatorLayout, as with a view from
      // another layout.
      return new BottomSheetDynamicBinding((CoordinatorLayout) rootView, cancelButton,
          dynamicBtnConfirmed, dynamicDescriptionView, dynamicImageview, dynamicTitleView,
          guideline2, guideline3, guideline6, revokeKeyBottomSheetView);
    }
    // id holds whichever lookup failed, and getResourceName gives its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
