package com.belvibex.verticals.base.utils.views;

/**
 * A view whose tint follows a color and can be grayed out (see {@link GrayableDecorator}).
 */
public interface GrayChangeListener {

    void setColor(int color);

    void setIsGrayed(boolean isGrayed);
}
