package com.belvibex.verticals.base.data;

import com.belvibex.verticals.base.data.fields.ParameterField;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The poster's contact data sent with an ad: location and district fields and the contact values
 * (person, email, phone, ...) by key.
 */
public class PersonalPostData implements Serializable {

    public ParameterField location;
    public ParameterField district;
    public HashMap<String, String> params = new HashMap<>();
}
