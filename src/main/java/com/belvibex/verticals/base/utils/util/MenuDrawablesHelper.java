/*
 * Applies a colour filter to the icons of every item in a menu, using either a colour resource or
 * an already resolved colour int.
 */
package com.belvibex.verticals.base.utils.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.ColorRes;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.core.content.ContextCompat;

@Deprecated
public class MenuDrawablesHelper {
    private MenuDrawablesHelper() {
    }

    /**
     * Tints a fresh copy built from the icon's shared constant state, so other drawables loaded
     * from the same resource keep their colour. The copy then replaces the item's icon.
     */
    private static void tintMenuItem(MenuItem item, int color) {
        Drawable drawable = item.getIcon();
        if (drawable != null) {
            // Create a new drawable from the icon's constant state
            drawable = drawable.getConstantState().newDrawable();

            // Set drawable color
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            // Set new drawable
            item.setIcon(drawable);
        }
    }

    /**
     * Resolves the resource to a colour int before delegating. A null menu or context makes the
     * call do nothing.
     */
    public static void tintMenuItemsIcon(Menu menu, Context context, @ColorRes int color) {
        if (context != null && menu != null) {
            int tintColor = ContextCompat.getColor(context, color);
            tintMenuItemsIcon(menu, tintColor);
        }
    }

    /**
     * color must already be an ARGB value, not a resource id. SRC_ATOP keeps the icon's alpha
     * shape and paints it with the colour. Icons returned by getIcon are filtered directly, so the
     * change shows wherever that drawable's state is shared.
     */
    public static void tintMenuItemsIcon(Menu menu, int color) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            //iterate options and change the icon colour.
            Drawable drawable = item.getIcon();
            if (drawable != null) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            } else if (item instanceof ActionMenuItemView) {
                final ActionMenuItemView ami = (ActionMenuItemView) item;

                int numDs = ami.getCompoundDrawables().length;
                for (int k = 0; k < numDs; k++) {
                    if (ami.getCompoundDrawables()[k] != null) {
                        int drawableId = k;
                        // drawableId copies k because the lambda may only capture an effectively
                        // final local. post runs the tint later on the view's thread.
                        ami.post(() -> ami.getCompoundDrawables()[drawableId].setColorFilter(color, PorterDuff.Mode.SRC_ATOP));
                    }
                }
            } else if (item instanceof MenuItemImpl) {
                tintMenuItem(item, color);
            }
        }
    }
}
