/*
 * Supplies the SDK integer by delegating every sdkInt call to
 * SdkIntProviderDefaultKt.defaultSdkInt.
 */
package com.solrarel.plush.di;

public final class SdkIntProviderImpl implements SdkIntProvider {
    public SdkIntProviderImpl() {
    }

    @Override
    public int sdkInt() {
        return SdkIntProviderDefaultKt.defaultSdkInt();
    }
}
