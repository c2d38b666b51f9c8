/*
 * Dagger scope for bindings kept once per fragment-scoped component.
 */
package com.belvibex.verticals.cars.mvvm.di.scopes

import javax.inject.Scope

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
