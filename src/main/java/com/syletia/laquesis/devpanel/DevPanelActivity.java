package com.syletia.laquesis.devpanel;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syletia.laquesis.devpanel.adapters.AbTestsAdapter;
import com.syletia.laquesis.devpanel.adapters.FlagsAdapter;
import com.syletia.laquesis.devpanel.data.DevPreferenceManager;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.main.Laquesis;
import com.syletia.laquesis.main.LaquesisConstants;

import java.util.List;

/**
 * The experiment dev panel that Laquesis.startDevPanel opens through DEV_PANEL_ACTION: lists the
 * active A/B tests and flags; toggling a flag stores a local override. When the panel closes it
 * tells Laquesis to unregister the receiver that startDevPanel registered.
 */
public class DevPanelActivity extends AppCompatActivity {

    private AbTestsAdapter testsAdapter;
    private FlagsAdapter flagsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ldp_activity_dev_panel);
        DevPreferenceManager.init(getApplicationContext());

        testsAdapter = new AbTestsAdapter(this);
        flagsAdapter = new FlagsAdapter(this);
        RecyclerView testsList = findViewById(R.id.ldpTestsList);
        testsList.setLayoutManager(new LinearLayoutManager(this));
        testsList.setAdapter(testsAdapter);
        RecyclerView flagsList = findViewById(R.id.ldpFlagsList);
        flagsList.setLayoutManager(new LinearLayoutManager(this));
        flagsList.setAdapter(flagsAdapter);

        // The lists come from the local database, so they are read off the main thread.
        new Thread(() -> {
            List<AbTest> tests = Laquesis.getActiveTestList();
            List<Flag> flags = Laquesis.getActiveFlagList();
            runOnUiThread(() -> {
                testsAdapter.setData(tests);
                flagsAdapter.setData(flags);
            });
        }).start();
    }

    @Override
    protected void onDestroy() {
        Intent intent = new Intent(LaquesisConstants.DEV_PANEL_ACTION);
        intent.putExtra(LaquesisConstants.BROAD_CAST_MESSAGE, LaquesisConstants.BROAD_CAST_UNREGISTER);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        super.onDestroy();
    }
}
