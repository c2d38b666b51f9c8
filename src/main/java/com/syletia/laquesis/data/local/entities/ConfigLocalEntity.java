/*
 * Holds two per-survey timing settings, both whole seconds, that SurveyLocalEntity embeds into its
 * own survey_data row; the column names given here become columns of that table, because this
 * class has no table of its own.
 */
package com.syletia.laquesis.data.local.entities;

import androidx.room.ColumnInfo;

public class ConfigLocalEntity {
    @ColumnInfo(name = "nextSurveyAllowedInSec")
    private int nextSurveyAllowedInSec;

    @ColumnInfo(name = "delayRenderInSec")
    private int delayRenderInSec;

    public ConfigLocalEntity(int nextSurveyAllowedInSec, int delayRenderInSec) {
        this.nextSurveyAllowedInSec = nextSurveyAllowedInSec;
        this.delayRenderInSec = delayRenderInSec;
    }

    public int getNextSurveyAllowedInSec() {
        return nextSurveyAllowedInSec;
    }

    public int getDelayRenderInSec() {
        return delayRenderInSec;
    }

    public void setNextSurveyAllowedInSec(int nextSurveyAllowedInSec) {
        this.nextSurveyAllowedInSec = nextSurveyAllowedInSec;
    }

    public void setDelayRenderInSec(int delayRenderInSec) {
        this.delayRenderInSec = delayRenderInSec;
    }
}
