/*
 * RecyclerView adapter that lists feature flags, each row showing the flag name and an enabled
 * switch. Flipping a switch writes an override into the debug flag list of Laquesis.getConfig(),
 * persists that list through DevPreferenceManager and sends a local DEV_PANEL_ACTION broadcast
 * tagged as a flag update. While binding, the switch is set through check(), which raises a guard
 * so that the programmatic change is not treated as a user toggle. Row clicks go to the listener
 * only while the dev panel is enabled.
 */
package com.syletia.laquesis.devpanel.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syletia.laquesis.data.local.PreferencesManager;
import com.syletia.laquesis.devpanel.DevPanelUtils;
import com.syletia.laquesis.devpanel.R;
import com.syletia.laquesis.devpanel.data.DevPreferenceManager;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.main.Laquesis;
import com.syletia.laquesis.main.LaquesisConstants;

import java.util.ArrayList;
import java.util.List;

public class FlagsAdapter extends RecyclerView.Adapter<FlagsAdapter.ViewHolder> {

    /**
     * isLocal starts from DevPanelUtils.isDebugFlag in setData and becomes true once the user
     * toggles the row.
     */
    public class FlagData {
        public Flag flag;
        public boolean isLocal;
    }

    private List<FlagData> data = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Kept so the switch handler can reach LocalBroadcastManager.
     */
    private Context context;

    AdapterItemClickListener<Flag> listener;

    public FlagsAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Stable ids come from getItemId, which hashes the flag name.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return data.get(position).flag.getName().hashCode();
    }

    public void setData(List<Flag> flags) {
        data.clear();
        if(flags != null) {
            for(Flag flag : flags) {
                FlagData flagData = new FlagData();
                flagData.flag = flag;
                flagData.isLocal = DevPanelUtils.isDebugFlag(flag.getName());
                data.add(flagData);
            }
        }
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        FlagData data;

        TextView testName;
        SwitchCompat enabledSwitch;

        AdapterItemClickListener<Flag> listener;

        /**
         * True only inside check(), so handleCheckedChange ignores the change event that
         * setChecked fires during binding.
         */
        private boolean checkEditing = false;

        public ViewHolder(View itemView) {
            super(itemView);

            this.enabledSwitch = itemView.findViewById(R.id.flagEnabledSwitch);
            this.testName = itemView.findViewById(R.id.flagNameText);

            itemView.setOnClickListener(this::handleItemClick);
            enabledSwitch.setOnCheckedChangeListener(this::handleCheckedChange);
        }

        private void handleItemClick(View v) {
            if (listener != null && data != null) {
                listener.onAdapterItemClick(data.flag);
            }
        }

        private void handleCheckedChange(CompoundButton v, boolean isChecked) {
            // A programmatic change from check() must not write an override.
            if(checkEditing) return;
            List<Flag> flags = Laquesis.getConfig().getDebugFlagList();
            boolean updated = false;
            // Names match case-insensitively, and every matching entry is updated; if "dark_mode"
            // is stored and the row is "Dark_Mode", that entry changes and nothing is appended.
            for(Flag flag : flags) {
                if(flag.getName().equalsIgnoreCase(data.flag.getName())) {
                    flag.setEnabled(isChecked);
                    updated = true;
                }
            }
            // With no match, the toggle becomes a new override entry, so the returned list must
            // accept add.
            if(!updated) {
                flags.add(new Flag(data.flag.getName(), isChecked));
            }
            // The same list is put back in the in-memory config and then saved, so the override
            // outlives a restart; the save does nothing if DevPreferenceManager was never
            // initialised.
            Laquesis.getConfig().setDebugFlagList(flags);
            DevPreferenceManager.saveDebugFlags(flags);

            //notify local receivers that changes have been made
            Intent intent = new Intent(LaquesisConstants.DEV_PANEL_ACTION);
            // Receivers tell a flag update apart from other dev-panel messages by this extra.
            intent.putExtra(LaquesisConstants.BROAD_CAST_MESSAGE, LaquesisConstants.BROAD_CAST_FLAG_UPDATE);
            LocalBroadcastManager.getInstance(FlagsAdapter.this.context).sendBroadcast(intent);

            data.isLocal = true;
        }

        public void check(boolean isEnabled) {
            // The guard is raised before setChecked and lowered after it, so only the listener
            // call made inside setChecked sees it.
            checkEditing = true;
            enabledSwitch.setChecked(isEnabled);
            checkEditing = false;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FlagData flagData = data.get(position);
        // The holder's data is replaced before check(), so later user toggles act on this row's
        // flag.
        holder.data = flagData;
        holder.testName.setText(flagData.flag.getName());
        // check() sets the switch without triggering an override write.
        holder.check(flagData.flag.isEnabled());
        holder.listener = listener;
        holder.itemView.setClickable(PreferencesManager.isDevPanelEnabled());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.ldp_list_flag, parent, false);
        return new ViewHolder(view);
    }

    public void setListener(AdapterItemClickListener<Flag> listener) {
        this.listener = listener;
    }
}
