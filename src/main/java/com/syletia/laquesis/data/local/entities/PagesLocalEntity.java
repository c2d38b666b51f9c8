/*
 * Holds one locally stored survey page: a layout string, an id, an int order, and the page's
 * questions and jump rules as lists of the sibling local entities, so a whole page tree nests
 * below it. Values are set only by the constructor, and the lists are kept as the references
 * passed in, not copied.
 */
package com.syletia.laquesis.data.local.entities;

import java.util.List;
import java.util.Map;

/** A survey page as stored (JSON) in survey_data.pages. */
public class PagesLocalEntity {
    private String layout;
    private List<QuestionsLocalEntity> questions;
    private String id;
    private int order;
    private List<RulesLocalEntity> rulesLocalEntities;

    /**
     * Both list arguments are stored as given, so a null list stays null and a later change to the
     * caller's list shows through the getters.
     */
    public PagesLocalEntity(String layout, List<QuestionsLocalEntity> questions, String id, int order, List<RulesLocalEntity> rulesLocalEntities) {
        this.layout = layout;
        this.questions = questions;
        this.id = id;
        this.order = order;
        this.rulesLocalEntities = rulesLocalEntities;
    }

    public String getLayout() {
        return layout;
    }

    public List<QuestionsLocalEntity> getQuestions() {
        return questions;
    }

    public String getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public List<RulesLocalEntity> getRulesLocalEntities() {
        return rulesLocalEntities;
    }
}
