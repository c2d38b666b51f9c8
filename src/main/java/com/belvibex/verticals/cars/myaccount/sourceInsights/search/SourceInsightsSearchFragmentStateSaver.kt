/*
 * Writes mRequiredFields, the fragment's only @State field, into a Bundle as a serializable under
 * "MRequiredFields", and reads it back on restore. The reads and writes go through an
 * InjectionHelper keyed by the generated class name.
 */
package com.belvibex.verticals.cars.myaccount.sourceInsights.search

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import com.belvibex.verticals.base.data.fields.ParameterField

open class `SourceInsightsSearchFragment$$StateSaver`<T : SourceInsightsSearchFragment> : Injector.Object<T>() {
    
    override fun save(target: T, state: Bundle) {
        HELPER.putSerializable(state, "MRequiredFields", target.mRequiredFields)
    }
    
    override fun restore(target: T, state: Bundle?) {
        // The stored value is cast back to HashSet<ParameterField>.
        target.mRequiredFields = HELPER.getSerializable(state, "MRequiredFields") as HashSet<ParameterField>
    }
    
    companion object {
        private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap()
        private val HELPER: InjectionHelper = InjectionHelper("com.belvibex.verticals.cars.myaccount.sourceInsights.search.SourceInsightsSearchFragment\$\$StateSaver", BUNDLERS)
    }
}
