/*
 * An abstract base that adds nothing to EngineCapacityFactory; subclasses implement both create
 * overloads.
 */
package com.belviria.domain.entities

abstract class AbsEngineCapacityFactory : EngineCapacityFactory
