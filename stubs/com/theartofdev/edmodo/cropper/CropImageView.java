/*
 * Stand-in for the image cropper's CropImageView (android-image-cropper is not served): shows the
 * picture being cropped in CropImageActivity.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    /** Whether the crop frame shows guidelines; this stand-in's frame is fixed. */
    public enum Guidelines {
        ON
    }

    public CropImageView(Context context) {
        super(context);
        setAdjustViewBounds(true);
    }
}
