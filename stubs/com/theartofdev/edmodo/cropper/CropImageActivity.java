/*
 * Stand-in for the image cropper's crop screen (android-image-cropper is not served): shows the
 * picked image and, on OK, cuts the largest centred part of the requested aspect ratio, writes
 * it to a file and returns that file's uri.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        try {
            source = decode(uri);
        } catch (IOException e) {
            Log.e("CropImage", "Cannot read " + uri, e);
        }
        if (source == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        CropImageView preview = new CropImageView(this);
        preview.setImageBitmap(source);
        // The library confirms the crop from an options-menu item. Here a plain OK button, the
        // layout's second child, does it instead.
        Button crop = new Button(this);
        crop.setText(android.R.string.ok);
        crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCrop();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        layout.addView(crop);
        setContentView(layout);
    }

    private Bitmap decode(Uri uri) throws IOException {
        if (uri == null) {
            return null;
        }
        InputStream in = getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    void onCrop() {
        int aspectX = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_X, 1);
        int aspectY = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_Y, 1);
        int width = source.getWidth();
        int height = source.getHeight();
        // The widest frame of aspectX:aspectY that fits, centred.
        if ((long) width * aspectY > (long) height * aspectX) {
            width = (int) ((long) height * aspectX / aspectY);
        } else {
            height = (int) ((long) width * aspectY / aspectX);
        }
        // The frame is fixed at the largest centred size: a 300x200 source at 1:1 gives a 200x200
        // cut from x=50, y=0. The library's screen instead lets the user move and resize the frame
        // before cropping.
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        File file = new File(getFilesDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(file)));
        } catch (IOException e) {
            Log.e("CropImage", "Cannot write " + file, e);
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
