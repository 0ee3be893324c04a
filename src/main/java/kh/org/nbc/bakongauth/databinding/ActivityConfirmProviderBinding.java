/*
 * Gives typed access to the twelve required children of the provider confirmation layout,
 * including a PhoneNumberEditText custom view and two LinearLayout containers. Inflation through
 * either inflate overload ends in bind. bind checks ids in a fixed alphabetical order and either
 * returns a fully populated binding or throws NullPointerException naming the first id it could
 * not find. The binding only holds references; any text or visibility state lives in the views
 * themselves.
 */
package kh.org.nbc.bakongauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import kh.org.nbc.bakongauth.R;
import kh.org.nbc.bakongauth.view.custom_view.PhoneNumberEditText;

/**
 * Binds R.layout.activity_confirm_provider.
 */
public final class ActivityConfirmProviderBinding implements ViewBinding {
  /**
   * The layout root that bind searched, after the cast to ConstraintLayout; getRoot returns this
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView confirmIdentityDescriptionTextView;

  @NonNull
  public final TextView confirmIdentityTitleTextView;

  /**
   * facebookImageView and googleImageView are plain ImageViews; bind checks only that both ids
   * exist, not what they display.
   */
  @NonNull
  public final ImageView facebookImageView;

  @NonNull
  public final ImageView googleImageView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  /**
   * The lookup result is assigned to a PhoneNumberEditText without an explicit cast, so a view of
   * any other class at this id fails with ClassCastException inside bind.
   */
  @NonNull
  public final PhoneNumberEditText phoneNumberEdittextView;

  /**
   * phoneView and providerView are separate containers with their own ids, and bind requires both
   * to be present in the layout at the same time.
   */
  @NonNull
  public final LinearLayout phoneView;

  @NonNull
  public final TextView prefixTextView;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final LinearLayout providerView;

  /**
   * Parameters follow the same order as the lookups in bind. Several neighbours share a type (the
   * two TextViews, the two ImageViews, the two Guidelines), so swapping them in the call below
   * would still compile but bind the wrong views.
   */
  private ActivityConfirmProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull TextView confirmIdentityDescriptionTextView,
      @NonNull TextView confirmIdentityTitleTextView, @NonNull ImageView facebookImageView,
      @NonNull ImageView googleImageView, @NonNull Guideline guideline,
      @NonNull Guideline guideline1, @NonNull PhoneNumberEditText phoneNumberEdittextView,
      @NonNull LinearLayout phoneView, @NonNull TextView prefixTextView,
      @NonNull LottieAnimationView progressBar, @NonNull LinearLayout providerView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.confirmIdentityDescriptionTextView = confirmIdentityDescriptionTextView;
    this.confirmIdentityTitleTextView = confirmIdentityTitleTextView;
    this.facebookImageView = facebookImageView;
    this.googleImageView = googleImageView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.phoneNumberEdittextView = phoneNumberEdittextView;
    this.phoneView = phoneView;
    this.prefixTextView = prefixTextView;
    this.progressBar = progressBar;
    this.providerView = providerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the root gets no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which is what bind
    // needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_confirm_provider, parent, false);
    // Requires a non-null parent; addView on null throws NullPointerException before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmProviderBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id still set, so only the first missing view in alphabetical
    // order is reported; for example, if confirmButton and providerView were both absent, the
    // error names confirmButton.
    missingId: {
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirmIdentityDescriptionTextView;
      TextView confirmIdentityDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmIdentityDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.confirmIdentityTitleTextView;
      TextView confirmIdentityTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmIdentityTitleTextView == null) {
        break missingId;
      }

      id = R.id.facebookImageView;
      ImageView facebookImageView = ViewBindings.findChildViewById(rootView, id);
      if (facebookImageView == null) {
        break missingId;
      }

      id = R.id.googleImageView;
      ImageView googleImageView = ViewBindings.findChildViewById(rootView, id);
      if (googleImageView == null) {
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

      id = R.id.phoneNumberEdittextView;
      PhoneNumberEditText phoneNumberEdittextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEdittextView == null) {
        break missingId;
      }

      id = R.id.phoneView;
      LinearLayout phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.prefixTextView;
      TextView prefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (prefixTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.providerView;
      LinearLayout providerView = ViewBindings.findChildViewById(rootView, id);
      if (providerView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ActivityConfirmProviderBinding((ConstraintLayout) rootView, confirmButton,
          confirmIdentityDescriptionTextView, confirmIdentityTitleTextView, facebookImageView,
          googleImageView, guideline, guideline1, phoneNumberEdittextView, phoneView,
          prefixTextView, progressBar, providerView);
    }
    // getResourceName turns the stored id into its qualified name so the NullPointerException
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
