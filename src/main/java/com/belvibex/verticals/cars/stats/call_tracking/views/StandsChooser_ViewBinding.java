// Generated code from Butter Knife. Do not modify!
package com.belvibex.verticals.cars.stats.call_tracking.views;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belvibex.verticals.cars.R;

/**
 * Reads the has_stands boolean resource into the target's hasStands field; it binds no views, so
 * unbind has nothing to release.
 */
public class StandsChooser_ViewBinding implements Unbinder {
  @UiThread
  public StandsChooser_ViewBinding(StandsChooser target) {
    // The target view itself serves as the source whose context resolves the resource.
    this(target, target);
  }

  @UiThread
  public StandsChooser_ViewBinding(StandsChooser target, View source) {
    Context context = source.getContext();
    Resources res = context.getResources();
    target.hasStands = res.getBoolean(R.bool.has_stands);
  }

  @Override
  public void unbind() {
  }
}
