package com.calrovio.photometer;

import android.os.Handler;
import android.view.View;

// Starts or stops the repeating tone.
class AudioTonesTool$1 implements View.OnClickListener {
    public final AudioTonesTool tool;

    public AudioTonesTool$1(AudioTonesTool tool) {
        this.tool = tool;
    }

    @Override
    public final void onClick(View v) {
        Handler handler = this.tool.handler;

        // disable actionButton for sometime
        // This creates a new Handler object to delay the button being enabled for 3 seconds and prevent the user from pressing it too many times.
        this.tool.binding.actionButton.setEnabled(false);
        // A separate Handler is used so that removeCallbacksAndMessages on the tool's handler
        // never cancels the re-enable.
        new Handler().postDelayed(new DeferredActionRunnable(this, 0), 3000);

        if (!this.tool.playing) {
            this.tool.binding.actionButton.setText(this.tool.getResources().getString(R.string.stop));
            this.tool.playing = true;
            // This creates a new Runnable object and posts it to the handler with a delay of 3 seconds.
            handler.postDelayed(new AudioTonesTool$1$1(this), 3000);
        } else {
            // The audio track and handler are stopped when the stop button is clicked.
            this.tool.binding.actionButton.setText(this.tool.getResources().getString(R.string.play));
            this.tool.playing = false;
            // audioTrack stays null until the first tone has been built.
            if (this.tool.audioTrack != null) {
                this.tool.audioTrack.stop();
                this.tool.audioTrack.flush();
            }
            handler.removeCallbacksAndMessages(null);
        }
    }
}
