/*
 * Gives typed access to the six required child views of activity_app_under_maintenace. Both
 * inflate overloads end in bind, which finds each child by id in a fixed order, stops at the first
 * one missing and names it in a NullPointerException; otherwise the root must be a
 * ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import kh.org.nbc.bakongauth.R;

/**
 * Binds R.layout.activity_app_under_maintenace.
 */
public final class ActivityAppUnderMaintenaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonTryAgain;

  /**
   * Guidelines are bound like any other view, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TextView titleTextView;

  private ActivityAppUnderMaintenaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonTryAgain, @NonNull Guideline guideline, @NonNull Guideline guideline1,
      @NonNull ImageView imageView, @NonNull LottieAnimationView progressBar,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppUnderMaintenaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppUnderMaintenaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the root is returned even when a parent is given; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_app_under_maintenace, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppUnderMaintenaceBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id that failed.
    int id;
    // Leaving this block by break skips the constructor and reaches the throw.
    missingId: {
      id = R.id.buttonTryAgain;
      Button buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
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

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root cast throws ClassCastException
      // for any other root type.
      return new ActivityAppUnderMaintenaceBinding((ConstraintLayout) rootView, buttonTryAgain,
          guideline, guideline1, imageView, progressBar, titleTextView);
    }
    // The resource name of the failed id, such as kh.org.nbc.bakongauth:id/buttonTryAgain, goes in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
