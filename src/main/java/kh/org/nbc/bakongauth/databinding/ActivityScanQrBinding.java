package kh.org.nbc.bakongauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import kh.org.nbc.bakongauth.R;

/**
 * A view binding class for the layout resource layout/activity_scan_qr.xml.
 *
 * <p>This class cannot be instantiated. Use the {@link ActivityScanQrBinding#inflate} and
 * {@link ActivityScanQrBinding#bind} methods to construct a binding object.
 */
public final class ActivityScanQrBinding implements ViewBinding {
  /**
   * The root view of the inflated layout. Most binding class instances will just return their root
   * view from ViewBinding#getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view id: {@code R.id.backPressImageView}
   */
  @NonNull
  public final ImageView backPressImageView;

  /**
   * The view id: {@code R.id.progressBar}
   */
  @NonNull
  public final LottieAnimationView progressBar;

  /**
   * The view id: {@code R.id.textViewUsername}
   */
  @NonNull
  public final TextView textViewUsername;

  /**
   * The view id: {@code R.id.tv_scan_title}
   */
  @NonNull
  public final TextView tvScanTitle;

  /**
   * The view id: {@code R.id.zxing_barcode_scanner}
   */
  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  /**
   * Only bind() calls this, after all five children have been found.
   */
  private ActivityScanQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backPressImageView, @NonNull LottieAnimationView progressBar,
      @NonNull TextView textViewUsername, @NonNull TextView tvScanTitle,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.backPressImageView = backPressImageView;
    this.progressBar = progressBar;
    this.textViewUsername = textViewUsername;
    this.tvScanTitle = tvScanTitle;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives correct layout params while keeping the inflated root
    // as the binding root.
    View root = inflater.inflate(R.layout.activity_scan_qr, parent, false);
    // A true flag with a null parent throws NullPointerException after inflation has already
    // happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id set.
    int id;
    // The first absent view ends the block, so only its id is reported even if later ones are also
    // missing.
    missingId: {
      id = R.id.backPressImageView;
      ImageView backPressImageView = ViewBindings.findChildViewById(rootView, id);
      if (backPressImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewUsername;
      TextView textViewUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsername == null) {
        break missingId;
      }

      // This id is written in snake_case in the layout, but the field name is camel-cased.
      // Renaming one without the other breaks the lookup.
      id = R.id.tv_scan_title;
      TextView tvScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTitle == null) {
        break missingId;
      }

      // The view must be a DecoratedBarcodeView or a subclass of it. Another class under this id
      // fails the implicit cast with ClassCastException.
      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked only after every child lookup has succeeded.
      return new ActivityScanQrBinding((ConstraintLayout) rootView, backPressImageView,
          progressBar, textViewUsername, tvScanTitle, zxingBarcodeScanner);
    }
    // The id holds the last value assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
