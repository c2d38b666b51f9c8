package com.github.alrabex.jetpack.resources

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A read-only property holding the resource [id] of [source] (a View, Context or Fragment) as
 * [clazz]: an Int is a colour for a colour resource, else an integer; a Float a dimension. The
 * resource is read on first access and kept.
 */
class ResourcesVal<T, V>(
    private val clazz: Class<V>,
    private val source: Any,
    private val id: Int
) : ReadOnlyProperty<T, V> {

    private var value: Any? = null
    private var read = false

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (!read) {
            value = load(context())
            read = true
        }
        return value as V
    }

    private fun context(): Context = when (source) {
        is View -> source.context
        is Context -> source
        is Fragment -> source.requireContext()
        else -> throw IllegalArgumentException("No context in ${source.javaClass.name}")
    }

    private fun load(context: Context): Any? {
        val resources = context.resources
        return when (clazz) {
            Int::class.javaObjectType, Int::class.javaPrimitiveType ->
                if (resources.getResourceTypeName(id) == "color") ContextCompat.getColor(context, id)
                else resources.getInteger(id)
            Float::class.javaObjectType, Float::class.javaPrimitiveType -> resources.getDimension(id)
            Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType -> resources.getBoolean(id)
            String::class.java -> resources.getString(id)
            Drawable::class.java -> ContextCompat.getDrawable(context, id)
            else -> throw IllegalArgumentException("Unsupported resource type ${clazz.name}")
        }
    }
}
