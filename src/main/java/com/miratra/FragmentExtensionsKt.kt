/*
 * Helpers for fragment transactions, resource lookup and ViewModel creation. Transactions run on
 * the activity's supportFragmentManager or on a fragment's childFragmentManager, and each is
 * committed at once. Resource helpers wrap ContextCompat. The Fragment versions return 0, null or
 * an unfilled TypedValue when the fragment has no context or activity. The Fragment dimension
 * lookup goes through its own attribute helper before converting to pixels.
 */
package com.miratra

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

fun FragmentActivity.addFragment(
    fragment: Fragment,
    @IdRes frameId: Int,
    name: String = "",
    block: FragmentTransaction.() -> Unit = { },
) {
    val transaction = supportFragmentManager.beginTransaction()
    // The caller's block runs before add, so settings such as animations apply to this operation.
    // The back stack entry is made only when name is non-empty.
    transaction.block()
    transaction.add(frameId, fragment).apply {
        if (name.isNotEmpty()) addToBackStack(name)
    }.commit()
}

fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    beginTransaction().func().commit()
}

fun FragmentActivity.replaceFragment(
    fragment: Fragment,
    @IdRes frameId: Int,
    tag: String? = null,
) {
    // No back stack entry is added, so back navigation does not bring back the replaced fragment.
    supportFragmentManager.beginTransaction().replace(frameId, fragment, tag).commit()
}

fun Fragment.setSubtitle(res: String) {
    // Does nothing when the host is not an AppCompatActivity or has no support action bar.
    if (activity is AppCompatActivity)
        (activity as AppCompatActivity).supportActionBar?.subtitle = res
}

infix fun Fragment.attrAsDimen(value: Int): Int {
    // resources throws when the fragment is not attached, even though attribute quietly returns an
    // empty TypedValue in that case.
    return TypedValue.complexToDimensionPixelSize(
        attribute(value).data,
        resources.displayMetrics
    )
}

fun Fragment.actionBarSize(): Int {
    return this attrAsDimen android.R.attr.actionBarSize
}

fun getColor(context: Context, @ColorRes color: Int) =
    ContextCompat.getColor(context, color)

fun drawable(context: Context, @DrawableRes id: Int): Drawable? =
    ContextCompat.getDrawable(context, id)

@JvmName("contextDrawable")
fun Context.drawable(@DrawableRes id: Int): Drawable? = drawable(this, id)

fun Fragment.color(color: Int) =
    if (context != null) getColor(context!!, color) else 0

fun Fragment.drawable(@DrawableRes id: Int): Drawable? =
    activity?.drawable(id)

infix fun Fragment.attribute(value: Int): TypedValue {
    val typedValue = TypedValue()
    // With no context, the TypedValue keeps its default, unresolved fields.
    context?.theme?.resolveAttribute(value, typedValue, true)
    return typedValue
}

@Suppress("UNCHECKED_CAST", "DEPRECATION")
operator fun <T> Fragment.get(key: String): T? = arguments?.get(key) as T?

fun Fragment.inflater(): LayoutInflater = LayoutInflater.from(activity)

fun Fragment.inflate(resId: Int, parent: ViewGroup?):
        View = inflater().inflate(resId, parent, false)

inline fun <reified T : ViewModel> Fragment.viewModel(
    f: ViewModelProvider.Factory,
    crossinline block: T.() -> Unit = {},
): T {
    // The ViewModel is scoped to this fragment, so repeated calls return the same instance, yet
    // block runs on every call and not only when the model is created.
    val vm = ViewModelProvider(this, f).get(T::class.java)
    vm.block()
    return vm
}

fun Fragment.addFragment(
    fragment: Fragment,
    @IdRes frameId: Int,
    name: String = "",
    block: FragmentTransaction.() -> Unit = { },
) {
    val transaction = childFragmentManager.beginTransaction()
    transaction.block()
    // Same flow as the activity version, but on childFragmentManager, so the fragment is nested
    // inside this one.
    val added = transaction.add(frameId, fragment)
    if (name.isNotEmpty()) added.addToBackStack(name)
    added.commit()
}
