/*
 * Drives a paged survey: it holds the current page index, one answer entity per question id, and a
 * history of rule-based jumps used for going back. addViewModelListener and then prepareData must
 * run first; prepareData creates an empty entity for the first question of each page that is not
 * static text. The set...Data methods then edit the entity of the current page's question.
 * onNextPressed and onBackPressed move between pages and notify the listener, and onDonePressed or
 * onDismiss send every stored answer plus a finish or dismiss event.
 */
package com.syletia.laquesis.viewmodel;

import android.text.TextUtils;


import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.data.eventTracking.NinjaEventTracker;
import com.syletia.laquesis.domain.entities.Options;
import com.syletia.laquesis.domain.entities.Pages;
import com.syletia.laquesis.domain.entities.Questions;
import com.syletia.laquesis.domain.entities.Rules;
import com.syletia.laquesis.domain.entities.SurveyData;
import com.syletia.laquesis.domain.entities.SurveyEvent;
import com.syletia.laquesis.main.Laquesis;
import com.syletia.laquesis.surveys.entities.SurveyAnswerEntity;
import com.syletia.laquesis.surveys.utits.RecyclerViewItemType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SurveyViewModel {

    private SurveyData surveyData;
    /**
     * One answer entity per question id. prepareData fills it, and the set...Data methods edit the
     * entities in place.
     */
    private Map<String, SurveyAnswerEntity> entities = new HashMap<>();
    /**
     * Navigation history keyed by page order. Each value is a comma-joined list of page ids: it
     * records the page a rule jumped to and, under the target's order, the page the jump came
     * from.
     */
    private Map<Integer, String> currentPageData = new HashMap<>();

    /**
     * Used both as an index into the pages list and as a page order value, so page orders must
     * equal list positions for rule jumps and back navigation to reach the right page.
     */
    private int currentPage;
    private int totalPages;

    private SurveyViewModelListener listener;

    public SurveyViewModel(SurveyData surveyData) {
        this.surveyData = surveyData;
        this.currentPage = 0;
        this.totalPages = surveyData.getPages().size();

        trackSurvey(SurveyEvent.SHOW_SURVEY, surveyData);
    }

    public Questions getCurrentQuestion() {
        // Only the first question of a page counts as current. For an empty page, the method logs,
        // reports an error, asks the listener to finish and returns null, so the listener must
        // already be set.
        if (! getPage().getQuestions().isEmpty()) {
            return getPage().getQuestions().get(0);
        }

        Logger.e("SurveyViewModel", "Survey Id [" + this.surveyData.getId() + "] page [" + this.getPage().getId() + "] has no question. Finishing the survey.");
        new NinjaEventTracker().trackError("Page Survey has no question.", "getCurrentQuestion", "noQuestionForPage");
        this.listener.finishActivity();
        return null;
    }

    public Pages getPage() {
        return this.surveyData.getPages().get(currentPage);
    }

    public List<Rules> getRules() {
        return getPage().getRules();
    }

    /**
     * Returns the order value of the current page. It neither looks at the rules nor changes
     * currentPage.
     */
    public int nextPage() {
        return getPage().getOrder();
    }

    public void onNextPressed() {
        // A rule jump needs an answer entity for the current question, because getCurrentAnswer
        // splits that entity's answer.
        if (!getRules().isEmpty()) {
            Pages nextPage = this.surveyData.getPageOrderFromRule(
                    getCurrentAnswer(),
                    getRules()
            );

            // Example: on page order 2 with id p2, a rule pointing to order 5 with id p5, starting
            // from an empty history, stores {2: "p5", 5: "p2"} and moves to page 5. A later jump
            // from page 2 appends to both lists instead of replacing them.
            if (nextPage != null) {
                if(currentPageData.containsKey(currentPage)) {
                    currentPageData.put(currentPage, currentPageData.get(currentPage) + "," + nextPage.getId());
                    currentPageData.put(nextPage.getOrder(), currentPageData.containsKey(nextPage.getOrder()) ? currentPageData.get(nextPage.getOrder()) + "," +  getPage().getId() : getPage().getId());

                } else {
                    currentPageData.put(currentPage, nextPage.getId());
                    currentPageData.put(nextPage.getOrder(), getPage().getId());
                }

                currentPage = nextPage.getOrder();
            } else {
                // When no rule matches, navigation falls back to the next page by position.
                currentPage++;
            }
        } else {
            currentPage++;
        }

        // Checkbox and radio pages may take their options from an earlier answer, so those options
        // are rebuilt after currentPage changes and before the listener is notified.
        if (getQuestionType() == RecyclerViewItemType.CHECKBOX || getQuestionType() == RecyclerViewItemType.RADIO) {
            applyUseSelectedAnswersRule();
        }

        this.listener.onNextPressed();
    }

    public void onBackPressed() {
        // The jump history is used first. An empty history, or an id that matches no page, steps
        // back by one position instead. Continuing the example, leaving page 5 pops "p2", lands on
        // order 2 and drops the "p5" entry there.
        String pageBefore = beforePageChangeOnBackPressed();

        if (pageBefore != null && !pageBefore.equals("") ) {
            Pages page = surveyData.getPageForId(pageBefore);
            if (page != null) {
                currentPage = page.getOrder();
                afterPageChangedOnBackPressed();
            } else {
                currentPage = currentPage - 1;
            }
        } else {
            currentPage = currentPage - 1;
        }

        listener.onBackPressed();
    }

    public void prepareData() {
        // Walks every page once and creates a fresh entity for each page's first question,
        // skipping static text pages. An empty page stops the walk after finishing the activity. A
        // later question with the same id replaces the earlier entity.
        while (currentPage < totalPages) {
            if (this.getQuestionType() != RecyclerViewItemType.STATICTEXT) {
                if (getCurrentQuestionId() != null) {
                    SurveyAnswerEntity entity = new SurveyAnswerEntity(this.surveyData.getId(), getPage().getId(), getCurrentQuestionId());
                    entities.put(getCurrentQuestionId(), entity);
                } else {
                    listener.finishActivity();
                    break;
                }
            }
            currentPage++;
        }

        // Resets to the first page, because the walk moved currentPage past the last page.
        currentPage = 0;
        totalPages = this.surveyData.getPages().size();
    }

    public void setEditTextData(String answer, boolean isOther) {
        String currentQuestionId = getCurrentQuestionId();
        SurveyAnswerEntity entity = entities.get(currentQuestionId);

        // An other answer goes to the other-answer text and leaves the main answer as it was. A
        // plain answer sets the main answer and clears the other option id. The put stores the
        // same object back under its key.
        if (entity != null) {
            entity.setOther(isOther);
            if (isOther) {
                entity.setOtherAnswer(answer);
            } else {
                entity.setOtherOptionId("");
                entity.setAnswer(answer);
            }
            entities.put(currentQuestionId, entity);
        }
    }

    public void setRadioButtonData(String answerId, boolean isOther) {
        String currentQuestionId = getCurrentQuestionId();
        SurveyAnswerEntity entity = entities.get(currentQuestionId);

        if (entity != null) {
            // The answer is always replaced by the single chosen id. The other option id is
            // written only when the choice is other, and is otherwise left as it was.
            entity.setOther(isOther);
            entity.setAnswer(answerId);

            if (isOther) {
                entity.setOtherOptionId(answerId);
            }
        }
    }

    public void setCheckBoxData(String answerId, boolean isChecked, boolean isOther) {
        String currentQuestionId = getCurrentQuestionId();
        SurveyAnswerEntity entity = entities.get(currentQuestionId);

        if (entity != null) {
            // Routes to one of four helpers, depending on whether the option is the other option
            // and whether it was checked or unchecked. A question without an entity is ignored.
            if (isOther) {
                if (isChecked) {
                    appendExistingOtherCheckAnswer(currentQuestionId, entity, answerId);
                } else {
                    removeExistingOtherCheckAnswer(currentQuestionId, entity, answerId);
                }
            } else {
                if (isChecked) {
                    appendExistingCheckAnswer(currentQuestionId, entity, answerId);
                } else {
                    removeExistingCheckAnswer(currentQuestionId, entity, answerId);
                }
            }
        }
    }

    public boolean validateRequiredAnswers() {
        for (Questions question : getPage().getQuestions()) {
            // Checks only that each required question on the current page has an entity, not that
            // its answer is non-empty.
            if (question.isRequired() && !getEntities().containsKey(question.getId())) {
                return false;
            }
        }
        return true;
    }

    public void addViewModelListener(SurveyViewModelListener listener) {
        this.listener = listener;
    }

    public String getCurrentQuestionId() {
        return (getCurrentQuestion() != null) ? getCurrentQuestion().getId() : null;
    }

    private RecyclerViewItemType getQuestionType() {
        return (getCurrentQuestion() != null) ? RecyclerViewItemType.fromString(getCurrentQuestion().getType()) : null;
    }

    private void removeExistingCheckAnswer(String currentQuestionId, SurveyAnswerEntity surveyAnswerEntity, String option) {
        // The list is copied into an ArrayList because a list from Arrays.asList has a fixed size
        // and cannot remove items. Example: answer "a,b,c" with option "b" becomes "a,c"; answer
        // "a" with option "a" leaves an empty answer; an option that is not present leaves the
        // answer unchanged.
        List<String> previousAnswers = new ArrayList<>(Arrays.asList(surveyAnswerEntity.getAnswer().split(",")));
        int position = previousAnswers.indexOf(option);

        if (position != -1) {
            previousAnswers.remove(position);
        }

        if (previousAnswers.size() == 0) {
            surveyAnswerEntity.setAnswer("");
            entities.put(currentQuestionId, surveyAnswerEntity);
        } else {
            surveyAnswerEntity.setAnswer(TextUtils.join(",", previousAnswers));
            entities.put(currentQuestionId, surveyAnswerEntity);
        }
    }

    /**
     * Marks the entity as having an other answer and records this option as the other option, then
     * does the shared append.
     */
    private void appendExistingOtherCheckAnswer(String currentQuestionId, SurveyAnswerEntity surveyAnswerEntity, String option) {
        surveyAnswerEntity.setOtherOptionId(option);
        surveyAnswerEntity.setOther(true);
        appendExistingCheckAnswer(currentQuestionId, surveyAnswerEntity, option);
    }

    /**
     * Clears the other flag and the other option id, then removes the option from the answer the
     * same way as a plain checkbox.
     */
    private void removeExistingOtherCheckAnswer(String currentQuestionId, SurveyAnswerEntity surveyAnswerEntity, String option) {
        surveyAnswerEntity.setOtherOptionId("");
        surveyAnswerEntity.setOther(false);
        removeExistingCheckAnswer(currentQuestionId, surveyAnswerEntity, option);
    }

    /**
     * Keeps the answer a comma-joined set of option ids. An empty answer becomes the option, and
     * an option already present is not added twice. Example: "a,c" plus "b" gives "a,c,b", while
     * "a,c" plus "a" stays "a,c".
     */
    private void appendExistingCheckAnswer(String currentQuestionId, SurveyAnswerEntity surveyAnswerEntity, String option) {
        String currentAnswer = surveyAnswerEntity.getAnswer();

        String newAnswer;

        if (currentAnswer.equals("")) {
            newAnswer = option;
        } else {
            List<String> previousAnswers = Arrays.asList(currentAnswer.split(","));
            if (previousAnswers.isEmpty() || previousAnswers.contains(option)) {
                newAnswer = currentAnswer;
            } else {
                newAnswer = currentAnswer + "," + option;
            }
        }

        surveyAnswerEntity.setAnswer(newAnswer);
        entities.put(currentQuestionId, surveyAnswerEntity);
    }

    /**
     * Sends each entity's answer event, and its other event only when there is other-answer data.
     * The map is then replaced with a new empty one, so a second call sends nothing. References
     * taken earlier through getEntities still point to the old map.
     */
    private void trackAnswers() {
        if (!entities.isEmpty()) {
            for (Map.Entry<String, SurveyAnswerEntity> entry : entities.entrySet()) {
                SurveyAnswerEntity entity = entry.getValue();

                Laquesis.trackSurvey(entity.getEvent(), entity.getAnswerData());

                if (!entity.getOtherAnswerData().isEmpty()) {
                    Laquesis.trackSurvey(entity.getOtherEvent(), entity.getOtherAnswerData());
                }
            }
            entities = new HashMap<>();
        }
    }

    /**
     * Answers are sent before the finish event, and the listener is told last.
     */
    public void onDonePressed() {
        trackAnswers();

        trackSurvey(SurveyEvent.FINISH_SURVEY, surveyData);

        listener.onDonePressed();
    }

    /**
     * Does the same tracking as onDonePressed but with the dismiss event, and does not notify the
     * listener.
     */
    public void onDismiss() {
        trackAnswers();
        trackSurvey(SurveyEvent.DISMISS_SURVEY, surveyData);
    }

    /**
     * Splits the stored answer on commas, so "a,b" gives [a, b]. This list is what the page rules
     * are evaluated against.
     */
    private List<String> getCurrentAnswer() {
        return Arrays.asList(entities.get(getCurrentQuestionId()).getAnswer().split(","));
    }

    /**
     * Does nothing when the current question names no source question or the source question has
     * no entity. Otherwise it removes earlier carried-forward options, walking backwards so
     * removals don't shift indexes still to visit. It then inserts the options picked from the
     * source answer before the last remaining option. Example: [x, y, other] with selected [a, b]
     * becomes [x, y, a, b, other].
     */
    private void applyUseSelectedAnswersRule() {
        Questions currentQuestion = getCurrentQuestion();

        List<Options> optionsList = currentQuestion.getOptions();

        String questionId = currentQuestion.userPreviousAnswersFromQuestionId();

        if (questionId != null) {
            SurveyAnswerEntity surveyAnswerEntity = entities.get(questionId);
            if (surveyAnswerEntity != null) {

                List<String> previousAnswers = Arrays.asList(surveyAnswerEntity.getAnswer().split(","));
                List<Options> selectedOptions = surveyData.optionsForUsingFromQuestion(questionId, previousAnswers, currentQuestion.useSelectedAnswers());

                for (int i = optionsList.size() - 1; i > -1; i--) {
                    if (optionsList.get(i).isCarriedForward()) {
                        optionsList.remove(i);
                    }
                }

                optionsList.addAll(optionsList.size() - 1, selectedOptions);

                getCurrentQuestion().setOptions(optionsList);
            }
        }
    }

    /**
     * Pops the most recent page id from the current page's history. "p5,p7" returns "p7" and
     * leaves "p5". A single id is returned whole and its entry removed. No entry returns an empty
     * string, which makes onBackPressed step back by one.
     */
    private String beforePageChangeOnBackPressed() {
        String pageId;
        String currentData = currentPageData.get(currentPage);

        if (currentData != null) {
            List<String> previousAnswers = new ArrayList<>(Arrays.asList(currentData.split(",")));
            int position = previousAnswers.size() - 1;
            if (!previousAnswers.isEmpty() && position > 0) {
                pageId = previousAnswers.get(position);
                previousAnswers.remove(position);

                currentPageData.put(currentPage, TextUtils.join(",", previousAnswers));
            } else {
                pageId = currentData;
                currentPageData.remove(currentPage);
            }
        } else {
            pageId = "";
        }
        return pageId;
    }

    /**
     * Drops the most recent id from the history of the page just reached, or removes the whole
     * entry when only one id is left, so the jump that led there is no longer recorded.
     */
    private void afterPageChangedOnBackPressed() {
        String currentData = currentPageData.get(currentPage);

        if (currentData != null) {
            List<String> previousAnswers = new ArrayList<>(Arrays.asList(currentData.split(",")));
            int position = previousAnswers.size() - 1;
            if (!previousAnswers.isEmpty() && position > 0) {
                previousAnswers.remove(position);

                currentPageData.put(currentPage, TextUtils.join(",", previousAnswers));
            } else {
                currentPageData.remove(currentPage);
            }
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public Map<String, SurveyAnswerEntity> getEntities() {
        return entities;
    }

    /**
     * Returns the index of the last page rather than the page count, so 4 pages give 3.
     */
    public int getTotalPages() {
        return this.totalPages -1;
    }

    /**
     * Sends an event that carries only the survey's id data, not the answers.
     */
    private void trackSurvey(SurveyEvent event, SurveyData surveyData) {
        Laquesis.trackSurvey(event, surveyData.getSurveyIdData());
    }
}
