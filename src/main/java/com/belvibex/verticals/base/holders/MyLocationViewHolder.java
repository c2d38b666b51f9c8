/*
 * Binds a location row: it finds the label, detail text and icon views once, hides the row's next
 * arrow and selection mark, shows a location's name and details, and pulses the icon between
 * startGPSIconAnimation and stopGPSIconAnimation.
 */
package com.belvibex.verticals.base.holders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvibex.verticals.base.data.location.LocationResult;
import com.belvibex.verticals.base.utils.util.AnimationHelper;

import pl.otomoto.R;

public class MyLocationViewHolder {
    private TextView value;
    private TextView small;
    private ImageView icon;

    public MyLocationViewHolder(View view) {
        value = view.findViewById(R.id.param);
        small = view.findViewById(R.id.small);
        icon = view.findViewById(utils.R.id.icon);
        view.findViewById(R.id.next).setVisibility(View.GONE);
        view.findViewById(R.id.isSelected).setVisibility(View.GONE);
    }

    public void startGPSIconAnimation() {
        // Keeps running until stopGPSIconAnimation clears it from the icon.
        AnimationHelper.startInfiniteAlphaAnimation(icon, 1000);
    }

    public void stopGPSIconAnimation() {
        icon.clearAnimation();
    }

    public void updateLocation(LocationResult locationResult) {
        value.setText(locationResult.getName());
        // An empty or null details string hides the second line, so the name is shown alone.
        if (TextUtils.isEmpty(locationResult.getDetails())) {
            small.setVisibility(View.GONE);
        } else {
            small.setVisibility(View.VISIBLE);
            small.setText(locationResult.getDetails());
        }
    }
}
