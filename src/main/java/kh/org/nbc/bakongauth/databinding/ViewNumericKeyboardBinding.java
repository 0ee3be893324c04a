/*
 * Binds the view_numeric_keyboard layout to typed references. The layout has ten digit keys, a
 * backspace image, a biometry image and a Flow helper that arranges the keys. inflate creates the
 * tree and passes its root to bind. bind resolves all twelve children in a fixed order and only
 * then constructs the binding. The first absent child aborts with a NullPointerException naming
 * that id.
 */
package kh.org.nbc.bakongauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kh.org.nbc.bakongauth.R;

public final class ViewNumericKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Image key in the keyboard layout; it is looked up first, so a layout without it fails before
   * any digit is checked.
   */
  @NonNull
  public final ImageView biometry;

  /**
   * The ten inputNumber fields map one-to-one to the digit keys 0 through 9 by their resource ids.
   */
  @NonNull
  public final TextView inputNumber0;

  @NonNull
  public final TextView inputNumber1;

  @NonNull
  public final TextView inputNumber2;

  @NonNull
  public final TextView inputNumber3;

  @NonNull
  public final TextView inputNumber4;

  @NonNull
  public final TextView inputNumber5;

  @NonNull
  public final TextView inputNumber6;

  @NonNull
  public final TextView inputNumber7;

  @NonNull
  public final TextView inputNumber8;

  @NonNull
  public final TextView inputNumber9;

  @NonNull
  public final ImageView inputNumberBackpress;

  /**
   * Flow is a ConstraintLayout virtual helper that positions the views it references, so this
   * field controls layout rather than drawing anything itself.
   */
  @NonNull
  public final Flow numbersPanel;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ViewNumericKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView biometry, @NonNull TextView inputNumber0, @NonNull TextView inputNumber1,
      @NonNull TextView inputNumber2, @NonNull TextView inputNumber3, @NonNull TextView inputNumber4,
      @NonNull TextView inputNumber5, @NonNull TextView inputNumber6, @NonNull TextView inputNumber7,
      @NonNull TextView inputNumber8, @NonNull TextView inputNumber9,
      @NonNull ImageView inputNumberBackpress, @NonNull Flow numbersPanel) {
    this.rootView = rootView;
    this.biometry = biometry;
    this.inputNumber0 = inputNumber0;
    this.inputNumber1 = inputNumber1;
    this.inputNumber2 = inputNumber2;
    this.inputNumber3 = inputNumber3;
    this.inputNumber4 = inputNumber4;
    this.inputNumber5 = inputNumber5;
    this.inputNumber6 = inputNumber6;
    this.inputNumber7 = inputNumber7;
    this.inputNumber8 = inputNumber8;
    this.inputNumber9 = inputNumber9;
    this.inputNumberBackpress = inputNumberBackpress;
    this.numbersPanel = numbersPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumericKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumericKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the keyboard's ConstraintLayout and not the
    // parent.
    View root = inflater.inflate(R.layout.view_numeric_keyboard, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumericKeyboardBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child view and reports its id below.
    int id;
    // Lookup order is biometry, digits 0 to 9, backspace, then numbersPanel. Only the first
    // missing id is reported: if inputNumber3 and numbersPanel are both absent, the message names
    // inputNumber3 alone.
    missingId: {
      id = R.id.biometry;
      ImageView biometry = ViewBindings.findChildViewById(rootView, id);
      if (biometry == null) {
        break missingId;
      }

      id = R.id.inputNumber0;
      TextView inputNumber0 = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber0 == null) {
        break missingId;
      }

      id = R.id.inputNumber1;
      TextView inputNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber1 == null) {
        break missingId;
      }

      id = R.id.inputNumber2;
      TextView inputNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber2 == null) {
        break missingId;
      }

      id = R.id.inputNumber3;
      TextView inputNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber3 == null) {
        break missingId;
      }

      id = R.id.inputNumber4;
      TextView inputNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber4 == null) {
        break missingId;
      }

      id = R.id.inputNumber5;
      TextView inputNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber5 == null) {
        break missingId;
      }

      id = R.id.inputNumber6;
      TextView inputNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber6 == null) {
        break missingId;
      }

      id = R.id.inputNumber7;
      TextView inputNumber7 = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber7 == null) {
        break missingId;
      }

      id = R.id.inputNumber8;
      TextView inputNumber8 = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber8 == null) {
        break missingId;
      }

      id = R.id.inputNumber9;
      TextView inputNumber9 = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber9 == null) {
        break missingId;
      }

      id = R.id.inputNumberBackpress;
      ImageView inputNumberBackpress = ViewBindings.findChildViewById(rootView, id);
      if (inputNumberBackpress == null) {
        break missingId;
      }

      id = R.id.numbersPanel;
      Flow numbersPanel = ViewBindings.findChildViewById(rootView, id);
      if (numbersPanel == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; a different root type throws
      // ClassCastException after all child lookups have succeeded.
      return new ViewNumericKeyboardBinding((ConstraintLayout) rootView, biometry, inputNumber0,
          inputNumber1, inputNumber2, inputNumber3, inputNumber4, inputNumber5, inputNumber6,
          inputNumber7, inputNumber8, inputNumber9, inputNumberBackpress, numbersPanel);
    }
    // id still holds the last failed lookup, so the resource name shown is exactly the view that
    // broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
