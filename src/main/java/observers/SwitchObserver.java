/*
 * A single LiveData Observer class that routes each change to one of five static handlers, chosen
 * by the index fixed at construction together with a target and an extra argument. onChanged casts
 * target, argument and the new value to the types its case expects and passes all three on.
 */
package observers;

import androidx.lifecycle.Observer;

import com.cyvolin.runtime.state.State;
import com.belvibex.verticals.cars.myaccount.listing.views.ads.livedata.SnackbarLiveData;
import com.belvibex.messaging.utils.udf.SingleLiveEvent;
import com.belviria.presentation.mappers.PhotosUIDto;
import com.belviria.presentation.view.edit.CatalogEditFirstStep;
import com.belviria.presentation.view.edit.OtoCatalogEditPresenter;
import com.belviria.presentation.view.post.PostPresenter;
import com.belviria.presentation.view.post.catalog.CatalogPostPresenter;

import java.util.List;

public final class SwitchObserver implements Observer {
    public final int index;
    public final Object target;
    public final Object argument;

    public SwitchObserver(Object target, Object argument, int index) {
        this.index = index;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onChanged(Object value) {
        // Indexes 0 to 3 pick specific handlers, and any other value, negative ones included,
        // falls to the default; for example new SwitchObserver(presenter, id, 3) sends a List to
        // PostPresenter.onItemsLoaded. The casts are checked only when a change arrives, so a
        // mismatched target, argument or value throws ClassCastException inside onChanged.
        switch (index) {
            case 0:
                SnackbarLiveData.handleState((SnackbarLiveData) target, (SnackbarLiveData.SnackbarObserver) argument, (State) value);
                return;
            case 1:
                SingleLiveEvent.forwardToObserver((SingleLiveEvent) target, (Observer) argument, value);
                return;
            case 2:
                CatalogEditFirstStep.onPhotosChanged((CatalogEditFirstStep) target, (OtoCatalogEditPresenter) argument, (PhotosUIDto) value);
                return;
            case 3:
                PostPresenter.onItemsLoaded((PostPresenter) target, (String) argument, (List) value);
                return;
            default:
                CatalogPostPresenter.onItemsLoaded((CatalogPostPresenter) target, (String) argument, (List) value);
                return;
        }
    }
}
