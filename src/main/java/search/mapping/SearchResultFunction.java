/*
 * Maps a search entity to a use-case result inside an RxJava stream, letting one Function class
 * serve two use cases. The use case and its extra argument are captured at construction, and the
 * kind selects the branch, so both must have the types that branch casts to.
 */
package search.mapping;

import com.belvibex.verticals.base.data.category.Category;
import com.priridor.cars.ad.search.entity.SearchEntity;
import com.priridor.cars.ad.search.usecase.GetPromotedAdsUseCase;
import com.priridor.cars.ad.search.usecase.SetCurrentSearchCategoryUseCase;
import com.priridor.cars.common.usecase.UseCase;

import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.HashMap;

public final class SearchResultFunction implements Function {

    public final int kind;
    /**
     * Holds a HashMap for kind 0 and a Category for any other kind, and the Serializable type lets
     * both share this one field.
     */
    public final Serializable argument;
    public final UseCase useCase;

    public SearchResultFunction(UseCase useCase, Serializable hashMap, int kind) {
        this.kind = kind;
        this.useCase = useCase;
        this.argument = hashMap;
    }

    @Override
    public Object apply(Object object) {
        Serializable argument = this.argument;
        UseCase useCase = this.useCase;
        // A kind that does not match the captured use case or argument fails with
        // ClassCastException when apply runs, not when the function is built.
        switch (kind) {
            case 0:
                GetPromotedAdsUseCase getPromotedAdsUseCase = (GetPromotedAdsUseCase) useCase;
                // In both branches the stream element must be a SearchEntity, and the use case's
                // static routine receives it together with the captured instance and argument.
                SearchEntity searchEntity = (SearchEntity) object;
                return GetPromotedAdsUseCase.buildPromotedAds(
                        getPromotedAdsUseCase,
                        (HashMap) argument,
                        searchEntity);
            default:
                Category category = (Category) argument;
                SetCurrentSearchCategoryUseCase setCurrentSearchCategoryUseCase = (SetCurrentSearchCategoryUseCase) useCase;
                SearchEntity searchEntity2 = (SearchEntity) object;
                return SetCurrentSearchCategoryUseCase.updateCategory(
                        setCurrentSearchCategoryUseCase,
                        category,
                        searchEntity2);
        }
    }
}
