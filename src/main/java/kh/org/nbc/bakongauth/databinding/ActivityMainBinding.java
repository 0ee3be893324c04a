/*
 * Gives typed access to the main screen layout: a RecyclerView, an AndroidX Toolbar, a progress
 * animation, a LinearLayout sticky container, and an included scan item exposed as a nested
 * ItemScanBinding. Both inflate overloads end in bind. bind resolves each id in turn, wraps the
 * included view with ItemScanBinding.bind before moving on to the toolbar, and throws on the first
 * id it cannot find.
 */
package kh.org.nbc.bakongauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import kh.org.nbc.bakongauth.R;

/**
 * Binds R.layout.activity_main; stickyViewLayout is the included item_scan.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final LottieAnimationView progressBar;

  /**
   * stickyView is the LinearLayout found by its own id, while stickyViewLayout is the included
   * layout wrapped in its own binding; bind requires both to exist.
   */
  @NonNull
  public final LinearLayout stickyView;

  /**
   * A binding object, not a View; the included item's children are reached through its fields.
   */
  @NonNull
  public final ItemScanBinding stickyViewLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, once all lookups and the nested bind have succeeded.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mainRecyclerView, @NonNull LottieAnimationView progressBar,
      @NonNull LinearLayout stickyView, @NonNull ItemScanBinding stickyViewLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mainRecyclerView = mainRecyclerView;
    this.progressBar = progressBar;
    this.stickyView = stickyView;
    this.stickyViewLayout = stickyViewLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break reports the first absent view; for example,
    // with progressBar missing, the message names R.id.progressBar even if later ids are also
    // absent.
    missingId: {
      id = R.id.mainRecyclerView;
      RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stickyView;
      LinearLayout stickyView = ViewBindings.findChildViewById(rootView, id);
      if (stickyView == null) {
        break missingId;
      }

      id = R.id.stickyViewLayout;
      View stickyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyViewLayout == null) {
        break missingId;
      }
      // The nested bind runs here, so any exception from it propagates before toolbar is checked
      // and skips the missing-id message below.
      ItemScanBinding binding_stickyViewLayout = ItemScanBinding.bind(stickyViewLayout);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind received a view that is not a
      // ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, mainRecyclerView, progressBar,
          stickyView, binding_stickyViewLayout, toolbar);
    }
    // Resolves the stored id to its qualified resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
