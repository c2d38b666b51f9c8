/*
 * Adapts a Kotlin one-argument function into an RxJava Function by passing each incoming value,
 * together with the stored function, to one of six static mapping helpers. The integer fixed at
 * construction picks the helper, so one class can serve the response and result mapping of several
 * repositories.
 */
package com.belviria.infrastructure.db.repository;

import com.belviria.infrastructure.net.atlas.actions.BaseAction;
import com.belviria.infrastructure.net.atlas.repositories.AbstractFormDataRepository;
import com.belviria.infrastructure.net.catalog.CatalogDecoderRepository;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class FunctionDispatcher implements Function {
    public final int kind;
    public final Function1 mapper;

    public FunctionDispatcher(Function1 function1, int i) {
        this.kind = i;
        this.mapper = function1;
    }

    @Override
    public final Object apply(Object obj) {
        Function1 function1 = this.mapper;
        switch (this.kind) {
            case 0:
                return SectionsRepositoryImpl.mapResponse(obj, function1);
            case 1:
                return BaseAction.mapResponse(obj, function1);
            case 2:
                return BaseAction.mapResult(obj, function1);
            case 3:
                return AbstractFormDataRepository.mapResult(obj, function1);
            case 4:
                return AbstractFormDataRepository.mapResponse(obj, function1);
            // Any kind other than 0 to 4, including negative values, falls through to the catalog
            // decoder's response mapping.
            default:
                return CatalogDecoderRepository.mapResponse(obj, function1);
        }
    }
}
