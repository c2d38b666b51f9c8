package com.belvibex.verticals.base.logic;

import android.content.Context;
import android.content.Intent;

import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;

import pl.otomoto.R;

/**
 * The invitation to the app a user sends to friends: a chooser of apps that send text, with the
 * invitation and, when asked for, the link of the user's ad.
 */
public final class InviteFriendsIntents {

    private InviteFriendsIntents() {
    }

    public static Intent createInviteIntent(Context context, AppConfig appConfig, boolean withAdLink, String adUrl) {
        String title = context.getString(R.string.app_invite_invitation_title);
        String text = withAdLink ? title + "\n" + adUrl : title;
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
        return Intent.createChooser(send, title);
    }
}
