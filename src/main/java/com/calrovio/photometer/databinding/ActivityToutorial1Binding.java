/*
 * Wraps a view tree whose root is an AbsoluteLayout and exposes 25 of its child views as public
 * final fields. Callers either use inflate, which inflates the layout, optionally adds the root to
 * a parent, then calls bind, or they call bind directly on a tree they already hold. bind finds
 * each required view by ID and then either builds the object through the private constructor or
 * throws. As a result, any instance that exists holds a non-null reference in every field, and
 * getRoot returns the root that bind received.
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

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.calrovio.photometer.R;

public final class ActivityToutorial1Binding implements ViewBinding {
  /**
   * Root of the bound tree; its type is fixed by the cast in bind, so a root that is not an
   * AbsoluteLayout fails there with a ClassCastException.
   */
  private final AbsoluteLayout rootView;

  /**
   * Each view field is assigned once, from a lookup in bind that was checked for null, so code
   * holding a binding can use the fields without null checks.
   */
  public final Button button47;

  public final Button button50;

  public final Button button51;

  public final CardView cardView17;

  public final CardView cardView22;

  public final CardView cardView23;

  public final ImageView imageView4;

  public final ImageView imageView6;

  public final ImageView imageView7;

  public final Space space3;

  public final Space space4;

  public final TextView textView215;

  public final TextView textView220;

  public final TextView textView222;

  public final TextView textView241;

  public final TextView textView242;

  public final TextView textView243;

  public final TextView textView244;

  public final TextView textView245;

  public final TextView textView246;

  public final TextView textView247;

  public final TextView textView248;

  public final TextView textView249;

  public final TextView textView250;

  public final TextView textView251;

  /**
   * Private, so bind is the only way to get an instance; the arguments are stored as given, and
   * nothing is checked here.
   */
  private ActivityToutorial1Binding(AbsoluteLayout rootView, Button button47, Button button50,
      Button button51, CardView cardView17, CardView cardView22, CardView cardView23,
      ImageView imageView4, ImageView imageView6, ImageView imageView7, Space space3, Space space4,
      TextView textView215, TextView textView220, TextView textView222, TextView textView241,
      TextView textView242, TextView textView243, TextView textView244, TextView textView245,
      TextView textView246, TextView textView247, TextView textView248, TextView textView249,
      TextView textView250, TextView textView251) {
    this.rootView = rootView;
    this.button47 = button47;
    this.button50 = button50;
    this.button51 = button51;
    this.cardView17 = cardView17;
    this.cardView22 = cardView22;
    this.cardView23 = cardView23;
    this.imageView4 = imageView4;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.space3 = space3;
    this.space4 = space4;
    this.textView215 = textView215;
    this.textView220 = textView220;
    this.textView222 = textView222;
    this.textView241 = textView241;
    this.textView242 = textView242;
    this.textView243 = textView243;
    this.textView244 = textView244;
    this.textView245 = textView245;
    this.textView246 = textView246;
    this.textView247 = textView247;
    this.textView248 = textView248;
    this.textView249 = textView249;
    this.textView250 = textView250;
    this.textView251 = textView251;
  }

  /**
   * Narrows ViewBinding.getRoot from View to AbsoluteLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  public AbsoluteLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout parameters from a container
   * and is not attached, so the caller decides where getRoot() goes.
   */
  public static ActivityToutorial1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityToutorial1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; a non-null parent is still used to
    // build the root's layout parameters, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_toutorial1, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup fails, the root has already been added to parent
    // when the exception propagates.
    return bind(root);
  }

  /**
   * rootView must itself be an AbsoluteLayout, and its subtree must contain a view of the cast
   * type for each of the 25 IDs; otherwise bind throws instead of returning a partial binding.
   */
  public static ActivityToutorial1Binding bind(View rootView) {
    // Views are looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that failed;
    // the success path returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.button47;
      // findViewById checks the view it is called on and all its descendants; if the ID belongs to
      // a view of another class, this cast throws a ClassCastException instead of the missing-view
      // error.
      Button button47 = (Button) rootView.findViewById(id);
      if (button47 == null) {
        break missingId;
      }

      id = R.id.button50;
      Button button50 = (Button) rootView.findViewById(id);
      if (button50 == null) {
        break missingId;
      }

      id = R.id.button51;
      Button button51 = (Button) rootView.findViewById(id);
      if (button51 == null) {
        break missingId;
      }

      id = R.id.cardView17;
      CardView cardView17 = (CardView) rootView.findViewById(id);
      if (cardView17 == null) {
        break missingId;
      }

      id = R.id.cardView22;
      CardView cardView22 = (CardView) rootView.findViewById(id);
      if (cardView22 == null) {
        break missingId;
      }

      id = R.id.cardView23;
      CardView cardView23 = (CardView) rootView.findViewById(id);
      if (cardView23 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = (ImageView) rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = (ImageView) rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = (Space) rootView.findViewById(id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.space4;
      Space space4 = (Space) rootView.findViewById(id);
      if (space4 == null) {
        break missingId;
      }

      id = R.id.textView215;
      TextView textView215 = (TextView) rootView.findViewById(id);
      if (textView215 == null) {
        break missingId;
      }

      id = R.id.textView220;
      TextView textView220 = (TextView) rootView.findViewById(id);
      if (textView220 == null) {
        break missingId;
      }

      id = R.id.textView222;
      TextView textView222 = (TextView) rootView.findViewById(id);
      if (textView222 == null) {
        break missingId;
      }

      id = R.id.textView241;
      TextView textView241 = (TextView) rootView.findViewById(id);
      if (textView241 == null) {
        break missingId;
      }

      id = R.id.textView242;
      TextView textView242 = (TextView) rootView.findViewById(id);
      if (textView242 == null) {
        break missingId;
      }

      id = R.id.textView243;
      TextView textView243 = (TextView) rootView.findViewById(id);
      if (textView243 == null) {
        break missingId;
      }

      id = R.id.textView244;
      TextView textView244 = (TextView) rootView.findViewById(id);
      if (textView244 == null) {
        break missingId;
      }

      id = R.id.textView245;
      TextView textView245 = (TextView) rootView.findViewById(id);
      if (textView245 == null) {
        break missingId;
      }

      id = R.id.textView246;
      TextView textView246 = (TextView) rootView.findViewById(id);
      if (textView246 == null) {
        break missingId;
      }

      id = R.id.textView247;
      TextView textView247 = (TextView) rootView.findViewById(id);
      if (textView247 == null) {
        break missingId;
      }

      id = R.id.textView248;
      TextView textView248 = (TextView) rootView.findViewById(id);
      if (textView248 == null) {
        break missingId;
      }

      id = R.id.textView249;
      TextView textView249 = (TextView) rootView.findViewById(id);
      if (textView249 == null) {
        break missingId;
      }

      id = R.id.textView250;
      TextView textView250 = (TextView) rootView.findViewById(id);
      if (textView250 == null) {
        break missingId;
      }

      id = R.id.textView251;
      TextView textView251 = (TextView) rootView.findViewById(id);
      if (textView251 == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null; the root is cast after the children
      // are found, so a missing child is reported before a wrongly typed root.
      return new ActivityToutorial1Binding((AbsoluteLayout) rootView, button47, button50, button51,
          cardView17, cardView22, cardView23, imageView4, imageView6, imageView7, space3, space4,
          textView215, textView220, textView222, textView241, textView242, textView243, textView244,
          textView245, textView246, textView247, textView248, textView249, textView250,
          textView251);
    }
    // If button50 is absent, id is R.id.button50 and the message reads "Missing required view with
    // ID: com.calrovio.photometer:id/button50".
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch surfaces as a NullPointerException carrying the resource name, never as a null
    // result, so callers cannot detect it by testing the return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
