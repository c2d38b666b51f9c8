/*
 * Evaluates a Rules object's rule type against a list of answers and returns whether the rule is
 * satisfied; any case that does not return true ends in false.
 */
package com.syletia.laquesis.domain.entities;

import java.util.Collections;
import java.util.List;

public class PageConitionalOperation {

    public PageConitionalOperation(Rules rules){
        this.rules = rules;
    }

    private Rules rules;

    public boolean compare(List<String> answer){
        switch (rules.getRuleType()){
            case NEXT_PAGE:
                return true;
            case NEXT_PAGE_IF_ONE:
                // Returns true as soon as any answer is in answersIn; an empty answer list or an
                // empty answersIn gives false.
                if(rules.getAnswersIn() != null){
                    for(String value : answer){
                        if(rules.getAnswersIn().isEmpty()){
                            return false;
                        }
                        if(rules.getAnswersIn().contains(value)){
                            return true;
                        }
                    }
                }
                break;
            case NEXT_PAGE_IF_ALL:
                if(rules.getAnswersIn() != null && !rules.getAnswersIn().isEmpty()){
                    // Both lists are sorted in place, so the caller's answer list comes back
                    // reordered; the result is true only when every required answer is present in
                    // answer.
                    Collections.sort(rules.getAnswersIn());
                    Collections.sort(answer);
                    return answer.containsAll(rules.getAnswersIn());
                }
                break;
            default:
                break;
        }
        return false;
    }

}
