/*
 * Scope that keeps one instance of a binding per annotated component.
 */
package di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FiltersScope
