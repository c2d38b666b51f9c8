package com.ad.detail.ui

import android.app.Application
import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ad.detail.ui.viewmodel.AdDetailsViewModel
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class AdDetailsTestApplication : Application(), HasAndroidInjector {
    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { target ->
        (target as AdDetailsFragment).vmFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = AdDetailsViewModel() as T
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = AdDetailsTestApplication::class)
class AdDetailsFragmentTest {

    @Test
    fun theAdPageShowsItsPhotosInAGallery() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = AdDetailsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val root = (fragment.requireView() as ComposeView).getChildAt(0) as RootForTest
        val texts = texts(root.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(texts.toString(), "1/4" in texts)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
