/*
 * Exposes the categories model's category list as a use case: each list emitted by loadCategories
 * is wrapped as a successful State, and the Void input is ignored.
 */
package com.priridor.cars.ad.search.usecase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvolin.runtime.state.State;
import com.belvibex.verticals.base.data.category.Category;
import com.belvibex.verticals.cars.mvvm.viewmodel.CarsUseCase;
import com.priridor.cars.ad.search.model.CategoriesModel;
import com.priridor.cars.common.rx.AppSchedulers;
import com.priridor.cars.common.usecase.UseCase;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetListOfCategoriesUseCase extends UseCase<Void, List<Category>> implements CarsUseCase {

    private final CategoriesModel categoriesModel;

    @Inject
    public GetListOfCategoriesUseCase(@NonNull AppSchedulers schedulers, @NonNull CategoriesModel categoriesModel) {
        super(schedulers);

        this.categoriesModel = categoriesModel;
    }

    @Override
    public Observable<State<List<Category>>> buildObservable(@Nullable Void aVoid) {
        // The two boolean flags are passed to loadCategories as fixed values, so every run of this
        // use case loads with the same options.
        return categoriesModel.loadCategories(true, false)
                .map(State::fromSuccessfulValue);
    }
}
