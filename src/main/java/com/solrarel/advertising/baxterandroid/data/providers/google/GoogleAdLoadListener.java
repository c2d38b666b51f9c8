/*
 * Forwards Google Mobile Ads load callbacks to GoogleAdProvider, passing each loaded ad with the
 * stored lifecycle and producer scope to a matching static handler.
 */
package com.solrarel.advertising.baxterandroid.data.providers.google;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlinx.coroutines.channels.ProducerScope;

public final class GoogleAdLoadListener
  implements OnAdManagerAdViewLoadedListener, NativeAd.OnNativeAdLoadedListener
{
  /**
   * Both fields are set once in the constructor and passed unchanged to every handler call.
   */
  public final Lifecycle lifecycle;
  public final ProducerScope producerScope;

  public GoogleAdLoadListener(Lifecycle paramLifecycle, ProducerScope paramProducerScope)
  {
    this.lifecycle = paramLifecycle;
    this.producerScope = paramProducerScope;
  }

  /**
   * Ad Manager views and native ads go to separate handlers; nothing is filtered here.
   */
  @Override
  public final void onAdManagerAdViewLoaded(AdManagerAdView paramAdManagerAdView)
  {
    GoogleAdProvider.handleAdManagerAdViewLoaded(this.lifecycle, this.producerScope, paramAdManagerAdView);
  }

  @Override
  public final void onNativeAdLoaded(NativeAd paramNativeAd)
  {
    GoogleAdProvider.handleNativeAdLoaded(this.lifecycle, this.producerScope, paramNativeAd);
  }
}
