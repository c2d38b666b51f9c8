/*
 * Dagger map key that files a multibound entry under a CarsModel subclass, so the map can be
 * looked up by model class.
 */
package com.belvibex.verticals.cars.mvvm.di.mapkeys

import com.belvibex.verticals.cars.mvvm.model.CarsModel
import dagger.MapKey
import kotlin.reflect.KClass

@MustBeDocumented
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class ModelKey(val value: KClass<out CarsModel>)
