/*
 * Gives typed access to the eight required children of the new PIN layout: PinIndicatorView and
 * NumericKeyboardView custom views, a title and an error text view, two guidelines, a progress
 * animation and a disablePinLockView typed as plain View. Either inflate overload inflates the
 * root and passes it to bind. bind resolves ids in alphabetical order and either returns a binding
 * with every field set or throws NullPointerException naming the first missing id.
 */
package kh.org.nbc.bakongauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import kh.org.nbc.bakongauth.R;
import kh.org.nbc.bakongauth.view.custom_view.NumericKeyboardView;
import kh.org.nbc.bakongauth.view.custom_view.PinIndicatorView;

/**
 * Binds R.layout.activity_new_pin_code.
 */
public final class ActivityNewPinCodeBinding implements ViewBinding {
  /**
   * The layout root bind searched under, kept after the cast and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class at this id satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View disablePinLockView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  /**
   * indicatorDots and numericKeyboard are custom view types, and a view of another class at either
   * id fails with ClassCastException inside bind.
   */
  @NonNull
  public final PinIndicatorView indicatorDots;

  @NonNull
  public final NumericKeyboardView numericKeyboard;

  /**
   * pinCodeErrorTextView and pinCodeTitleTextView are both TextViews, so the compiler cannot catch
   * a swap between them in the constructor call.
   */
  @NonNull
  public final TextView pinCodeErrorTextView;

  @NonNull
  public final TextView pinCodeTitleTextView;

  @NonNull
  public final LottieAnimationView progressBar;

  /**
   * Parameters mirror the lookup order in bind; it is called only after all eight lookups have
   * returned non-null.
   */
  private ActivityNewPinCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View disablePinLockView, @NonNull Guideline guideline, @NonNull Guideline guideline1,
      @NonNull PinIndicatorView indicatorDots, @NonNull NumericKeyboardView numericKeyboard,
      @NonNull TextView pinCodeErrorTextView, @NonNull TextView pinCodeTitleTextView,
      @NonNull LottieAnimationView progressBar) {
    this.rootView = rootView;
    this.disablePinLockView = disablePinLockView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.indicatorDots = indicatorDots;
    this.numericKeyboard = numericKeyboard;
    this.pinCodeErrorTextView = pinCodeErrorTextView;
    this.pinCodeTitleTextView = pinCodeTitleTextView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; with true the inflater
    // would return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_new_pin_code, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPinCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups exit at the first null with id still set; for example, if disablePinLockView were
    // absent, nothing after it is searched and the error names R.id.disablePinLockView.
    missingId: {
      id = R.id.disablePinLockView;
      View disablePinLockView = ViewBindings.findChildViewById(rootView, id);
      if (disablePinLockView == null) {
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

      id = R.id.indicatorDots;
      PinIndicatorView indicatorDots = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDots == null) {
        break missingId;
      }

      id = R.id.numericKeyboard;
      NumericKeyboardView numericKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (numericKeyboard == null) {
        break missingId;
      }

      id = R.id.pinCodeErrorTextView;
      TextView pinCodeErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeErrorTextView == null) {
        break missingId;
      }

      id = R.id.pinCodeTitleTextView;
      TextView pinCodeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeTitleTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise, even after all the child checks have passed.
      return new ActivityNewPinCodeBinding((ConstraintLayout) rootView, disablePinLockView,
          guideline, guideline1, indicatorDots, numericKeyboard, pinCodeErrorTextView,
          pinCodeTitleTextView, progressBar);
    }
    // getResourceName turns the stored id into the qualified name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
