/*
 * Carries two survey timing settings in seconds and implements Parcelable so it can be passed
 * between Android components; the Parcel constructor, CREATOR and writeToParcel form the round
 * trip.
 */
package com.syletia.laquesis.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class Config implements Parcelable {

    private int nextSurveyAllowedInSec;

    private int delayRenderInSec;


    public Config(int nextSurveyAllowedInSec, int delayRenderInSec) {
        this.nextSurveyAllowedInSec = nextSurveyAllowedInSec;
        this.delayRenderInSec = delayRenderInSec;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; changing one order without the
     * other swaps the two values.
     */
    public Config(Parcel in) {
        nextSurveyAllowedInSec = in.readInt();
        delayRenderInSec = in.readInt();
    }

    public static final Creator<Config> CREATOR = new Creator<Config>() {
        @Override
        public Config createFromParcel(Parcel in) {
            return new Config(in);
        }

        @Override
        public Config[] newArray(int size) {
            return new Config[size];
        }
    };

    public int getNextSurveyAllowedInSec() {
        return nextSurveyAllowedInSec;
    }

    public void setNextSurveyAllowedInSec(int nextSurveyAllowedInSec) {
        this.nextSurveyAllowedInSec = nextSurveyAllowedInSec;
    }

    public int getDelayRenderInSec() {
        // A stored -1 reads back as 0, so setDelayRenderInSec(-1) followed by the getter returns
        // 0, while 5 returns 5; the raw -1 is still what gets parceled.
        return (delayRenderInSec == -1 ? 0 : delayRenderInSec);
    }

    public void setDelayRenderInSec(int delayRenderInSec) {
        this.delayRenderInSec = delayRenderInSec;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(nextSurveyAllowedInSec);
        dest.writeInt(delayRenderInSec);
    }
}
