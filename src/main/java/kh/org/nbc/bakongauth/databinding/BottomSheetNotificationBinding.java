/*
 * Gives typed, non-null access to the eight child views of the bottom_sheet_notification layout,
 * and returns its CoordinatorLayout root from getRoot. Callers either inflate, which builds the
 * view tree and then delegates to bind, or call bind directly on a tree already inflated from this
 * layout. bind resolves every id in a fixed order and throws on the first one absent. So
 * construction happens only once all eight views are found, and the fields never change
 * afterwards.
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

public final class BottomSheetNotificationBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it as a CoordinatorLayout
   * rather than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ConstraintLayout notificationBottomSheetView;

  @NonNull
  public final TextView refundDescriptionTextView;

  @NonNull
  public final ImageView refundImageView;

  @NonNull
  public final TextView refundTitleTextView;

  @NonNull
  public final Button rejectButton;

  private BottomSheetNotificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button acceptButton, @NonNull Guideline guideline, @NonNull Guideline guideline1,
      @NonNull ConstraintLayout notificationBottomSheetView,
      @NonNull TextView refundDescriptionTextView, @NonNull ImageView refundImageView,
      @NonNull TextView refundTitleTextView, @NonNull Button rejectButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.notificationBottomSheetView = notificationBottomSheetView;
    this.refundDescriptionTextView = refundDescriptionTextView;
    this.refundImageView = refundImageView;
    this.refundTitleTextView = refundTitleTextView;
    this.rejectButton = rejectButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root lacks parent layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only supplies layout params
    // here, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_notification, parent, false);
    if (attachToParent) {
      // Requires a non-null parent: a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNotificationBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.acceptButton;
      // Lookups run top to bottom and the first failure wins. If both acceptButton and
      // rejectButton were absent, only R.id.acceptButton would be named in the exception.
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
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

      id = R.id.refundImageView;
      ImageView refundImageView = ViewBindings.findChildViewById(rootView, id);
      if (refundImageView == null) {
        break missingId;
      }

      id = R.id.refundTitleTextView;
      TextView refundTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (refundTitleTextView == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      Button rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout, and any other root type throws
      // ClassCastException here.
      return new BottomSheetNotificationBinding((CoordinatorLayout) rootView, acceptButton,
          guideline, guideline1, notificationBottomSheetView, refundDescriptionTextView,
          refundImageView, refundTitleTextView, rejectButton);
    }
    // getResourceName gives the full package:id/entry form. So a missing refundImageView is
    // reported with a message ending in id/refundImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
