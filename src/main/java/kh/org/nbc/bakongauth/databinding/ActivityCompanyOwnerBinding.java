/*
 * Gives typed access to the nine required children of the company owner layout, from the merchant
 * alias input to the profile image picker, save button and progress animation. Both inflate
 * overloads end in bind, which resolves each id in alphabetical order of its name and throws on
 * the first one it cannot find. The constructor is reached only after every lookup succeeds, so a
 * binding never holds a null field. The class only stores references and changes no view state.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kh.org.nbc.bakongauth.R;

/**
 * Binds R.layout.activity_company_owner.
 */
public final class ActivityCompanyOwnerBinding implements ViewBinding {
  /**
   * The same view bind searched under, so each public field below was found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView companyOwnerTitleTextView;

  /**
   * guideline and guideline1 only carry layout positions, yet bind still requires both ids;
   * removing either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  /**
   * The edit text and its TextInputLayout wrapper are looked up by separate ids, so renaming
   * either id breaks bind independently of the other.
   */
  @NonNull
  public final TextInputEditText merchantAliasKeyEditText;

  @NonNull
  public final TextInputLayout merchantAliasKeyTextInputLayout;

  @NonNull
  public final Button pickImageButton;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final Button saveButton;

  /**
   * Private, and called only from bind once every lookup has returned non-null, which is what the
   * NonNull parameter annotations rely on.
   */
  private ActivityCompanyOwnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView companyOwnerTitleTextView, @NonNull Guideline guideline,
      @NonNull Guideline guideline1, @NonNull TextInputEditText merchantAliasKeyEditText,
      @NonNull TextInputLayout merchantAliasKeyTextInputLayout, @NonNull Button pickImageButton,
      @NonNull ImageView profileImageView, @NonNull LottieAnimationView progressBar,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.companyOwnerTitleTextView = companyOwnerTitleTextView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.merchantAliasKeyEditText = merchantAliasKeyEditText;
    this.merchantAliasKeyTextInputLayout = merchantAliasKeyTextInputLayout;
    this.pickImageButton = pickImageButton;
    this.profileImageView = profileImageView;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout_ attributes produce no LayoutParams until the
    // view is added somewhere else.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // the parent, and bind needs the layout root itself.
    View root = inflater.inflate(R.layout.activity_company_owner, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException from addView
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyOwnerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null; for example, if both pickImageButton and saveButton were
    // absent, only pickImageButton is reported, since it is checked first.
    missingId: {
      id = R.id.companyOwnerTitleTextView;
      TextView companyOwnerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyOwnerTitleTextView == null) {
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

      id = R.id.merchantAliasKeyEditText;
      TextInputEditText merchantAliasKeyEditText = ViewBindings.findChildViewById(rootView, id);
      if (merchantAliasKeyEditText == null) {
        break missingId;
      }

      id = R.id.merchantAliasKeyTextInputLayout;
      TextInputLayout merchantAliasKeyTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantAliasKeyTextInputLayout == null) {
        break missingId;
      }

      id = R.id.pickImageButton;
      Button pickImageButton = ViewBindings.findChildViewById(rootView, id);
      if (pickImageButton == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException, after all the child checks have passed.
      return new ActivityCompanyOwnerBinding((ConstraintLayout) rootView, companyOwnerTitleTextView,
          guideline, guideline1, merchantAliasKeyEditText, merchantAliasKeyTextInputLayout,
          pickImageButton, profileImageView, progressBar, saveButton);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName gives its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
