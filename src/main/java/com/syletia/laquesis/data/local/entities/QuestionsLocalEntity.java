/*
 * Holds one locally stored question of a page: id, type, title, a required flag, an int order, its
 * answer options and a free-form properties map. The constructor sets every field, and the getters
 * return the same list and map references it received.
 */
package com.syletia.laquesis.data.local.entities;

import java.util.List;
import java.util.Map;

/** A survey question as stored inside a page. */
public class QuestionsLocalEntity {
    private List<OptionsLocalEntity> options;
    private String id;
    private String type;
    private String title;
    private boolean required;
    private int order;
    /**
     * Nothing here limits the keys or value types, so any Object can sit under any key.
     */
    private Map<String, Object> properties;

    public QuestionsLocalEntity(List<OptionsLocalEntity> options, String id, String type, String title, boolean required, int order, Map<String, Object> properties) {
        this.options = options;
        this.id = id;
        this.type = type;
        this.title = title;
        this.required = required;
        this.order = order;
        this.properties = properties;
    }

    public List<OptionsLocalEntity> getOptions() {
        return options;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public boolean getRequired() {
        return required;
    }

    public int getOrder() {
        return order;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
