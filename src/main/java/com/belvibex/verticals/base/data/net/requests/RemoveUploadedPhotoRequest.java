package com.belvibex.verticals.base.data.net.requests;

/**
 * Removes the photo in one slot of an uploaded photo set (riak key) of an ad.
 */
public class RemoveUploadedPhotoRequest {

    @QueryParameter("slot")
    public final String slot;
    @QueryParameter("riak_key")
    public final String riakKey;
    @QueryParameter("ad_id")
    public final String adId;

    public RemoveUploadedPhotoRequest(String slot, String riakKey, String adId) {
        this.slot = slot;
        this.riakKey = riakKey;
        this.adId = adId;
    }
}
