package com.cyvolin.runtime

/**
 * Runs the generated `<Target>$$Scimitar` binder of [target], which assigns the target's view
 * models and observers; a target with no binder is left as it is.
 */
fun scimitar(target: Any) {
    val binder = try {
        Class.forName(target.javaClass.name + "\$\$Scimitar", true, target.javaClass.classLoader)
    } catch (e: ClassNotFoundException) {
        return
    }
    binder.constructors.first { it.parameterTypes.size == 1 && it.parameterTypes[0].isInstance(target) }
        .newInstance(target)
}

@JvmName("scimitarReceiver")
fun Any.scimitar() = scimitar(this)
