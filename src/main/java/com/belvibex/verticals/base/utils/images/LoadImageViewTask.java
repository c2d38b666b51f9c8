package com.belvibex.verticals.base.utils.images;

import android.widget.ImageView;

import com.belvibex.infrastructure.image.ImageRotation;

/**
 * The posting photo tile's name for ImageLoadTask: loads the photo file into the tile's image.
 */
public class LoadImageViewTask extends ImageLoadTask {

    public LoadImageViewTask(ImageView imageView, String path, int width, int height, ImageRotation rotation) {
        super(imageView, path, width, height, rotation);
    }
}
