/*
 * Gives typed access to the views of the activity_toutorial8 layout. Both inflate overloads create
 * the view tree and pass its root to bind. bind finds nine required child views by ID, one after
 * another, and builds an instance only when all of them exist. The first absent view stops the
 * search and raises a NullPointerException carrying that view's resource name.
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

public final class ActivityToutorial8Binding implements ViewBinding {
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
  public final TextView textView259;

  @NonNull
  public final TextView textView260;

  @NonNull
  public final TextView textView261;

  /**
   * Only bind calls this private constructor, after checking each argument for null, so every
   * public field is set and non-null.
   */
  private ActivityToutorial8Binding(@NonNull AbsoluteLayout rootView, @NonNull Button button47,
      @NonNull Button button50, @NonNull Button button51, @NonNull CardView cardView17,
      @NonNull ImageView imageView4, @NonNull Space space3, @NonNull TextView textView259,
      @NonNull TextView textView260, @NonNull TextView textView261) {
    this.rootView = rootView;
    this.button47 = button47;
    this.button50 = button50;
    this.button51 = button51;
    this.cardView17 = cardView17;
    this.imageView4 = imageView4;
    this.space3 = space3;
    this.textView259 = textView259;
    this.textView260 = textView260;
    this.textView261 = textView261;
  }

  @Override
  @NonNull
  public AbsoluteLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToutorial8Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToutorial8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true; the parent is used
    // only for layout parameters, and addView below attaches, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_toutorial8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToutorial8Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor and reaches the throw; id still
    // holds the ID of the lookup that failed.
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

      // Lookups run in this order, so when several views are absent the message reports only the
      // earliest one in the list.
      id = R.id.textView259;
      TextView textView259 = rootView.findViewById(id);
      if (textView259 == null) {
        break missingId;
      }

      id = R.id.textView260;
      TextView textView260 = rootView.findViewById(id);
      if (textView260 == null) {
        break missingId;
      }

      id = R.id.textView261;
      TextView textView261 = rootView.findViewById(id);
      if (textView261 == null) {
        break missingId;
      }

      // Casting the root to AbsoluteLayout fails with ClassCastException if the layout's root is
      // another view type.
      return new ActivityToutorial8Binding((AbsoluteLayout) rootView, button47, button50, button51,
          cardView17, imageView4, space3, textView259, textView260, textView261);
    }
    // getResourceName turns the numeric ID back into its package:type/entry form, so the message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
