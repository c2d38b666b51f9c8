package com.belvibex.verticals.base.logic.contracts

/**
 * The legacy REST endpoints that answer as RxJava 1 observables. No endpoint is called this way any
 * more; [CarsApi][com.belvibex.verticals.base.logic.CarsApi] still builds it.
 */
interface CarsRxServices
