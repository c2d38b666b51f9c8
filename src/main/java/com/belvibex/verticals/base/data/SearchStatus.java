package com.belvibex.verticals.base.data;

import java.io.Serializable;

/**
 * The result type of the legacy observed-search check loader; the check itself answers through
 * CarsNetworkFacade.checkIfSearchIsObserved, so the loader carries no data.
 */
public class SearchStatus implements Serializable {
}
