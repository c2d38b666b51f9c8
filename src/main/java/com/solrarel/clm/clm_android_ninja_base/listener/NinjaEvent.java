/*
 * Holds one tracking event as a map with short string keys plus a few typed fields. Each setter
 * writes both its field and the matching map key, such as "tN" for type, "eN" for event name and
 * "s" for session. setParams and addPair change only the map. The id and string getters read back
 * from the map, and toString turns the map into a URL-encoded query string.
 */
package com.solrarel.clm.clm_android_ninja_base.listener;

import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class NinjaEvent {

    public String type; // Result-Set type

    public String eventName = "N/A"; // eN
    /**
     * Shared by the setters, setParams and addPair; a later write to a key overwrites the earlier
     * one.
     */
    public final HashMap<String,Object> paramMap = new HashMap<String,Object>();


    public Long sessionLongCounter; // cl
    public String sessionLong = "N/A"; // sl

    public String session = "N/A"; // s
    public Long counter; // c
    public String timeStamp = "N/A"; // t



    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        paramMap.put("tN",type);
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, Object> getParams() {
        return paramMap;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
        paramMap.put("eN", eventName);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
        paramMap.put("s",session);
    }

    public String getSessionLong() {
        return sessionLong;
    }

    public void setSessionLong(String sessionLong) {
        this.sessionLong = sessionLong;
        paramMap.put("sl",sessionLong);
    }

    public Long getSessionLongCounter() {
        return sessionLongCounter;
    }

    public void setSessionLongCounter(Long sessionLongCounter) {
        this.sessionLongCounter = sessionLongCounter;
      paramMap.put("cl", sessionLongCounter);
    }

    public Long getCounter() {
        return counter;
    }

    /**
     * Stored under "c", the same key getInternalParams uses for counter.
     */
    public void setSessionCounter(Long counter) {
        this.counter = counter;
        paramMap.put("c",counter);
    }

    /**
     * Clears the map first, so keys put there by earlier setters disappear while the fields keep
     * their values. Call the other setters again afterwards if those keys are needed in the map.
     */
    public void setParams(Map<String, Object> params) {
        paramMap.clear();
       paramMap.putAll(params);
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
        paramMap.put("t",timeStamp);
    }

    public String getResultsetType() {
        return type;
    }

    /**
     * Returns null when the key is absent. A present value whose text is not an integer makes
     * Integer.parseInt throw NumberFormatException.
     */
    public Integer getCityId() {
        if (paramMap.containsKey("cityId")) {
            return Integer.parseInt(StringUtils.getValue(paramMap.get("cityId")));
        }
        return null;
    }

    public Integer getRegionId() {
        if (paramMap.containsKey("regionId")) {
            return Integer.parseInt(StringUtils.getValue(paramMap.get("regionId")));
        }
        return null;
    }

    public Integer getCl1Id() {
        if (paramMap.containsKey("cL1Id")) {
            return Integer.parseInt(StringUtils.getValue(paramMap.get("cL1Id")));
        }
        return null;
    }

    public Integer getCl2Id() {
        if (paramMap.containsKey("cL2Id")) {
            return Integer.parseInt(StringUtils.getValue(paramMap.get("cL2Id")));
        }
        return null;
    }

    /**
     * Unlike the other id getters, returns 0 rather than null when "cL3Id" is missing.
     */
    public int getCl3Id() {
        if (paramMap.containsKey("cL3Id")) {
            return Integer.parseInt(StringUtils.getValue(paramMap.get("cL3Id")));
        }
        return 0;
    }

    public Integer getCl4Id() {
        if (paramMap.containsKey("cL4Id")) {
            return Integer.parseInt(StringUtils.getValue(paramMap.get("cL4Id")));
        }
        return null;
    }

    public String getAdId() {
        if (paramMap.containsKey("adId")) {
            return (StringUtils.getValue(paramMap.get("adId")));
        }
        return "";
    }

    public String getSearchString() {
        if (paramMap.containsKey("searchString")) {
            return StringUtils.getValue(paramMap.get("searchString"));
        }
        return "";
    }

    public String getCountryCode() {
        if (paramMap.containsKey("cC")) {
            return StringUtils.getValue(paramMap.get("cC"));
        }
        return "";
    }

    /**
     * Holds only the type and the event name, read from the fields rather than the map.
     */
    public Map<String, Object> getNonDefaults() {
        Map<String, Object> nonDefaults = new HashMap<>();
        nonDefaults.put("tN",this.type);
        nonDefaults.put("eN",this.eventName);
        return nonDefaults;
    }

    /**
     * Built from the fields, so any value never set shows as "N/A" or null, even if the map holds
     * something else under that key.
     */
    public Map<String, Object> getInternalParams() {
        Map<String, Object> internalParams = new HashMap<>();
        internalParams.put("sl",sessionLong);
        internalParams.put("s",session);
        internalParams.put("c",counter);
        internalParams.put("cl",sessionLongCounter);
        internalParams.put("tN", this.type);
        internalParams.put("eN",this.eventName);
        internalParams.put("t",this.timeStamp);
        return internalParams;
    }

    /**
     * Throws NumberFormatException while timeStamp still holds the default "N/A" or any other
     * non-numeric text.
     */
    public long getTimestamp() {
        return Long.parseLong(timeStamp);
    }

    @Override
    public String toString() {
        String paramString = "";
        try {
            Object value;
            // Null values are skipped, and each pair ends in "&". For example, {eN=view, q=a b}
            // gives "eN=view&q=a+b&" before removeLast. The pair order follows HashMap iteration
            // and is not fixed.
            for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
                value = entry.getValue();
                if (value != null) {
                    paramString = paramString + entry.getKey() + "=" + URLEncoder.encode(StringUtils.getValue(value), "UTF-8") + "&";
                }
            }
        } catch (UnsupportedEncodingException e) {
            Logger.e(e);
        }
        paramString = removeLast(paramString);
        return paramString;
    }

    /**
     * The field values are put last, so for the seven internal keys they replace whatever the map
     * held.
     */
    public Map<String, Object> getAllParams() {
        Map<String, Object> allParams = new HashMap<>();
        allParams.putAll(paramMap);
        allParams.putAll(getInternalParams());
        return allParams;
    }


    public void addPair(String key, String value) {
        paramMap.put(key, value);
    }

    /**
     * Strips a single trailing "&"; a string without one comes back unchanged.
     */
    public String removeLast(String string) {
        if (string.endsWith("&"))
            string = string.substring(0, string.length() - 1);
        return string;
    }
}
