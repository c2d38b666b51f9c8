package com.belvibex.verticals.base.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.fragments.myaccount.EmailChangedFragment;

import dagger.android.AndroidInjection;

import pl.otomoto.R;

public class EmailChangedActivity extends BaseFragmentActivity {

    /**
     * Starts the email-changed screen with sourceUrl under the "url" extra that createFragment
     * reads back. CLEAR_TOP closes any activities above an existing instance in the task.
     */
    public static void start(Context context, String sourceUrl) {
        Intent intent = new Intent(context, EmailChangedActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("url", sourceUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, as AndroidInjection expects for activities.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragment() {
        return EmailChangedFragment.newInstance(getIntent().getStringExtra("url"));
    }

    @Override
    protected int getTitleResource() {
        return R.string.app_name;
    }
}
