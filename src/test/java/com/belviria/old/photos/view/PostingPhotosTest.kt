package com.belviria.old.photos.view

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import backend.idleUntil
import com.afollestad.materialdialogs.MaterialDialog
import belvibex.ds.widgets.select.SelectWidget
import com.belvibex.verticals.base.activities.PhotoChooseActivity
import com.common.AppProvider
import com.belvibex.verticals.base.fragments.postad.success.CarsPostAdSuccessFragment
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.databinding.PostBottomMenuBinding
import com.belvibex.verticals.cars.post.view.activities.CarsPostAdActivity
import com.belviria.domain.Fields
import com.belviria.presentation.navigation.PostActivityNavigation
import com.belviria.presentation.view.edit.EditFirstStep
import com.belviria.presentation.view.post.AbsPostingFirstStep
import com.belviria.presentation.view.post.PostingForm
import com.belviria.presentation.view.post.PostingSecondStep
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import pl.otomoto.R

/**
 * In the running app, the posting strip's photos go through WorkManager (UploadImageWorker, DownloadImageWorker,
 * both wanting a network), to and from the backend stand-in's photo sets.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PostingPhotosTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * WorkManager runs work here only in the app's main process (Robolectric's application info names none) and once
     * its network constraint is met: the active network is made a validated internet one, as its tracker reads it.
     */
    @Before
    fun startOnline() {
        RunningApp.start()
        app.applicationInfo.processName = app.packageName
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance().also { caps ->
            listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN).forEach { shadowOf(caps).addCapability(it) }
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        ShadowEnvironment.addExternalDir("sdcard") // a device's shared storage, where an edited ad's photos are downloaded
    }

    /** The ad posted here leaves the stand-in's data again: the other tests of this JVM count the user's ads. */
    @After
    fun dropPostedAds() {
        RunningApp.backend.data.ads.retainAll(adsBefore)
    }

    private val adsBefore = RunningApp.backend.data.ads.toList()

    private fun tiles(strip: PostAdPhotoFragment) =
        strip.requireView().findViewById<ViewGroup>(R.id.photos_container).let { row -> (1 until row.childCount).map { row.getChildAt(it) } }

    private fun number(tile: View) = tile.findViewById<TextView>(R.id.indicator).text.toString()

    /** Two photos picked one right after the other go into the ad's one photo set. */
    @Test
    fun photosPickedInTheStripAreUploadedNumberedAndSentWithTheAd() {
        val before = RunningApp.backend.postedAds.keys.toSet()
        val (activity, first) = carsForm()

        val strip = first.photosFragment
        for (name in listOf("front.jpg", "back.jpg")) {
            strip.requireView().findViewById<View>(R.id.add_photo).performClick()
            val picker = shadowOf(activity).nextStartedActivity
            assertEquals(PhotoChooseActivity::class.java.name, picker.component!!.className)
            val photo = File(app.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra(PhotoChooseActivity.RESULT_IMAGE_PATH, photo.path))
        }
        idleUntil { strip.photos.size == 2 && strip.photos.all { it.sent } }
        assertEquals(listOf("1", "2"), tiles(strip).map(::number))

        post(activity, first)

        val posted = RunningApp.backend.postedAds.filterKeys { it !in before }.values.single()
        assertEquals(strip.riakKey, posted["riak_key"])
        assertEquals(mapOf(1 to 0, 2 to 0), RunningApp.backend.photoSets[posted["riak_key"]])
    }

    /** A large photo picked right before a small one keeps its place in the strip on the posted ad, though the small one's upload ends first. */
    @Test
    fun photosPickedOneAfterAnotherReachTheAdInTheStripsOrder() {
        val (activity, first) = carsFormWithOnePhotoSent()
        val strip = first.photosFragment
        // The stand-in answers the large photo's upload only once the small one picked right after it has its slot, as over a slow network.
        val smallOneUp = CountDownLatch(1)
        withAnswers({ answers, request ->
            if (request.bodySize > 1_000_000) { smallOneUp.await(5, TimeUnit.SECONDS); answers.dispatch(request) }
            else answers.dispatch(request).also { if (request.path.orEmpty().contains("/account/photos/?")) smallOneUp.countDown() }
        }) {
            pickFile(activity, strip, "large.jpg", 3_100_000)
            pickFile(activity, strip, "small2.jpg", 3)
            idleUntil { strip.photos.size == 3 && strip.photos.all { it.sent } }
        }
        assertEquals("1,3,2", strip.slot)
        post(activity, first)

        val posted = RunningApp.backend.data.ads.last()
        assertEquals(strip.slot, posted.path("photos").joinToString(",") { it.asText().substringAfterLast('/').removeSuffix(".jpg") })
    }

    /** A tap on Post while a photo is still uploading only says to wait; once it is up, the ad goes with all its photos. */
    @Test
    fun postingWaitsUntilEveryPhotoIsUploaded() {
        val (activity, first) = carsFormWithOnePhotoSent()
        val strip = first.photosFragment
        // The stand-in answers the next photo's upload only once let go, as over a slow network.
        val letGo = CountDownLatch(1)
        val next = PostBottomMenuBinding.bind(first.viewBinding.bottomSheet).nextBtn
        val posted = { activity.supportFragmentManager.fragments.any { it is CarsPostAdSuccessFragment } }
        withAnswers({ answers, request ->
            answers.dispatch(request.also { if (it.requestUrl!!.encodedPath.trimEnd('/').endsWith("/account/photos")) letGo.await(10, TimeUnit.SECONDS) })
        }) {
            try {
                pickFile(activity, strip, "back.jpg", 3)
                next.performClick()
                idleUntil { first.childFragmentManager.fragments.any { it is PostingSecondStep } }
                next.performClick()
                idleUntil { ShadowToast.getLatestToast() != null || posted() }
                assertEquals(app.getString(R.string.post_photos_in_progress), ShadowToast.getTextOfLatestToast())
                assertFalse(posted())
            } finally {
                letGo.countDown()
            }
        }
        idleUntil { strip.photos.all { it.sent } }
        next.performClick()
        idleUntil { posted() }
        assertEquals(2, RunningApp.backend.data.ads.last().path("photos").size())
    }

    /**
     * Delete from a tile's long press takes a photo that failed off the strip, and a sent one off the server's set
     * too; the tile left is numbered 1 and the ad goes with that one photo.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun photosDeletedFromTheirLongPressLeaveTheStripAndTheAd() {
        val (activity, first) = carsFormWithTwoPhotosSent()
        val strip = first.photosFragment
        strip.requireView().findViewById<View>(R.id.add_photo).performClick()
        val unreadable = File(app.cacheDir, "album.jpg").apply { mkdir() } // a picked path the upload cannot read
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra(PhotoChooseActivity.RESULT_IMAGE_PATH, unreadable.path))
        idleUntil { strip.photos.getOrNull(2)?.errorOccurred == true }
        val sets = RunningApp.backend.photoSets.getValue(strip.riakKey!!)
        for (tile in listOf(2, 0)) {
            val left = strip.photos.size - 1
            photoAction(strip, tile, 0) // Delete
            idleUntil { strip.photos.size == left && strip.childFragmentManager.fragments.none { it is DialogFragment } }
        }
        backend.savePng(strip.requireView().findViewById(R.id.photos_container), "posting-form-photos-deleted")
        assertEquals(listOf("1"), tiles(strip).map(::number))
        assertEquals(mapOf(1 to null, 2 to 0), sets)
        post(activity, first)
        assertEquals(listOf("2.jpg"), RunningApp.backend.data.ads.last().path("photos").map { it.asText().substringAfterLast('/') })
    }

    /** With the GraphQL posting flag on, Delete takes a sent photo (on no photo set) off the strip, the tile left renumbered, and no error shows. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun withTheGraphQlFlagASentPhotoDeletedLeavesTheStrip() {
        PostingForm.withTheGraphQlFlag {
            val strip = carsFormWithTwoPhotosSent().second.photosFragment
            val second = tiles(strip)[1]
            photoAction(strip, 0, 0) // Delete
            idleUntil { strip.photos.size == 1 && strip.childFragmentManager.fragments.none { it is DialogFragment } }

            assertEquals(listOf(second), tiles(strip))
            assertEquals(listOf("1"), tiles(strip).map(::number))
            assertTrue(strip.childFragmentManager.fragments.none { it is DialogFragment })
        }
    }

    /** A long press on tile 2 offers the photo's actions; "Set as main photo" puts it first, the tiles renumbered, and the ad posted has it first. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aPhotoSetAsMainIsTheAdsFirstPhoto() {
        val (activity, first) = carsFormWithTwoPhotosSent()
        val strip = first.photosFragment
        val (one, two) = tiles(strip)
        val dialog = photoAction(strip, 1, 2)
        assertEquals(app.resources.getStringArray(R.array.photoEditOptions).toList(), dialog.items!!.map { it.toString() })
        shadowOf(Looper.getMainLooper()).idle()
        backend.savePng(strip.requireView().findViewById(R.id.photos_container), "photo-set-as-main-strip")

        assertEquals(listOf(two, one), tiles(strip))
        assertEquals(listOf("1", "2"), tiles(strip).map(::number))
        post(activity, first)
        assertEquals("2,1", RunningApp.backend.data.ads.last().path("photos").joinToString(",") { it.asText().substringAfterLast('/').removeSuffix(".jpg") })
    }

    /** Long-presses the strip's tile [tile] and taps row [row] of the photo's actions; gives that dialog. */
    private fun photoAction(strip: PostAdPhotoFragment, tile: Int, row: Int): MaterialDialog {
        tiles(strip)[tile].performLongClick()
        val actions = { (strip.childFragmentManager.findFragmentByTag("photo_actions") as DialogFragment?)?.dialog as MaterialDialog? }
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); actions()?.recyclerView?.findViewHolderForAdapterPosition(row) != null }
        return actions()!!.also { it.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView.performClick() }
    }

    /** Posts the form through its second page and waits for the thank-you page. */
    private fun post(activity: CarsPostAdActivity, first: AbsPostingFirstStep<*, *>) {
        PostingForm.send(first)
        idleUntil { activity.supportFragmentManager.fragments.any { it is CarsPostAdSuccessFragment } }
    }

    /** Picks a file of [size] bytes named [name] into the strip, as the photo picker gives it back. */
    private fun pickFile(activity: Activity, strip: PostAdPhotoFragment, name: String, size: Int) {
        strip.requireView().findViewById<View>(R.id.add_photo).performClick()
        val photo = File(app.cacheDir, name).apply { writeBytes(ByteArray(size)) }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra(PhotoChooseActivity.RESULT_IMAGE_PATH, photo.path))
    }

    /** The Cars form from the drawer, its required fields filled. */
    private fun carsForm() = PostingForm.openFromDrawer().also { (_, first) ->
        PostingForm.pick(first.childFragmentManager, first.viewBinding.categorySection.getWidget<SelectWidget>(Fields.CATEGORY)!!, "Cars")
        idleUntil { first.formController.formView.getWidget(Fields.MAKE) != null }
        PostingForm.fillRequired(first)
    }

    /** The same form with one photo sent. */
    private fun carsFormWithOnePhotoSent() = carsForm().also { (activity, first) ->
        pickFile(activity, first.photosFragment, "first.jpg", 3)
        idleUntil { first.photosFragment.photos.single().sent }
    }

    /** The same form with a second photo sent. */
    private fun carsFormWithTwoPhotosSent() = carsFormWithOnePhotoSent().also { (activity, first) ->
        pickFile(activity, first.photosFragment, "second.jpg", 3)
        idleUntil { first.photosFragment.photos.size == 2 && first.photosFragment.photos.all { it.sent } }
    }

    /** Runs [block] with the stand-in's answers going through [dispatch] (to hold an upload's answer back), then as before. */
    private fun withAnswers(dispatch: (answers: Dispatcher, request: RecordedRequest) -> MockResponse, block: () -> Unit) {
        val server = RunningApp.backend.javaClass.getDeclaredField("server").apply { isAccessible = true }.get(RunningApp.backend) as MockWebServer
        val answers = server.dispatcher
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = dispatch(answers, request)
        }
        try {
            block()
        } finally {
            server.dispatcher = answers
        }
    }

    /** With the GraphQL posting flag on, the strip's photos go to the upload service with its token, each numbered once up (decoded under the start's graphics). */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun withTheGraphQlFlagPhotosGoToTheUploadService() {
        PostingForm.withTheGraphQlFlag {
            val filesBefore = RunningApp.backend.tempFiles.keys.toSet()
            val (activity, first) = PostingForm.openFromDrawer()
            PostingForm.pick(first.childFragmentManager, first.viewBinding.categorySection.getWidget<SelectWidget>(Fields.CATEGORY)!!, "Cars")
            idleUntil { first.formController.formView.getWidget(Fields.MAKE) != null }

            val strip = first.photosFragment
            val sent = listOf("front.jpg" to byteArrayOf(1, 2, 3), "back.jpg" to byteArrayOf(4, 5))
            for ((name, bytes) in sent) {
                strip.requireView().findViewById<View>(R.id.add_photo).performClick()
                val photo = File(app.cacheDir, name).apply { writeBytes(bytes) }
                shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra(PhotoChooseActivity.RESULT_IMAGE_PATH, photo.path))
            }
            idleUntil { strip.photos.size == 2 && strip.photos.all { it.sent } }

            assertEquals(listOf("1", "2"), tiles(strip).map(::number))
            val files = RunningApp.backend.tempFiles.filterKeys { it !in filesBefore }
            assertEquals(sent.map { it.second.toList() }, strip.photos.map { files.getValue(it.imageId).toList() })
        }
    }

    /** With the new-compression flag on as well, a big JPEG reaches the upload service compressed: smaller, the same picture. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun withTheNewCompressionFlagAPhotoGoesUpCompressed() {
        val flags = listOf("CARS-31741", "CARS-43949")
        RunningApp.backend.data.abFlags.addAll(flags)
        try {
            RunningApp.fetchDefinitions(app) { flags.all { AppProvider.featureFlag.isOn(it) } }
            val filesBefore = RunningApp.backend.tempFiles.keys.toSet()
            val (activity, first) = PostingForm.openFromDrawer()
            PostingForm.pick(first.childFragmentManager, first.viewBinding.categorySection.getWidget<SelectWidget>(Fields.CATEGORY)!!, "Cars")
            idleUntil { first.formController.formView.getWidget(Fields.MAKE) != null }

            val picture = Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888).apply {
                Canvas(this).apply { drawColor(Color.RED); drawRect(1500f, 0f, 3000f, 2000f, Paint().apply { color = Color.BLUE }) }
            }
            val photo = File(app.cacheDir, "big.jpg").apply { outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 100, it) } }
            val strip = first.photosFragment
            strip.requireView().findViewById<View>(R.id.add_photo).performClick()
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra(PhotoChooseActivity.RESULT_IMAGE_PATH, photo.path))
            idleUntil { strip.photos.size == 1 && strip.photos.all { it.sent } }

            val sent = RunningApp.backend.tempFiles.filterKeys { it !in filesBefore }.getValue(strip.photos.single().imageId)
            assertTrue("${sent.size} bytes sent of ${photo.length()}", sent.size < photo.length())
            val received = BitmapFactory.decodeByteArray(sent, 0, sent.size)
            assertEquals(3000 to 2000, received.width to received.height)
            for ((x, colour) in listOf(750 to Color.RED, 2250 to Color.BLUE)) {
                val pixel = received.getPixel(x, 1000)
                assertTrue(Integer.toHexString(pixel), listOf(Color::red, Color::green, Color::blue).all { Math.abs(it(pixel) - it(colour)) < 16 })
            }
        } finally {
            RunningApp.backend.data.abFlags.removeAll(flags)
            RunningApp.fetchDefinitions(app) { flags.none { AppProvider.featureFlag.isOn(it) } }
        }
    }

    /**
     * At 360dp, with the new-compression flag on, a picked ".jpg" that is no picture goes up as it is (as with
     * the flag off) and gets its own status, and the photo picked after it goes up too.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun withTheNewCompressionFlagAFileThatIsNoPictureDoesNotHoldUpTheNextPhoto() {
        val flags = listOf("CARS-31741", "CARS-43949")
        RunningApp.backend.data.abFlags.addAll(flags)
        try {
            RunningApp.fetchDefinitions(app) { flags.all { AppProvider.featureFlag.isOn(it) } }
            val filesBefore = RunningApp.backend.tempFiles.keys.toSet()
            val (activity, first) = PostingForm.openFromDrawer()
            PostingForm.pick(first.childFragmentManager, first.viewBinding.categorySection.getWidget<SelectWidget>(Fields.CATEGORY)!!, "Cars")
            idleUntil { first.formController.formView.getWidget(Fields.MAKE) != null }

            val text = File(app.cacheDir, "notes.jpg").apply { writeText("not a picture") }
            val photo = File(app.cacheDir, "real.jpg").apply {
                outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
            val strip = first.photosFragment
            for (file in listOf(text, photo)) {
                strip.requireView().findViewById<View>(R.id.add_photo).performClick()
                shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra(PhotoChooseActivity.RESULT_IMAGE_PATH, file.path))
            }
            idleUntil { strip.photos.size == 2 && strip.photos.none { it.isUploading } }
            backend.savePng(strip.requireActivity().window.decorView, "posting-form-no-picture-360")

            assertEquals(listOf(true, true), strip.photos.map { it.sent })
            assertEquals(listOf("1", "2"), tiles(strip).map(::number))
            val files = RunningApp.backend.tempFiles.filterKeys { it !in filesBefore }
            assertEquals("not a picture", String(files.getValue(strip.photos[0].imageId)))
            val received = files.getValue(strip.photos[1].imageId).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            assertEquals(64 to 48, received.width to received.height)
        } finally {
            RunningApp.backend.data.abFlags.removeAll(flags)
            RunningApp.fetchDefinitions(app) { flags.none { AppProvider.featureFlag.isOn(it) } }
        }
    }

    /** The colour most of an image's loaded picture is, at its middle. */
    private fun colour(image: ImageView): String? = (image.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }
        ?.let { pixel -> listOf(Color.red(pixel), Color.green(pixel), Color.blue(pixel)) }?.let { rgb -> listOf("red", "green", "blue")[rgb.indexOf(rgb.max())] }

    /** The ad keeps the three photos it was posted with: its page shows them in their order, its edit form has their three tiles. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun anAdPostedWithThreePhotosShowsThemOnItsPageAndInItsEditForm() {
        val (activity, first) = carsForm()
        val strip = first.photosFragment
        val colours = listOf("red" to Color.RED, "green" to Color.GREEN, "blue" to Color.BLUE)
        for ((name, argb) in colours) {
            strip.requireView().findViewById<View>(R.id.add_photo).performClick()
            val photo = File(app.cacheDir, "$name.jpg").apply {
                outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(argb) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra(PhotoChooseActivity.RESULT_IMAGE_PATH, photo.path))
        }
        idleUntil { strip.photos.size == 3 && strip.photos.all { it.sent } }
        post(activity, first)

        // Its page, from my ads: the photo pager, swiped through.
        val ads = PostingForm.openMyPostedAds()
        ads.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val pager = PostingForm.startedFrom(ads).findViewById<ViewPager>(R.id.ad_photos)
        idleUntil { (pager.adapter?.count ?: 0) > 0 }
        assertEquals(3, pager.adapter!!.count)
        val shown = (0 until 3).map { position ->
            pager.setCurrentItem(position, false)
            val page = { pager.children.firstOrNull { it.left == pager.scrollX } as ImageView? }
            // Time moves on: Picasso hands its results over in batches, a moment apart.
            idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); page()?.let(::colour) != null }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // Picasso's fade-in, for the picture saved
            backend.savePng(page()!!, "posted-ad-photo-${position + 1}")
            page()?.let(::colour)
        }
        assertEquals(colours.map { it.first }, shown)

        // Its edit form, from my ads: a tile for each photo.
        val edited = PostingForm.editFirstAd(ads).photosFragment
        idleUntil { tiles(edited).size == 3 && tiles(edited).all { colour(it.findViewById(R.id.image)) != null } }
        backend.savePng(edited.requireView().findViewById(R.id.photos_container), "posted-ad-edit-tiles")
        assertEquals(listOf("1", "2", "3"), tiles(edited).map(::number))
        assertEquals(colours.map { it.first }, tiles(edited).map { colour(it.findViewById(R.id.image)) })
    }

    /** Rotate, from a tile's long press, draws its photo turned; the ad posted sends the turn for its slot, and its edit form downloads the photo turned. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aPhotoRotatedInTheStripIsPostedTurned() {
        val (activity, first) = carsFormWithAWidePhotoRotated()
        val strip = first.photosFragment
        backend.savePng(strip.requireView().findViewById(R.id.photos_container), "posting-form-rotated-photo")
        post(activity, first)
        assertEquals(mapOf(1 to 0, 2 to 90), RunningApp.backend.photoSets[strip.riakKey])
        val edited = PostingForm.editFirstAd(PostingForm.openMyPostedAds()).photosFragment
        idleUntil { tiles(edited).size == 2 }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(edited.photos[1].localPath, it) }
        assertEquals(48 to 64, bounds.outWidth to bounds.outHeight)
    }

    /** With the GraphQL posting flag on: Rotate turns the tile and the ad still posts; no legacy rotate goes to the stand-in. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun withTheGraphQlFlagAPhotoRotatedInTheStripStillPosts() {
        val rotates = mutableListOf<String>()
        PostingForm.withTheGraphQlFlag {
            withAnswers({ answers, request -> answers.dispatch(request).also { if (request.path.orEmpty().contains("/account/photos/rotate")) rotates.add(request.body.clone().readUtf8()) } }) {
                val (activity, first) = carsFormWithAWidePhotoRotated()
                post(activity, first)
                assertTrue(activity.supportFragmentManager.fragments.any { it is CarsPostAdSuccessFragment })
            }
            assertEquals(emptyList<String>(), rotates)
        }
    }

    /** With the GraphQL posting flag on: Rotate in the edit form of an ad posted with photos (on a photo set) is sent on Save. */
    @Test
    fun withTheGraphQlFlagAPhotoRotatedInTheEditFormIsSavedTurned() {
        val (activity, first) = carsFormWithTwoPhotosSent()
        post(activity, first)
        val riakKey = first.photosFragment.riakKey
        PostingForm.withTheGraphQlFlag {
            val step = PostingForm.editFirstAd(PostingForm.openMyPostedAds())
            idleUntil { tiles(step.photosFragment).size == 2 }
            photoAction(step.photosFragment, 1, 1) // Rotate
            PostingForm.send(step)
            idleUntil { RunningApp.backend.photoSets[riakKey]?.get(2) != 0 }
            assertEquals(mapOf(1 to 0, 2 to 90), RunningApp.backend.photoSets[riakKey])
        }
    }

    /** A Cars form whose tile 2 is a wide photo (red left, blue right), sent, then turned by Rotate from its long press: its tile is drawn turned. */
    private fun carsFormWithAWidePhotoRotated() = carsFormWithOnePhotoSent().also { (activity, first) ->
        val strip = first.photosFragment
        pickWidePhoto(activity, strip)
        idleUntil { strip.photos.size == 2 && strip.photos.all { it.sent } }

        photoAction(strip, 1, 1) // Rotate
        val image = tiles(strip)[1].findViewById<ImageView>(R.id.image)
        val turned = { (image.drawable as? BitmapDrawable)?.bitmap?.let { it.height > it.width } == true }
        idleUntil(turned)
        assertTrue(turned())
    }

    /** Picks a wide photo (red left, blue right) into the strip, as the photo picker gives it back. */
    private fun pickWidePhoto(activity: Activity, strip: PostAdPhotoFragment) {
        strip.requireView().findViewById<View>(R.id.add_photo).performClick()
        val wide = File(app.cacheDir, "wide.jpg").apply { outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).apply { drawColor(Color.RED); drawRect(32f, 0f, 64f, 48f, Paint().apply { color = Color.BLUE }) }
        }.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra(PhotoChooseActivity.RESULT_IMAGE_PATH, wide.path))
    }

    /** A main photo seen on my ads, then turned in the edit form and saved, shows turned on my ads in the same run. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aPhotoSeenThenRotatedInTheEditFormShowsTurnedOnMyAds() {
        val (activity, first) = carsForm()
        pickWidePhoto(activity, first.photosFragment)
        idleUntil { first.photosFragment.photos.singleOrNull()?.sent == true }
        post(activity, first)
        val shape = { ads: Activity -> (ads.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)?.itemView
            ?.findViewById<ImageView>(R.id.photo)?.drawable as? BitmapDrawable)?.bitmap?.let { if (it.height > it.width) "tall" else "wide" } }
        val seen = PostingForm.openMyPostedAds()
        // Time moves on: Picasso hands its results over in batches, a moment apart.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); shape(seen) != null }
        assertEquals("wide", shape(seen))

        val step = PostingForm.editFirstAd(seen)
        idleUntil { tiles(step.photosFragment).size == 1 }
        photoAction(step.photosFragment, 0, 1) // Rotate
        val form = step.requireActivity()
        PostingForm.send(step)
        idleUntil { form.isFinishing || form.supportFragmentManager.fragments.any { it is CarsPostAdSuccessFragment } }
        val ads = PostingForm.openMyPostedAds()
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); shape(ads) == "tall" }
        assertEquals("tall", shape(ads))
    }

    private fun editedAdsStrip(): PostAdPhotoFragment {
        val activity = RunningApp.openStarted { PostActivityNavigation(it).startForEdit("/i2/account/ad/6100000005/edit", "6100000005") }
        return (activity as CarsPostAdActivity).supportFragmentManager.fragments.filterIsInstance<EditFirstStep>().single().photosFragment
    }

    /** Under the start's graphics the edit form's tile shows the downloaded photo's picture. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun editingAnAdShowsItsPhotosDownloadedFromItsSet() {
        val strip = editedAdsStrip()
        idleUntil { tiles(strip).isNotEmpty() }

        assertEquals("1", number(tiles(strip).single()))
        assertEquals("ad-6100000005" to "1", strip.riakKey to strip.slot)
        assertTrue(File(strip.photos.single().localPath).length() > 0)
        val image = tiles(strip).single().findViewById<ImageView>(R.id.image)
        idleUntil { image.drawable != null }
        backend.savePng(tiles(strip).single(), "edit-form-photo")
        val drawn = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888).also { image.draw(Canvas(it)) }
        assertEquals(0xff, drawn.getPixel(image.width / 2, image.height / 2) ushr 24)
    }

    /** With the GraphQL posting flag on, the ad's edit form has its photo, title and description, as with the flag off. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun withTheGraphQlFlagTheEditFormHasTheAdsPhotoTitleAndDescription() {
        PostingForm.withTheGraphQlFlag {
            val strip = editedAdsStrip()
            val values = (strip.parentFragment as EditFirstStep).presenter.valuesHolder
            idleUntil { tiles(strip).isNotEmpty() && values.hasValue(Fields.TITLE) }
            backend.savePng(strip.requireActivity().window.decorView, "edit-form-graphql-flag-360")

            assertEquals("ad-6100000005" to "1", strip.riakKey to strip.slot)
            assertEquals(listOf("Ford Focus 1.5 EcoBoost", "Garaged, non-smoker, two keys."),
                listOf(Fields.TITLE, Fields.DESCRIPTION).map { (values.getValue(it) as com.belviria.domain.SingleValue).value.key })
        }
    }

    /**
     * At 360dp, when the posting form shows its "Allow access" row (media access denied), the row's text and its
     * button read whole side by side; with access granted the form shows no such row.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun thePhotoAccessRowShowsOnlyWithoutAccessAndReadsWholeAt360dp() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val (activity, first) = PostingForm.openFromDrawer()
        val row = first.viewBinding.permissionView.apply { showRetryPermissionButton() }
        shadowOf(Looper.getMainLooper()).idle()
        backend.savePng(activity.window.decorView, "posting-form-photo-access-row-360")
        val (text, button) = (0 until row.childCount).map { row.getChildAt(it) as TextView }
        assertTrue(text.width > 0 && text.right <= button.left)
        assertTrue(text.layout.height <= text.height - text.totalPaddingTop - text.totalPaddingBottom)
        assertEquals(1, button.lineCount)
        assertTrue(button.layout.getLineWidth(0) <= button.width - button.totalPaddingLeft - button.totalPaddingRight)

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        assertFalse(PostingForm.openFromDrawer().second.viewBinding.permissionView.isShown)
    }

    /** At 360dp, an edited ad's photo tile shows its number in a colour that reads on its circle over a white or a black photo. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aPhotoTilesNumberReadsOnItsCircleOverAnyPhoto() {
        val strip = editedAdsStrip()
        idleUntil { tiles(strip).isNotEmpty() && tiles(strip).single().findViewById<ImageView>(R.id.image).drawable != null }
        backend.savePng(strip.requireActivity().window.decorView, "posting-form-photos-360")
        val number = tiles(strip).single().findViewById<TextView>(R.id.indicator)
        val circle = (number.background as GradientDrawable).color!!.defaultColor
        for (photo in listOf(Color.WHITE, Color.BLACK)) {
            val under = ColorUtils.compositeColors(circle, photo)
            assertTrue(ColorUtils.calculateContrast(ColorUtils.compositeColors(number.currentTextColor, under), under) >= 4.5)
        }
    }

    @Test
    fun aPhotoThatCouldNotBeDownloadedIsDownloadedAgainOnRetry() {
        val set = RunningApp.backend.photoSets.getOrPut("ad-6100000005") { mutableMapOf() }.apply { put(1, null) }
        val strip = editedAdsStrip()
        val retry = strip.requireView().findViewById<View>(R.id.downloadRefresh)
        idleUntil { retry.isShown }
        assertTrue(tiles(strip).isEmpty())

        set[1] = 0
        retry.performClick()
        idleUntil { tiles(strip).isNotEmpty() }

        assertEquals("1", number(tiles(strip).single()))
    }

    /** A photo whose upload failed shows so on its tile (tint, retry icon) and no longer reads "Sending…". */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aPhotoThatCouldNotBeSentShowsItFailedNotSending() {
        val (activity, first) = PostingForm.openFromDrawer()
        PostingForm.pick(first.childFragmentManager, first.viewBinding.categorySection.getWidget<SelectWidget>(Fields.CATEGORY)!!, "Cars")
        idleUntil { first.formController.formView.getWidget(Fields.MAKE) != null }
        val strip = first.photosFragment
        strip.requireView().findViewById<View>(R.id.add_photo).performClick()
        val unreadable = File(app.cacheDir, "album.jpg").apply { mkdir() } // a picked path the upload cannot read
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra(PhotoChooseActivity.RESULT_IMAGE_PATH, unreadable.path))
        idleUntil { strip.photos.single().errorOccurred }
        backend.savePng(strip.requireView().findViewById(R.id.photos_container), "posting-form-failed-photo")

        val tile = tiles(strip).single()
        assertTrue(tile.findViewById<View>(R.id.background_overlay).isShown)
        assertFalse(tile.findViewById<View>(R.id.progress).isShown)
    }
}
