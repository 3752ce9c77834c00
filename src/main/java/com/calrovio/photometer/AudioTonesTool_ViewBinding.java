/*
 * Binds three views of an AudioTonesTool (two TextViews from textView226 and textView197 and a
 * Button from button48) and sets them back to null in unbind(), which throws if called a second
 * time.
 */
package com.calrovio.photometer;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewUtils;

public class AudioTonesTool_ViewBinding implements Unbinder {
  private AudioTonesTool target;

  public AudioTonesTool_ViewBinding(AudioTonesTool target, View source) {
    this.target = target;

    target.luxTextView = ViewUtils.findRequiredViewAsType(source, R.id.textView226, "field 'luxTextView'", TextView.class);
    target.currentLuxText = ViewUtils.findRequiredViewAsType(source, R.id.textView197, "field 'currentLuxText'", TextView.class);
    target.soundButton = ViewUtils.findRequiredViewAsType(source, R.id.button48, "field 'soundButton'", Button.class);
  }

  @Override
  public void unbind() {
    AudioTonesTool target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared so the binding stops holding the target once unbind()
    // begins.
    this.target = null;

    target.luxTextView = null;
    target.currentLuxText = null;
    target.soundButton = null;
  }
}
