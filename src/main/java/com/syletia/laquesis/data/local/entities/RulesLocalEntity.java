/*
 * Holds one locally stored page jump rule: a type, the id of the question it looks at, the answers
 * listed in answerIn and a value, all set by the constructor.
 */
package com.syletia.laquesis.data.local.entities;

import java.util.List;
import java.util.Map;

/** A page jump rule as stored inside a page. */
public class RulesLocalEntity {
    private String type;
    private String questionId;
    /**
     * Stored as the caller's list reference, so a null argument leaves it null.
     */
    private List<String> answerIn;
    private String value;

    public RulesLocalEntity(String type, String questionId, List<String> answerIn, String value) {
        this.type = type;
        this.questionId = questionId;
        this.answerIn = answerIn;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getQuestionId() {
        return questionId;
    }

    public List<String> getAnswerIn() {
        return answerIn;
    }

    public String getValue() {
        return value;
    }
}
