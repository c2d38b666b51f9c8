package com.belvibex.verticals.base.data.fields;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Groups the location-related fields of one form so they serialize together.
 */
public class LocationParameters implements Serializable {

    protected ParameterField cityField;
    protected ParameterField districtField;
    protected ParameterField regionField;
    protected ParameterField distanceField;
    protected ParameterField subregionField;
    protected ParameterField streetField;

    /**
     * Street and subregion are left null.
     */
    public LocationParameters(ParameterField cityField, ParameterField districtField, ParameterField regionField, ParameterField distanceField) {
        this(cityField, districtField, regionField, distanceField, null, null);
    }

    /**
     * Only city, district and distance must be present with a non-empty value. Region, street and
     * subregion are never checked.
     */
    public boolean isValid() {
        return cityField != null && !TextUtils.isEmpty(cityField.value)
                && districtField != null && !TextUtils.isEmpty(districtField.value)
                && distanceField != null && !TextUtils.isEmpty(distanceField.value);
    }

    /**
     * @param cityField      Param field for the city
     * @param districtField  Param field for the district
     * @param regionField    Param field for the region
     * @param distanceField  Param field for the distance
     * @param streetField    Param field for the street
     * @param subregionField Param field for the subregion
     */
    public LocationParameters(ParameterField cityField, ParameterField districtField, ParameterField regionField, ParameterField distanceField, ParameterField streetField, ParameterField subregionField) {
        this.cityField = cityField;
        this.districtField = districtField;
        this.regionField = regionField;
        this.distanceField = distanceField;
        this.streetField = streetField;
        this.subregionField = subregionField;
    }

    public ParameterField getCityField() {
        return cityField;
    }

    public ParameterField getDistanceField() {
        return distanceField;
    }

    public ParameterField getDistrictField() {
        return districtField;
    }

    public ParameterField getRegionField() {
        return regionField;
    }

    public ParameterField getStreetField() {
        return streetField;
    }

    public ParameterField getSubregionField() {
        return subregionField;
    }
}
