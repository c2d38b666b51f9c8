package com.belvibex.verticals.base.data.adding;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Nested string maps keyed by an outer name. The field starts empty.
 */
public class DataParams implements Serializable {

    public HashMap<String, HashMap<String, String>> params = new HashMap<>();
}
