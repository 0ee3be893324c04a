/*
 * Gives typed access to the views of the force-update bottom sheet. A coordinator root holds a
 * constraint layout with an image, a title, a description, three guidelines, and cancel and update
 * buttons. Both inflate overloads end in bind, which can also be called on an already inflated
 * view. bind looks up all nine children in a fixed order and constructs the object only when each
 * one exists, so every field of a built instance is non-null.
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

public final class BottomSheetForceUpdateBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; every other field is found beneath it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Both buttons are required, so a layout missing either one fails in bind instead of leaving a
   * null field.
   */
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonUpdate;

  /**
   * The three guidelines are checked like the visible views, so deleting any of them from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageViewForceUpdate;

  /**
   * Inner constraint layout, a separate view from the coordinator root.
   */
  @NonNull
  public final ConstraintLayout notificationBottomSheetView;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so an instance exists only after bind has found all nine views.
   */
  private BottomSheetForceUpdateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonUpdate, @NonNull Guideline guideline,
      @NonNull Guideline guideline1, @NonNull Guideline guideline4,
      @NonNull ImageView imageViewForceUpdate,
      @NonNull ConstraintLayout notificationBottomSheetView,
      @NonNull TextView textViewDescription, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonUpdate = buttonUpdate;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline4 = guideline4;
    this.imageViewForceUpdate = imageViewForceUpdate;
    this.notificationBottomSheetView = notificationBottomSheetView;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root stays detached and gets no parent-derived layout params.
   */
  @NonNull
  public static BottomSheetForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so parent only supplies layout params, then adds the root itself.
   * parent must be non-null when attachToParent is true, or addView throws.
   */
  @NonNull
  public static BottomSheetForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from buttonCancel to textViewTitle. With both imageViewForceUpdate and
   * textViewTitle missing, the error names imageViewForceUpdate, checked sixth, rather than
   * textViewTitle, checked ninth.
   */
  @NonNull
  public static BottomSheetForceUpdateBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonUpdate;
      Button buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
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

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.imageViewForceUpdate;
      ImageView imageViewForceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewForceUpdate == null) {
        break missingId;
      }

      id = R.id.notificationBottomSheetView;
      ConstraintLayout notificationBottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (notificationBottomSheetView == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CoordinatorLayout.
      return new BottomSheetForceUpdateBinding((CoordinatorLayout) rootView, buttonCancel,
          buttonUpdate, guideline, guideline1, guideline4, imageViewForceUpdate,
          notificationBottomSheetView, textViewDescription, textViewTitle);
    }
    // Example: a layout lacking only textViewDescription leaves id at R.id.textViewDescription,
    // and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
