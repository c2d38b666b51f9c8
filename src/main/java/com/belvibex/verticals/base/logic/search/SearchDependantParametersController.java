/*
 * Configures the shared dependant-parameters form for searching rather than for posting an ad. It
 * hands the injected controllers to the base class and reports no required fields, no mandatory
 * markers and neither post nor quote mode, and it sorts fields with the search comparator. init
 * must run before any widget is requested, because init creates the SearchFieldFactory that
 * getInputForParameterField delegates to, passing the fragment, tracker and listeners given to
 * init. buildForm first lets the base class build the form. It then disables opening on the main
 * and secondary search sections and hides their headers.
 */
package com.belvibex.verticals.base.logic.search;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.data.ParametersController;
import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.data.fields.SearchParameterFieldSortComparator;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.logic.forms.CarsAccordionController;
import com.belvibex.verticals.base.logic.forms.DependantParametersController;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.widgets.forms.FormSection;
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase;
import com.belvibex.verticals.base.widgets.v2.CarsBaseWidget;

import java.util.ArrayList;
import java.util.Comparator;

import javax.inject.Inject;

import pl.otomoto.R;

public class SearchDependantParametersController extends DependantParametersController {
    private ParametersController parametersController;
    private CategoriesController categoriesController;
    private CarsAccordionController accordionController;
    private CarsNetworkFacade carsNetworkFacade;
    /**
     * Created in init and null until then, so getInputForParameterField must not be called before
     * init.
     */
    private SearchFieldFactory mFieldFactory;

    /**
     * Constructor injection: SearchDependantParametersController_Factory calls this with one value
     * from each of its four providers, in this parameter order.
     */
    @Inject
    public SearchDependantParametersController(ParametersController parametersController,
                                               CategoriesController categoriesController,
                                               CarsAccordionController accordionController,
                                               CarsNetworkFacade carsNetworkFacade) {
        this.parametersController = parametersController;
        this.categoriesController = categoriesController;
        this.accordionController = accordionController;
        this.carsNetworkFacade = carsNetworkFacade;
    }

    @Override
    public void buildForm(ArrayList<ParameterField> schema, AttachTooltip callback) {
        // The base build runs first, then the section changes below, which look up accordion
        // blocks by their label text.
        super.buildForm(schema, callback);
        // The main section's label comes from a string resource, and the secondary label is
        // resolved from the group id the parameters controller reports.
        String mainSearchGroup = activity.getString(R.string.main_search_group);
        String secondaryGroup = CarsAccordionController.getGroupNameById(
                parametersController.getSecondaryGroupId(), parametersController
        );
        FormSection mainGroup = accordionController.getAccordionBlockByLabel(mainSearchGroup);
        FormSection secondaryGroupBlock = accordionController.getAccordionBlockByLabel(
                secondaryGroup
        );
        // Either lookup may yield null when no block carries that label, so each entry is checked
        // before use.
        FormSection[] groups = new FormSection[]{mainGroup, secondaryGroupBlock};
        for (FormSection group : groups) {
            if (group != null) {
                // Each found section can no longer be opened and loses its header; a missing
                // section is simply left out.
                group.setIsOpenable(false);
                group.hideHeader();
            }
        }
    }

    @Override
    public int getRequiredFieldsNumber() {
        // Together with showMandatory, isPostAd and isQuoteAd returning false, this makes the form
        // impose no required input.
        return 0;
    }

    @Override
    public boolean isPostAd() {
        return false;
    }

    @Override
    public Comparator<ParameterField> getComparator() {
        return new SearchParameterFieldSortComparator();
    }

    @Override
    public CategoriesController getCategoriesController() {
        return categoriesController;
    }

    @Override
    public int getCurrencyFieldGroup() {
        // Currency fields are placed in the primary group, while free-text fields (next method) go
        // to the secondary group whose section buildForm adjusts.
        return parametersController.getPrimaryGroupId();
    }

    @Override
    public int getFreeTextFieldGroup() {
        return parametersController.getSecondaryGroupId();
    }

    @Override
    public boolean showMandatory() {
        return false;
    }

    @Override
    public String getGroupName(Integer groupId) {
        // The null check comes first because comparing a null Integer with 0 would unbox it and
        // throw. For example, getGroupName(0) returns the main_search_group string, while null and
        // every other id fall through to the base naming.
        if (groupId != null && groupId == 0) {
            return activity.getString(R.string.main_search_group);
        } else {
            return super.getGroupName(groupId);
        }
    }

    @Override
    public CarsBaseWidget getInputForParameterField(ParameterField parameterField) {
        // Relies on mFieldFactory from init; the factory picks the widget type for this field.
        return mFieldFactory.getNewField(parameterField);
    }

    @Override
    public void init(View parentView, Fragment fragment, Activity activity,
                     CarsInputBase.OnClearListener onClearListener,
                     CarsInputBase.OnChangeListener onChangeListener,
                     OnExpandSimplifiedSearchInterface onCheckedForSimplifiedSearchListener,
                     CarsInputBase.OnStateChangedListener onStateChangeListener,
                     CarsTracker carsTracker) {
        super.init(parentView, fragment, activity, onClearListener, onChangeListener,
                onCheckedForSimplifiedSearchListener,
                onStateChangeListener, carsTracker);
        // Built after super.init from the same fragment, tracker and listeners, so every widget it
        // creates reports to them; the simplified-search listener goes only to the base class.
        mFieldFactory = new SearchFieldFactory(fragment, carsTracker, onStateChangeListener,
                onClearListener, onChangeListener);
    }

    @Override
    public ParameterField prepareField(ParameterField expectedParams) {
        // A field with no simplified-search group (null or 0) gets collapsedInHomepage set to
        // true. Any other id, e.g. 3, leaves the flag as it was rather than resetting it. The
        // field is changed in place and the same object is returned.
        Integer searchSimplifiedGroupId = expectedParams.searchSimplifiedGroupId;
        if (searchSimplifiedGroupId == null || searchSimplifiedGroupId.equals(0)) {
            expectedParams.collapsedInHomepage = true;
        }
        return expectedParams;
    }


    @Override
    public CarsAccordionController getAccordionController() {
        return accordionController;
    }

    @Override
    public String getAccordionKey() {
        return "search";
    }

    @Override
    public boolean isQuoteAd() {
        return false;
    }

    @Override
    public CarsNetworkFacade getCarsNetworkFacade() {
        return carsNetworkFacade;
    }

    @Override
    public ParametersController getParametersController() {
        return parametersController;
    }
}
