// Stand-in for Android-Image-Cropper's CropImageActivity (a replacement doing the real work): crops
// the largest centred part of the image that has the requested aspect ratio into a JPEG in the app's
// cache folder, and returns its file uri (RESULT_OK), or the error (result code 204).
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        try {
            Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
            int aspectX = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
            int aspectY = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
            Bitmap image;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                image = BitmapFactory.decodeStream(in);
            }
            if (image == null) {
                throw new IOException("Cannot read an image from " + source);
            }
            int width = image.getWidth();
            int height = image.getHeight();
            // Unlike the library's activity, which shows a crop window for the user to adjust,
            // this picks the crop itself without any UI: the largest centred part with the given
            // ratio, or the whole image when either aspect is not positive.
            if (aspectX > 0 && aspectY > 0) {
                if ((long) width * aspectY > (long) height * aspectX) {
                    width = Math.max(1, height * aspectX / aspectY);
                } else {
                    height = Math.max(1, width * aspectY / aspectX);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2,
                    (image.getHeight() - height) / 2, width, height);
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            result.putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(file));
            setResult(RESULT_OK, result);
        } catch (IOException | RuntimeException e) {
            result.putExtra(CropImage.EXTRA_ERROR, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }
}
