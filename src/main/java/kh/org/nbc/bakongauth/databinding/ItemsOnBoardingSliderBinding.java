/*
 * Gives typed access to one on-boarding slide: an image, a title, a description, a step count, a
 * next button, a skip view and two guidelines. inflate inflates the slide layout and hands the
 * root to bind. bind looks up eight children by ID, in declaration order, and stops at the first
 * that is missing. The resulting binding holds every child non-null, with the root typed as
 * ConstraintLayout. A missing child ends in a NullPointerException that names it.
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

import kh.org.nbc.bakongauth.R;

/**
 * Binds R.layout.items_on_boarding_slider.
 */
public final class ItemsOnBoardingSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing. Holding it lets code move it, for
   * example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * A second guideline, bound and required exactly like the first.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imageSlider;

  @NonNull
  public final Button nextButton;

  /**
   * Declared as a TextView, not a Button, so it is looked up and cast as a TextView. A Button
   * under this ID would also pass, since Button extends TextView.
   */
  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView stepCountTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemsOnBoardingSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull Guideline guideline,
      @NonNull Guideline guideline1, @NonNull ImageView imageSlider, @NonNull Button nextButton,
      @NonNull TextView skipButton, @NonNull TextView stepCountTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.imageSlider = imageSlider;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.stepCountTextView = stepCountTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsOnBoardingSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the slide gets no layout params from a container until something else
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsOnBoardingSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attachment is done below with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.items_on_boarding_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsOnBoardingSliderBinding bind(@NonNull View rootView) {
    int id;
    // There are eight lookups in a fixed order. For example, a layout with everything but
    // nextButton breaks out after imageSlider is found, and id holds R.id.nextButton.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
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

      id = R.id.imageSlider;
      ImageView imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.stepCountTextView;
      TextView stepCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (stepCountTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // All eight lookups have succeeded by this point. The root cast to ConstraintLayout must
      // hold for the layout's top element.
      return new ItemsOnBoardingSliderBinding((ConstraintLayout) rootView, descriptionTextView,
          guideline, guideline1, imageSlider, nextButton, skipButton, stepCountTextView,
          titleTextView);
    }
    // getResourceName maps the failing ID back to its name, so the message identifies which of the
    // eight views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
