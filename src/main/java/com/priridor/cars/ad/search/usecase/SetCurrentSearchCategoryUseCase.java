/*
 * Changes the category of the saved search: it loads the current SearchEntity, replaces its
 * "category_id" field with one built from the chosen Category, hands the entity back to the model
 * through update, and emits true; if that category is already set it emits false and saves
 * nothing.
 */
package com.priridor.cars.ad.search.usecase;

import androidx.annotation.NonNull;

import com.cyvolin.runtime.state.State;
import com.belvibex.verticals.base.data.category.Category;
import com.belvibex.verticals.base.data.fields.CategoryParameterField;
import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.cars.mvvm.viewmodel.CarsUseCase;
import com.priridor.cars.ad.search.entity.SearchEntity;
import com.priridor.cars.ad.search.model.SearchModel;
import com.priridor.cars.common.rx.AppSchedulers;
import com.priridor.cars.common.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import javax.inject.Inject;

public class SetCurrentSearchCategoryUseCase extends UseCase<Category, Boolean> implements CarsUseCase {
    private SearchModel searchModel;

    @Inject
    public SetCurrentSearchCategoryUseCase(@NonNull AppSchedulers schedulers,
                                           SearchModel searchModel) {
        super(schedulers);

        this.searchModel = searchModel;
        asSingleEvent();
    }

    @Override
    public Observable<State<Boolean>> buildObservable(Category category) {
        // Each entity emitted by load is handled in turn, and switchMap keeps only the outcome for
        // the latest one.
        return searchModel.load()
                .switchMap(entity -> applyCategory(category, entity))
                .map(State::fromSuccessfulValue);
    }

    private ObservableSource<? extends Boolean> applyCategory(Category category, SearchEntity entity) {
        return updateEntityWithNewCategory(entity, category);
    }

    private ObservableSource<? extends Boolean> updateEntityWithNewCategory(SearchEntity entity, Category category) {
        // For example, a stored value "5" with category id "5" returns false, while id "7"
        // replaces the field and returns true.
        ParameterField field = entity.fields.get("category_id");
        // Without an existing "category_id" field, the category is added. Selecting the
        // current category is a no-op.
        if (field != null && field.getValue().equals(category.id))
            return Observable.just(false);

        // This category field is what gets saved.
        CategoryParameterField categoryParamField =
            new CategoryParameterField("category_id", category.id, category.label, "drawable:// 2131231330");
        categoryParamField.setValue(category.id);

        // The loaded entity is changed in place before update, so any other reference to this same
        // instance sees the new field too.
        entity.fields.put("category_id", categoryParamField);
        searchModel.update(entity);

        return Observable.just(true);
    }
}
