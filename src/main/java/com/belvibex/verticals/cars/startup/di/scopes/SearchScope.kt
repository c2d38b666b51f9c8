/*
 * Scope annotation; bindings marked with it live once per graph that is annotated SearchScope.
 */
package com.belvibex.verticals.cars.startup.di.scopes

import javax.inject.Scope

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class SearchScope
