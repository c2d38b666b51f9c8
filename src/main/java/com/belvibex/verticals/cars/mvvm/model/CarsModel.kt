package com.belvibex.verticals.cars.mvvm.model

import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager

/**
 * A model reads and writes its data through its repository manager.
 */
interface CarsModel {
    val repositoryManager: RepositoryManager
}
