/*
 * Hosts the camera light-meter screen. It inflates the view binding, asks for the camera
 * permission under request code 1001 unless it is already granted, and calls startCamera only once
 * the permission is held, either directly or from the permission result. startCamera creates a
 * PhotographyCameraTool over the preview and info views, binds it, and wires two buttons that
 * switch between the back and front lenses by flipping frontFacing and rebinding. A help menu item
 * opens a dialog, and onDestroy stops the tool's executor and drops its pending main-thread
 * messages.
 */
package com.calrovio.photometer;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calrovio.photometer.databinding.ActivityPhotographyCameraBinding;

public class PhotographyCameraActivity extends AppCompatActivity {
    public ActivityPhotographyCameraBinding binding;
    public PhotographyCameraTool cameraTool;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPhotographyCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[] { Manifest.permission.CAMERA },
                    1001
            );
        } else {
            startCamera();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_photography_camera, menu);
        return true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only answers the 1001 request made in onCreate, so the two codes must stay equal.
        if (requestCode == 1001) {
            // An empty result array counts as a denial, so the screen shows a notice and closes
            // with cameraTool still null.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                Toast.makeText(this, R.string.camera_permission_required, Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    public final void startCamera() {
        // Each call makes a fresh tool, so the exposure min/max history starts over.
        cameraTool = new PhotographyCameraTool(this, binding.previewView, binding.infoText, this);
        cameraTool.bindCamera();

        // Main camera
        binding.cameraMainButton.setOnClickListener(v -> {
            // Pink marks the selected lens and blue the other one; the selfie listener mirrors
            // this.
            binding.cameraMainButton.setBackgroundColor(getResources().getColor(R.color.pink_400));
            binding.cameraSelfieButton.setBackgroundColor(getResources().getColor(R.color.blue_400));
            cameraTool.frontFacing = false;
            // Rebinding is needed because bindCamera reads frontFacing only when it builds its
            // selector.
            cameraTool.bindCamera();
        });

        // Front camera (selfie)
        binding.cameraSelfieButton.setOnClickListener(v -> {
            binding.cameraMainButton.setBackgroundColor(getResources().getColor(R.color.blue_400));
            binding.cameraSelfieButton.setBackgroundColor(getResources().getColor(R.color.pink_400));
            cameraTool.frontFacing = true;
            cameraTool.bindCamera();
        });
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_item_photographycameratool_help) {
            new AlertDialog.Builder(PhotographyCameraActivity.this)
                    .setTitle(R.string.help)
                    .setMessage(this.getApplicationContext().getResources().getString(R.string.help_text_camera))
                    .setPositiveButton("OK", null)
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // cameraTool stays null when the permission was denied, so this guard keeps destroy from
        // failing.
        if (cameraTool != null) {
            cameraTool.executor.shutdown();
            // A null token removes every pending callback and message, so no report queued by the
            // analyzer reaches the views after destruction.
            cameraTool.handler.removeCallbacksAndMessages(null);
        }
    }
}
