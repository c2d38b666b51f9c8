/*
 * Gives static access to the application's AppComponent, callable from Java, through
 * InjectApplication.get(). The private constructor stops any instances from being created.
 */
package com.belvibex.verticals.cars.application

import com.belvibex.verticals.cars.startup.di.components.AppComponent

class DI private constructor() {

    companion object {
        @JvmStatic
        fun get(): AppComponent =
            InjectApplication.get().appComponent
    }
}
