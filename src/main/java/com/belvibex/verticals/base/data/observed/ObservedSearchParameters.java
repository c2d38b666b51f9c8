package com.belvibex.verticals.base.data.observed;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The search of an observed search in the request form ("search[key]" ranges as "from;to"), built
 * by {@link ObservedSearchParamsDeserializer}, and the id of the newest ad already seen.
 */
public class ObservedSearchParameters implements Serializable {
    public HashMap<String, String> searchParams = new HashMap<>();
    public String minId;
}
