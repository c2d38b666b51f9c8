package com.belvibex.verticals.base.core;

import android.graphics.drawable.PictureDrawable;

/**
 * Marked interface to mark an object is able to set a PictureDrawable.
 */
public interface SVGPictureDrawable {
    /**
     * Returns the PictureDrawable currently set for this SVG object or null.
     *
     * @return The PictureDrawable currently set for this SVG object or null.
     */
    public PictureDrawable getPictureDrawable();

    /**
     * Sets a PictureDrawable for this SVG object.
     *
     * @param pictureDrawable The PictureDrawable to set to this SVG object.
     */
    public void setPictureDrawable(PictureDrawable pictureDrawable);
}
