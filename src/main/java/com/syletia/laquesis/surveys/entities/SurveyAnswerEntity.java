/*
 * Holds one survey answer with its survey, page and question ids and turns it into event payload
 * maps, with getEvent and getOtherEvent giving the matching event types. answer may hold several
 * option ids joined by commas, which isOtherSelected splits to look for otherOptionId. The
 * other-text payload is built only when that option is chosen and typed text exists.
 */
package com.syletia.laquesis.surveys.entities;

import com.syletia.laquesis.domain.entities.SurveyEvent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SurveyAnswerEntity {

    String id;
    String pageId;
    String questionId;
    /**
     * Text fields start as empty strings, so the split and equals calls below get no null from a
     * fresh object unless a constructor or setter passes null.
     */
    String answer = "";
    String otherAnswer = "";
    String otherOptionId = "";
    /**
     * This flag is stored and copied, but getOtherAnswerData decides from otherOptionId in answer,
     * not from it.
     */
    boolean isOther = false;

    public SurveyAnswerEntity() {
    }

    public SurveyAnswerEntity(String id, String pageId, String questionId) {
        this.id = id;
        this.pageId = pageId;
        this.questionId = questionId;
    }

    public SurveyAnswerEntity(String id, String pageId, String questionId, String answer, boolean isOther, String otherAnswer) {
        this.id = id;
        this.pageId = pageId;
        this.questionId = questionId;
        this.answer = answer;
        this.isOther = isOther;
        this.otherAnswer = otherAnswer;
    }

    public String getAnswer() {
        return answer;
    }

    public String getId() {
        return id;
    }

    public boolean getOther() {
        return isOther;
    }

    public String getOtherAnswer() {
        return otherAnswer;
    }

    public String getOtherOptionId() {
        return otherOptionId;
    }

    public String getPageId() {
        return pageId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOther(boolean other) {
        isOther = other;
    }

    public void setOtherAnswer(String otherAnswer) {
        this.otherAnswer = otherAnswer;
    }

    public void setOtherOptionId(String otherOptionId) {
        this.otherOptionId = otherOptionId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    @Override
    public SurveyAnswerEntity clone() {
        // The copy also carries otherOptionId, so isOtherSelected on the copy sees the original
        // option id.
        SurveyAnswerEntity copy = new SurveyAnswerEntity(getId(), getPageId(), getQuestionId(), answer, isOther, otherAnswer);
        copy.setOtherOptionId(otherOptionId);
        return copy;
    }

    public SurveyEvent getEvent() {
        return SurveyEvent.ANSWER_SURVEY;
    }

    public SurveyEvent getOtherEvent() {
        return SurveyEvent.ANSWER_SURVEY_OTHER;
    }

    /**
     * Question id for the other-text answer, so q7 becomes q7_other.
     */
    public String getOtherQuestionId() {
        return questionId + "_other";
    }

    public Map<String, Object> getAnswerData() {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("survey_id", id);
        data.put("survey_page_id", pageId);
        data.put("survey_question_id", questionId);
        data.put("survey_question_value", answer);
        return data;
    }

    /**
     * Returns an empty map, not null, when nothing applies; otherwise a full answer map whose
     * value is replaced by the typed text. Example: answer "a,c", otherOptionId "c" and
     * otherAnswer "foo" give survey_question_value "foo".
     */
    public Map<String, Object> getOtherAnswerData() {
        Map<String, Object> data = new HashMap<String, Object>();
        if (isOtherSelected() && !otherAnswer.equals("")) {
            data = getAnswerData();
            data.put("survey_question_value", otherAnswer);
        }
        return data;
    }

    private boolean isOtherSelected() {
        // Each comma piece must match exactly, so "a, c" splits into "a" and " c" and an
        // otherOptionId of "c" is not found.
        return Arrays.asList(answer.split(",")).contains(otherOptionId);
    }
}
