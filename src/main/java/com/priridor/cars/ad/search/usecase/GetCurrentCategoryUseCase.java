/*
 * Turns the search model's stream into a stream of categories: each SearchEntity emitted by listen
 * becomes a Category carrying only the "category_id" value as its id, wrapped as a successful
 * State. The Void input is ignored.
 */
package com.priridor.cars.ad.search.usecase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvolin.runtime.state.State;
import com.belvibex.verticals.base.data.category.Category;
import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.cars.mvvm.viewmodel.CarsUseCase;
import com.priridor.cars.ad.search.entity.SearchEntity;
import com.priridor.cars.ad.search.model.SearchModel;
import com.priridor.cars.common.rx.AppSchedulers;
import com.priridor.cars.common.usecase.UseCase;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetCurrentCategoryUseCase extends UseCase<Void, Category> implements CarsUseCase {
    private final SearchModel searchModel;

    @Inject
    public GetCurrentCategoryUseCase(@NonNull AppSchedulers schedulers,
                                     @NonNull SearchModel searchModel) {
        super(schedulers);

        this.searchModel = searchModel;
    }

    @Override
    public Observable<State<Category>> buildObservable(@Nullable Void aVoid) {
        return searchModel.listen()
                          .map(this::getCategory)
                          .map(State::fromSuccessfulValue);
    }

    private Category getCategory(SearchEntity searchEntity) {
        Category category = new Category();

        // With no "category_id" field the Category keeps whatever id its no-argument constructor
        // gives it; for example a field valued "12" yields id "12".
        ParameterField field = searchEntity.fields.get("category_id");
        if (field != null) {
            category.id = field.value;
        }
        return category;
    }
}
