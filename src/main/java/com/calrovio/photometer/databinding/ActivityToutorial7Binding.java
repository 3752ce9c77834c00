/*
 * Wraps the view tree of the activity_toutorial7 layout in typed fields. Either inflate overload
 * builds the tree and hands its root to bind. bind looks up eight required child views by ID in a
 * fixed order and stores them in final fields of a new instance. If any lookup fails, no binding
 * is made and a NullPointerException names the missing resource.
 */
package com.calrovio.photometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.calrovio.photometer.R;

public final class ActivityToutorial7Binding implements ViewBinding {
  @NonNull
  private final AbsoluteLayout rootView;

  @NonNull
  public final Button button47;

  @NonNull
  public final Button button50;

  @NonNull
  public final Button button51;

  @NonNull
  public final CardView cardView17;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final Space space3;

  @NonNull
  public final TextView textView257;

  @NonNull
  public final TextView textView258;

  /**
   * Private, so bind is the only creator, and it calls this only after every lookup has returned a
   * non-null view.
   */
  private ActivityToutorial7Binding(@NonNull AbsoluteLayout rootView, @NonNull Button button47,
      @NonNull Button button50, @NonNull Button button51, @NonNull CardView cardView17,
      @NonNull ImageView imageView4, @NonNull Space space3, @NonNull TextView textView257,
      @NonNull TextView textView258) {
    this.rootView = rootView;
    this.button47 = button47;
    this.button50 = button50;
    this.button51 = button51;
    this.cardView17 = cardView17;
    this.imageView4 = imageView4;
    this.space3 = space3;
    this.textView257 = textView257;
    this.textView258 = textView258;
  }

  @Override
  @NonNull
  public AbsoluteLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToutorial7Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes have no parent to build layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToutorial7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so the parent only shapes layout parameters and
    // addView does any attaching; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_toutorial7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToutorial7Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found; if all are found, the return skips the throw.
    missingId: {
      id = R.id.button47;
      Button button47 = rootView.findViewById(id);
      if (button47 == null) {
        break missingId;
      }

      id = R.id.button50;
      Button button50 = rootView.findViewById(id);
      if (button50 == null) {
        break missingId;
      }

      id = R.id.button51;
      Button button51 = rootView.findViewById(id);
      if (button51 == null) {
        break missingId;
      }

      id = R.id.cardView17;
      CardView cardView17 = rootView.findViewById(id);
      if (cardView17 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = rootView.findViewById(id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.textView257;
      TextView textView257 = rootView.findViewById(id);
      if (textView257 == null) {
        break missingId;
      }

      id = R.id.textView258;
      TextView textView258 = rootView.findViewById(id);
      if (textView258 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not an AbsoluteLayout.
      return new ActivityToutorial7Binding((AbsoluteLayout) rootView, button47, button50, button51,
          cardView17, imageView4, space3, textView257, textView258);
    }
    // Example: if button47 is found but button50 is not, id holds R.id.button50, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
