/*
 * Gives typed, non-null access to the two child views of the bottom_sheet_language layout, and
 * returns its CoordinatorLayout root from getRoot. Both inflate overloads build the view tree and
 * pass it to bind. bind resolves each required id in turn and throws before anything is
 * constructed if one is absent, so a returned binding never carries a null view.
 */
package kh.org.nbc.bakongauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kh.org.nbc.bakongauth.R;

public final class BottomSheetLanguageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout changeLanguageBottomSheetView;

  @NonNull
  public final RecyclerView languageRecyclerView;

  private BottomSheetLanguageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout changeLanguageBottomSheetView,
      @NonNull RecyclerView languageRecyclerView) {
    this.rootView = rootView;
    this.changeLanguageBottomSheetView = changeLanguageBottomSheetView;
    this.languageRecyclerView = languageRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root without parent layout params, and the root
    // stays detached until the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params, and attaching is done by hand
    // below. So parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.bottom_sheet_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLanguageBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup breaks out of this block past the return, so the lines after it run only
    // when a view is missing.
    missingId: {
      id = R.id.changeLanguageBottomSheetView;
      ConstraintLayout changeLanguageBottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageBottomSheetView == null) {
        break missingId;
      }

      id = R.id.languageRecyclerView;
      RecyclerView languageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (languageRecyclerView == null) {
        break missingId;
      }

      return new BottomSheetLanguageBinding((CoordinatorLayout) rootView,
          changeLanguageBottomSheetView, languageRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
