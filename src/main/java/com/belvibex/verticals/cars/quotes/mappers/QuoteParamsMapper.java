package com.belvibex.verticals.cars.quotes.mappers;

import android.text.TextUtils;

import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.data.fields.RangeParameterField;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The quote form's fields (keyed by quotation key) as request parameters: "filters[key]" for a
 * value, "filters[key:from]" and "filters[key:to]" for each filled side of a range. Empty fields
 * are left out.
 */
public final class QuoteParamsMapper {

    private QuoteParamsMapper() {
    }

    public static Map<String, String> toRequestParams(Map<String, ParameterField> fields) {
        Map<String, String> params = new LinkedHashMap<>();
        for (Map.Entry<String, ParameterField> entry : fields.entrySet()) {
            String key = entry.getKey();
            ParameterField field = entry.getValue();
            if (key == null || field == null) {
                continue;
            }
            if (field instanceof RangeParameterField) {
                for (String side : new String[]{"from", "to"}) {
                    String value = ((RangeParameterField) field).value.get(side);
                    if (!TextUtils.isEmpty(value)) {
                        params.put("filters[" + key + ":" + side + "]", value);
                    }
                }
            } else if (!TextUtils.isEmpty(field.getValue())) {
                params.put("filters[" + key + "]", field.getValue());
            }
        }
        return params;
    }
}
