/*
 * Gives the category search screen the category list, the current category and a way to change it,
 * each backed by its own use case. Reads return LiveData of State values, and all three use cases
 * are disposed together when the model is disposed.
 */
package com.priridor.cars.ad.search.viewmodel;

import androidx.lifecycle.LiveData;

import com.cyvolin.runtime.state.State;
import com.belvibex.verticals.base.data.category.Category;
import com.priridor.cars.ad.search.usecase.GetCurrentCategoryUseCase;
import com.priridor.cars.ad.search.usecase.GetListOfCategoriesUseCase;
import com.priridor.cars.ad.search.usecase.SetCurrentSearchCategoryUseCase;
import com.priridor.cars.common.viewmodel.BaseViewModel;

import java.util.List;

import javax.inject.Inject;

public class CategoriesViewModel extends BaseViewModel {

    private final GetListOfCategoriesUseCase getListOfCategoriesUseCase;
    private final GetCurrentCategoryUseCase getCurrentCategoryUseCase;
    private final SetCurrentSearchCategoryUseCase setCurrentSearchCategoryUseCase;

    @Inject
    public CategoriesViewModel(GetListOfCategoriesUseCase getListOfCategoriesUseCase,
                               GetCurrentCategoryUseCase getCurrentCategoryUseCase,
                               SetCurrentSearchCategoryUseCase setCurrentSearchCategoryUseCase) {

        this.getListOfCategoriesUseCase = getListOfCategoriesUseCase;
        this.getCurrentCategoryUseCase = getCurrentCategoryUseCase;
        this.setCurrentSearchCategoryUseCase = setCurrentSearchCategoryUseCase;
    }

    public void changeCategory(final Category category) {
        // Fire-and-forget: no result or error is returned to the caller.
        setCurrentSearchCategoryUseCase.execute(category);
    }

    /**
     * Each call runs the use case again with null params and returns fresh LiveData, so a caller
     * should observe one result rather than call this repeatedly.
     */
    public LiveData<State<List<Category>>> getCategories() {
        return getListOfCategoriesUseCase.execute(null);
    }

    public LiveData<State<Category>> getCurrentCategory() {
        return getCurrentCategoryUseCase.execute(null);
    }


    @Override
    public void onDispose() {
        getListOfCategoriesUseCase.dispose();
        getCurrentCategoryUseCase.dispose();
        setCurrentSearchCategoryUseCase.dispose();
    }
}
