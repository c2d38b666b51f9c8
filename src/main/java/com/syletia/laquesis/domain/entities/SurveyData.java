/*
 * Holds a whole survey, with its pages, triggers, config and an id kept as a String, and can pass
 * through Android Parcels. Lookups walk the pages to find a page by id and pick the next page from
 * rules tested against answers. They also find the trigger for an event and collect a question's
 * options so they can be shown again later.
 */
package com.syletia.laquesis.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SurveyData implements Parcelable {

    private List<Pages> pages;
    private String id;
    private List<Triggers> triggers;
    private Config config;

    public SurveyData(List<Pages> pages, int id, List<Triggers> triggers, Config config) {
        this.pages = pages;
        // The numeric id is stored as its decimal text, 42 becoming "42", so getId and
        // getSurveyIdData hand out a String.
        this.id = String.valueOf(id);
        this.triggers = triggers;
        this.config = config;
    }

    /**
     * Reads id, pages, triggers and config in the order writeToParcel writes them; the two must
     * change together.
     */
    public SurveyData(Parcel in) {
        id = in.readString();
        pages = new ArrayList<>();
        in.readList(pages, Pages.class.getClassLoader());
        triggers = new ArrayList<>();
        in.readList(triggers, Triggers.class.getClassLoader());
        config = in.readParcelable(Config.class.getClassLoader());
    }

    public static final Creator<SurveyData> CREATOR = new Creator<SurveyData>() {
        @Override
        public SurveyData createFromParcel(Parcel in) {
            return new SurveyData(in);
        }

        @Override
        public SurveyData[] newArray(int size) {
            return new SurveyData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeList(pages);
        dest.writeList(triggers);
        dest.writeParcelable(config, flags);
    }

    public Config getConfig() {
        return config;
    }

    public String getId() {
        return id;
    }

    public List<Pages> getPages() {
        return pages;
    }

    public List<Triggers> getTriggers() {
        return triggers;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPages(List<Pages> pages) {
        this.pages = pages;
    }

    public void setTriggers(List<Triggers> triggers) {
        this.triggers = triggers;
    }

    public Pages getPageForId(String id) {
        for(Pages page : getPages()) {
            if(page.getId().equals(id)) {
                return page;
            }
        }

        return null;
    }

    public int getPageOrderForId(String id) {
        Pages page = getPageForId(id);
        // Returns -1 when no page has that id.
        return page != null ? page.getOrder() : -1;
    }

    /**
     * Rules are tried in list order. The first rule whose PageConitionalOperation compare holds
     * for the answers, and whose value names an existing page, wins. A matching rule that points
     * at an unknown page is skipped, and null means no rule led anywhere.
     */
    public Pages getPageOrderFromRule(List<String> answers, List<Rules> rules) {
        for(Rules rule : rules) {
            PageConitionalOperation pageConitionalOperation = new PageConitionalOperation(rule);
            if(pageConitionalOperation.compare(answers)) {
                Pages nextPage = getPageForId(rule.getValue());
                if(nextPage != null) {
                    return nextPage;
                }
            }
        }

        return null;
    }

    /**
     * Every trigger is scanned without stopping, so when several share the event name the last one
     * in the list is returned; null when none match.
     */
    public Triggers triggerFor(String eventName) {
        Triggers returnTrigger = null;
        for (Triggers triggers : getTriggers()) {
            if (triggers.getEventName().equals(eventName)) {
                returnTrigger = triggers;
            }
        }
        return returnTrigger;
    }

    public Map<String, Object> getSurveyIdData() {
        Map<String, Object> map = new HashMap<>();
        map.put("survey_id", id);
        return map;
    }

    /**
     * The break leaves only the current page's loop, so if the id appears on several pages the
     * options of the last such page are returned. The list is the question's own, and it is empty
     * when no question matches.
     */
    public List<Options> optionsForUsingFromQuestion(String questionId) {
        List<Options> options = new ArrayList<>();
        for(Pages page : pages) {
            for(Questions question : page.getQuestions()) {
                if(question.getId().equals(questionId)) {
                    options = question.getOptions();
                    break;
                }
            }
        }
        return options;
    }

    /**
     * With onlySelectedFlag the result is the options whose ids appear in carriedForward, in that
     * list's order, with unknown ids skipped. Otherwise it is all of the question's options minus
     * the carried ones, and every option, the carried ones included, is flagged carried forward.
     * With options A, B, C and carriedForward [B], the flag gives [B] and no flag gives [A, C].
     */
    public List<Options> optionsForUsingFromQuestion(String questionId, List<String> carriedForward, boolean onlySelectedFlag) {
        List<Options> options = new ArrayList<>();
        for (Pages page : pages) {
            for (Questions question : page.getQuestions()) {
                if (question.getId().equals(questionId)) {
                    List<Options> carriedForwardOptions = new ArrayList<>();

                    for (int i = 0; i < carriedForward.size(); i++) {
                        Options opt = question.getOptionForId(carriedForward.get(i));
                        if (opt != null) {
                            opt.setCarriedForward(true);
                            carriedForwardOptions.add(opt);
                        }
                    }

                    if (onlySelectedFlag) {
                        options.addAll(carriedForwardOptions);
                    } else {
                        options.addAll(question.getOptions());

                        for (int i = options.size() - 1; i > -1; i--) {
                            options.get(i).setCarriedForward(true);
                        }

                        options.removeAll(carriedForwardOptions);
                    }
                }
            }
        }
        return options;
    }

}
