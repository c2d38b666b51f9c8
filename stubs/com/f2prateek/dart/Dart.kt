// Stand-in for the Dart extras library: fills the activity's @InjectExtra fields from its intent
// extras, by reflection in place of generated binders. A field whose extra is absent keeps its value.
package com.f2prateek.dart

import android.app.Activity

object Dart {
    @JvmStatic
    fun inject(activity: Activity) {
        val extras = activity.intent?.extras ?: return
        var type: Class<*>? = activity.javaClass
        while (type != null && type != Activity::class.java) {
            for (field in type.declaredFields) {
                val annotation = field.getAnnotation(InjectExtra::class.java) ?: continue
                val key = annotation.value.ifEmpty { field.name }
                if (extras.containsKey(key)) {
                    field.isAccessible = true
                    @Suppress("DEPRECATION")
                    field.set(activity, extras.get(key))
                }
            }
            type = type.superclass
        }
    }
}
