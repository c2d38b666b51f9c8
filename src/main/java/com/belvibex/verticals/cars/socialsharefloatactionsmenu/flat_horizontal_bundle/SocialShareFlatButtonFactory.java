/*
 * Creates one image-only share button for a network, padded by 8 dp converted to pixels and given
 * a localized content description so accessibility services can announce it. Each network maps to
 * a stock platform drawable and one string resource.
 */
package com.belvibex.verticals.cars.socialsharefloatactionsmenu.flat_horizontal_bundle;

import android.content.Context;
import android.widget.ImageView;

import com.belvibex.verticals.cars.socialsharefloatactionsmenu.SocialNetwork;

import pl.otomoto.R;

/**
 * Builds the flat share button of one network: its icon, named by its content description.
 */
final class SocialShareFlatButtonFactory {

    /**
     * Holds only a static method, and the private constructor stops it from being instantiated.
     */
    private SocialShareFlatButtonFactory() {
    }

    static ImageView build(Context context, SocialNetwork network) {
        ImageView button = new ImageView(context);
        // Converts 8 dp to pixels and rounds: at density 2.0 this is 16 px, at 1.5 it is 12 px.
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        switch (network) {
            case FACEBOOK:
                button.setImageResource(android.R.drawable.ic_menu_share);
                button.setContentDescription(context.getString(R.string.share_facebook));
                break;
            case FACEBOOK_MESSENGER:
                button.setImageResource(android.R.drawable.sym_action_chat);
                button.setContentDescription(context.getString(R.string.share_facebook_messenger));
                break;
            case WHATSAPP:
                button.setImageResource(android.R.drawable.sym_action_call);
                button.setContentDescription(context.getString(R.string.share_whatsapp));
                break;
            case MESSSAGE_SMS:
                button.setImageResource(android.R.drawable.ic_menu_send);
                button.setContentDescription(context.getString(R.string.share_message));
                break;
            // Any value without its own case, which for the current enum is EMAIL, gets the email
            // icon and description.
            default:
                button.setImageResource(android.R.drawable.sym_action_email);
                button.setContentDescription(context.getString(R.string.share_email));
                break;
        }
        return button;
    }
}
