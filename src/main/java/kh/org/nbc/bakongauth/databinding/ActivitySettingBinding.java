/*
 * Holds typed, final references to the views of the activity_setting layout, so callers can use
 * fields instead of repeated id lookups. Both inflate overloads inflate that layout and pass its
 * root to bind. bind finds each child by id, casts the root to LinearLayout and passes everything
 * to the private constructor. bind can also be called directly on a view tree that already exists.
 * If any listed child is absent, bind throws a NullPointerException naming that id, so an instance
 * exists only when every listed view was found.
 */
package kh.org.nbc.bakongauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kh.org.nbc.bakongauth.R;
import kh.org.nbc.bakongauth.view.custom_view.circle_image.CircleImageView;

/**
 * Every public field is final and set once in the constructor, so each reference stays fixed for
 * the life of the binding and is never refreshed if the view tree changes later.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The root of the bound tree is kept private and is reached only through getRoot, which returns
   * it with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accessibilityLabel;

  @NonNull
  public final ConstraintLayout accountInfo;

  @NonNull
  public final TextView accountManagement;

  @NonNull
  public final ImageView biometricImageView;

  @NonNull
  public final SwitchCompat biometricSwitch;

  @NonNull
  public final TextView biometricTextView;

  @NonNull
  public final ConstraintLayout biometricView;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * This LinearLayout is found somewhere under the root and is a different view from rootView,
   * even though both share the same class.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CardView cvChangeProfile;

  @NonNull
  public final ImageView defaultImage;

  @NonNull
  public final FrameLayout flUploadUi;

  @NonNull
  public final FrameLayout galleryFrameLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imageAccountInfo;

  @NonNull
  public final ImageView imageForward;

  @NonNull
  public final TextView languageDescriptionTextView;

  @NonNull
  public final ImageView languageImageView;

  @NonNull
  public final TextView languageTextView;

  @NonNull
  public final ConstraintLayout languageView;

  @NonNull
  public final ImageView logoutImageView;

  @NonNull
  public final TextView logoutTextView;

  @NonNull
  public final ConstraintLayout logoutView;

  @NonNull
  public final TextInputLayout merchantAliasKeyTextInputLayout;

  /**
   * This field is looked up from the root by its own id, independently of
   * merchantAliasKeyTextInputLayout, rather than being taken from that layout.
   */
  @NonNull
  public final TextInputEditText merchantAliasKeyTextView;

  @NonNull
  public final ConstraintLayout profileHeader;

  /**
   * The type is LottieAnimationView, not android.widget.ProgressBar, so ProgressBar methods such
   * as setProgress are not available on this field.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final ImageView revokeKeyImageView;

  @NonNull
  public final TextView revokeKeyTextView;

  @NonNull
  public final ConstraintLayout revokeView;

  @NonNull
  public final TextView textViewUsername;

  @NonNull
  public final TextView textviewAccountInfo;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView versionTextView;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected null
   * for every argument; the constructor itself checks nothing and only stores references.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accessibilityLabel, @NonNull ConstraintLayout accountInfo,
      @NonNull TextView accountManagement, @NonNull ImageView biometricImageView,
      @NonNull SwitchCompat biometricSwitch, @NonNull TextView biometricTextView,
      @NonNull ConstraintLayout biometricView, @NonNull CircleImageView circleImageView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout container,
      @NonNull CardView cvChangeProfile, @NonNull ImageView defaultImage,
      @NonNull FrameLayout flUploadUi, @NonNull FrameLayout galleryFrameLayout,
      @NonNull Guideline guideline, @NonNull Guideline guideline1, @NonNull ImageView imageAccountInfo,
      @NonNull ImageView imageForward, @NonNull TextView languageDescriptionTextView,
      @NonNull ImageView languageImageView, @NonNull TextView languageTextView,
      @NonNull ConstraintLayout languageView, @NonNull ImageView logoutImageView,
      @NonNull TextView logoutTextView, @NonNull ConstraintLayout logoutView,
      @NonNull TextInputLayout merchantAliasKeyTextInputLayout,
      @NonNull TextInputEditText merchantAliasKeyTextView,
      @NonNull ConstraintLayout profileHeader, @NonNull LottieAnimationView progressBar,
      @NonNull ImageView revokeKeyImageView, @NonNull TextView revokeKeyTextView,
      @NonNull ConstraintLayout revokeView, @NonNull TextView textViewUsername,
      @NonNull TextView textviewAccountInfo, @NonNull MaterialToolbar toolbar,
      @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.accessibilityLabel = accessibilityLabel;
    this.accountInfo = accountInfo;
    this.accountManagement = accountManagement;
    this.biometricImageView = biometricImageView;
    this.biometricSwitch = biometricSwitch;
    this.biometricTextView = biometricTextView;
    this.biometricView = biometricView;
    this.circleImageView = circleImageView;
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.cvChangeProfile = cvChangeProfile;
    this.defaultImage = defaultImage;
    this.flUploadUi = flUploadUi;
    this.galleryFrameLayout = galleryFrameLayout;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.imageAccountInfo = imageAccountInfo;
    this.imageForward = imageForward;
    this.languageDescriptionTextView = languageDescriptionTextView;
    this.languageImageView = languageImageView;
    this.languageTextView = languageTextView;
    this.languageView = languageView;
    this.logoutImageView = logoutImageView;
    this.logoutTextView = logoutTextView;
    this.logoutView = logoutView;
    this.merchantAliasKeyTextInputLayout = merchantAliasKeyTextInputLayout;
    this.merchantAliasKeyTextView = merchantAliasKeyTextView;
    this.profileHeader = profileHeader;
    this.progressBar = progressBar;
    this.revokeKeyImageView = revokeKeyImageView;
    this.revokeKeyTextView = revokeKeyTextView;
    this.revokeView = revokeView;
    this.textViewUsername = textViewUsername;
    this.textviewAccountInfo = textviewAccountInfo;
    this.toolbar = toolbar;
    this.versionTextView = versionTextView;
  }

  /**
   * This overrides ViewBinding.getRoot with the narrower LinearLayout return type, as a covariant
   * return allows, and returns the same stored view on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout is inflated detached, so the layout_ attributes on its root are not
   * turned into layout params by the inflater.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, even when attachToParent is true, so the
    // returned view is the layout's own root rather than parent; bind needs that root to search
    // its children and cast it. Passing parent still lets the inflater build the root's layout
    // params from it.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, addView is
    // called on null and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after the optional addView, the root may already be inside parent, but the
    // lookups only search below the root, so sibling views in parent are never matched.
    return bind(root);
  }

  /**
   * bind accepts any view tree whose root is a LinearLayout containing all the listed ids, whether
   * it came from the inflate overloads or from elsewhere.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up every required child view; leaves the block with the id of the first one missing.
    int id;
    // id is declared outside the labeled block, so the value assigned last survives the break and
    // identifies exactly which lookup failed.
    missingId: {
      // The lookups run one at a time in a fixed order, and each id is assigned before its lookup,
      // so a break always reports the id that was just tried.
      id = R.id.accessibility_label;
      // findChildViewById is generic, so the view class comes from the local's declared type; a
      // view with this id but an incompatible class throws ClassCastException at this assignment
      // instead of producing null.
      TextView accessibilityLabel = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityLabel == null) {
        break missingId;
      }

      id = R.id.account_info;
      ConstraintLayout accountInfo = ViewBindings.findChildViewById(rootView, id);
      if (accountInfo == null) {
        break missingId;
      }

      id = R.id.accountManagement;
      TextView accountManagement = ViewBindings.findChildViewById(rootView, id);
      if (accountManagement == null) {
        break missingId;
      }

      id = R.id.biometricImageView;
      ImageView biometricImageView = ViewBindings.findChildViewById(rootView, id);
      if (biometricImageView == null) {
        break missingId;
      }

      id = R.id.biometricSwitch;
      SwitchCompat biometricSwitch = ViewBindings.findChildViewById(rootView, id);
      if (biometricSwitch == null) {
        break missingId;
      }

      id = R.id.biometricTextView;
      TextView biometricTextView = ViewBindings.findChildViewById(rootView, id);
      if (biometricTextView == null) {
        break missingId;
      }

      id = R.id.biometricView;
      ConstraintLayout biometricView = ViewBindings.findChildViewById(rootView, id);
      if (biometricView == null) {
        break missingId;
      }

      id = R.id.circleImageView;
      // The same rule applies to the app's own CircleImageView type: a plain ImageView under this
      // id would fail the cast here.
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cv_change_profile;
      CardView cvChangeProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvChangeProfile == null) {
        break missingId;
      }

      id = R.id.defaultImage;
      ImageView defaultImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultImage == null) {
        break missingId;
      }

      id = R.id.fl_upload_ui;
      FrameLayout flUploadUi = ViewBindings.findChildViewById(rootView, id);
      if (flUploadUi == null) {
        break missingId;
      }

      id = R.id.galleryFrameLayout;
      FrameLayout galleryFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryFrameLayout == null) {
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

      id = R.id.image_account_info;
      ImageView imageAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageAccountInfo == null) {
        break missingId;
      }

      id = R.id.image_forward;
      ImageView imageForward = ViewBindings.findChildViewById(rootView, id);
      if (imageForward == null) {
        break missingId;
      }

      id = R.id.languageDescriptionTextView;
      TextView languageDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (languageDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.languageImageView;
      ImageView languageImageView = ViewBindings.findChildViewById(rootView, id);
      if (languageImageView == null) {
        break missingId;
      }

      id = R.id.languageTextView;
      TextView languageTextView = ViewBindings.findChildViewById(rootView, id);
      if (languageTextView == null) {
        break missingId;
      }

      id = R.id.languageView;
      ConstraintLayout languageView = ViewBindings.findChildViewById(rootView, id);
      if (languageView == null) {
        break missingId;
      }

      id = R.id.logoutImageView;
      ImageView logoutImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoutImageView == null) {
        break missingId;
      }

      id = R.id.logoutTextView;
      TextView logoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (logoutTextView == null) {
        break missingId;
      }

      id = R.id.logoutView;
      ConstraintLayout logoutView = ViewBindings.findChildViewById(rootView, id);
      if (logoutView == null) {
        break missingId;
      }

      id = R.id.merchantAliasKeyTextInputLayout;
      TextInputLayout merchantAliasKeyTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantAliasKeyTextInputLayout == null) {
        break missingId;
      }

      id = R.id.merchantAliasKeyTextView;
      // This lookup searches from the root again rather than inside the TextInputLayout found just
      // above, so it succeeds wherever this id sits under the root.
      TextInputEditText merchantAliasKeyTextView = ViewBindings.findChildViewById(rootView, id);
      if (merchantAliasKeyTextView == null) {
        break missingId;
      }

      id = R.id.profileHeader;
      ConstraintLayout profileHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileHeader == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revokeKeyImageView;
      ImageView revokeKeyImageView = ViewBindings.findChildViewById(rootView, id);
      if (revokeKeyImageView == null) {
        break missingId;
      }

      id = R.id.revokeKeyTextView;
      TextView revokeKeyTextView = ViewBindings.findChildViewById(rootView, id);
      if (revokeKeyTextView == null) {
        break missingId;
      }

      id = R.id.revokeView;
      ConstraintLayout revokeView = ViewBindings.findChildViewById(rootView, id);
      if (revokeView == null) {
        break missingId;
      }

      id = R.id.textViewUsername;
      TextView textViewUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsername == null) {
        break missingId;
      }

      id = R.id.textview_account_info;
      TextView textviewAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewAccountInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      // This is the last check; reaching the return below means every lookup above found a
      // non-null view.
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all the children were already found.
      return new ActivitySettingBinding((LinearLayout) rootView, accessibilityLabel, accountInfo,
          accountManagement, biometricImageView, biometricSwitch, biometricTextView, biometricView,
          circleImageView, constraintLayout, container, cvChangeProfile, defaultImage, flUploadUi,
          galleryFrameLayout, guideline, guideline1, imageAccountInfo, imageForward,
          languageDescriptionTextView, languageImageView, languageTextView, languageView,
          logoutImageView, logoutTextView, logoutView, merchantAliasKeyTextInputLayout,
          merchantAliasKeyTextView, profileHeader, progressBar, revokeKeyImageView,
          revokeKeyTextView, revokeView, textViewUsername, textviewAccountInfo, toolbar,
          versionTextView);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // full name in the package:type/entry form, for example one ending in :id/toolbar when the
    // toolbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. If both toolbar and versionTextView are absent,
    // toolbar is checked first and named, and versionTextView is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
