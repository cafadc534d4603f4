/*
 * Shows a live camera preview and lets the user take, check and return one photo. onResume opens
 * the camera and surfaceCreated attaches it to the holder, whichever of the two happens first, and
 * onPause releases the camera. The shutter callback writes the JPEG bytes to a file in the app's
 * files directory and switches the buttons to confirm mode. Confirm returns that file's path as
 * the "path" extra. Cancel either drops the shot and restarts the preview or, when there is no
 * shot, closes the screen.
 */
package com.dralatro.lee.paitiphone.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.view.*;
import android.widget.*;

import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.view.ViewfinderView;

import java.io.*;

public class AvatarCameraActivity extends BaseVolleyActivity implements SurfaceHolder.Callback {
    RelativeLayout mMainPanelLayout;
    FrameLayout mPreviewContainer;
    ViewfinderView mViewFinderView;
    ImageView mTakePictureImageView;
    ImageView mFlashButtonImageView;
    TextView mCloseCancelTextView;
    TextView mConfirmTextView;
    Camera mCamera;
    private SurfaceHolder mHolder;
    /**
     * Set only after the JPEG has been written; a non-null value means confirm mode, which the
     * cancel and confirm buttons rely on.
     */
    private File mPicture;

    void afterViews() {
        SurfaceView preview = new SurfaceView(this);
        preview.getHolder().addCallback(this);
        mPreviewContainer.addView(preview);
        // takePicture stops the preview, and it stays stopped until cancel calls startPreview.
        // Each shot overwrites the same avatar.jpg.
        mTakePictureImageView.setOnClickListener(v -> mCamera.takePicture(null, null, (data, camera) -> {
            File picture = new File(getFilesDir(), "avatar.jpg");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                out.write(data);
                mPicture = picture;
                showPicture(true);
            } catch (IOException e) {
                toast(e.getMessage());
            }
        }));
        mConfirmTextView.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("path", mPicture.getPath()));
            finish();
        });
        mCloseCancelTextView.setOnClickListener(v -> {
            if (mPicture == null) {
                finish();
            } else {
                mPicture = null;
                showPicture(false);
                mCamera.startPreview();
            }
        });
        mFlashButtonImageView.setOnClickListener(v -> {
            Camera.Parameters parameters = mCamera.getParameters();
            // Toggles the flash: any mode other than FLASH_MODE_ON, null included, turns it on,
            // and ON turns it off.
            boolean on = !Camera.Parameters.FLASH_MODE_ON.equals(parameters.getFlashMode());
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
            mFlashButtonImageView.setImageResource(on ? R.drawable.ic_flash_on : R.drawable.ic_flash_off);
        });
    }

    private void showPicture(boolean shown) {
        mConfirmTextView.setVisibility(shown ? View.VISIBLE : View.GONE);
        mTakePictureImageView.setVisibility(shown ? View.GONE : View.VISIBLE);
        mCloseCancelTextView.setText(shown ? R.string.cancel : R.string.close);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCamera = Camera.open();
        // Covers a surface that already exists before the camera opens. While the holder is still
        // null, surfaceCreated does nothing, and the surface callback starts the preview later.
        surfaceCreated(mHolder);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCamera.release();
        mCamera = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHolder = holder;
        try {
            if (holder != null && mCamera != null) {
                mCamera.setPreviewDisplay(holder);
                mCamera.startPreview();
            }
        } catch (IOException e) {
            toast(e.getMessage());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so a later onResume does not attach the camera to a destroyed surface.
        mHolder = null;
    }
}
