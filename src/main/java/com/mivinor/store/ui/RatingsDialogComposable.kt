/*
 * A Compose dialog with two navigation routes: a star row first, and for 1 to 3 stars a feedback
 * form that receives the rating as an Int argument. Hiding is local: a remembered visible flag
 * returns early from the whole composable, so once closed it draws nothing. Each user choice is
 * reported to StoreRatingsVM as an Action.TrackEvent. The form's text and the privacy-link event
 * come back from the view model's state flows. Only the submitted path calls
 * storeRatingManager.rateSubmitted.
 */
package com.mivinor.store.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.belvibex.verticals.base.utils.util.CarsUtils
import com.belvibex.verticals.cars.R
import com.mivinor.store.Action
import com.mivinor.store.RatingEvents
import com.mivinor.store.RatingTrackingEvents
import com.mivinor.store.RatingsRoutes
import com.mivinor.store.StoreRatingsVM
import com.mivinor.store.domain.StoreRatingManager

/** Ratings from this many stars up go to the store; lower ones ask what to improve. */
private const val STORE_RATING_MIN_STARS = 4

/**
 * The store-rating prompt: the user rates the app with stars. A high rating opens the app's store
 * page, a lower one asks for feedback that is sent to the backend; either way the prompt does not
 * come back and [onSubmitted] runs. "Remind me later" and "No, thanks" only close it.
 */
@Composable
fun RatingsDialogComposable(
    storeRatingsVM: StoreRatingsVM,
    storeRatingManager: StoreRatingManager,
    onSubmitted: () -> Unit,
) {
    // remember keeps the flag only across recompositions; a fresh composition of this function
    // starts visible again.
    var visible by remember { mutableStateOf(true) }
    if (!visible) return
    val context = LocalContext.current
    // ratingEvents must be a StateFlow, since collectAsState is called without an initial value.
    val ratingEvent by storeRatingsVM.ratingEvents.collectAsState()
    // Keyed on the event, so the browser opens once per new event value. An OpenGDPR with an empty
    // url does nothing, and an equal event does not reopen it.
    LaunchedEffect(ratingEvent) {
        (ratingEvent as? RatingEvents.OpenGDPR)?.url?.takeIf { it.isNotEmpty() }?.let {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }
    }
    val navController = rememberNavController()
    val close = { visible = false }
    // Unlike close, this records the answer with storeRatingManager before hiding the dialog. It
    // then notifies the caller last.
    val submitted = {
        storeRatingManager.rateSubmitted()
        visible = false
        onSubmitted()
    }
    // Tapping outside or pressing back hides the dialog the same way close does, and no tracking
    // event is sent.
    Dialog(onDismissRequest = close) {
        Surface {
            NavHost(navController = navController, startDestination = RatingsRoutes.RatingScreen.name) {
                composable(RatingsRoutes.RatingScreen.name) {
                    RatingScreen(
                        onRated = { rating ->
                            if (rating >= STORE_RATING_MIN_STARS) {
                                // Four or five stars: track the store click, open the store page
                                // for this app's own package, then finish as submitted. The
                                // feedback route is never reached.
                                storeRatingsVM.invokeAction(
                                    Action.TrackEvent(StoreRatingsVM.APP_STORE_SCREEN, RatingTrackingEvents.PlayStoreClick)
                                )
                                CarsUtils.openPlayStore(context, context.packageName)
                                submitted()
                            } else {
                                storeRatingsVM.invokeAction(
                                    Action.TrackEvent(StoreRatingsVM.FEEDBACK_SCREEN, RatingTrackingEvents.RatingTextStart)
                                )
                                // One to three stars: the route built by setRating carries the
                                // count, so two stars reach the feedback screen as rating 2.
                                navController.navigate(RatingsRoutes.FeedbackScreen.setRating(rating))
                            }
                        },
                        onRemindLater = {
                            storeRatingsVM.invokeAction(
                                Action.TrackEvent(StoreRatingsVM.RATING_SCREEN, RatingTrackingEvents.RemindLater)
                            )
                            close()
                        },
                        onCancel = {
                            storeRatingsVM.invokeAction(Action.TrackEvent(StoreRatingsVM.RATING_SCREEN, RatingTrackingEvents.Cancel))
                            close()
                        },
                    )
                }
                // The rating is read as an Int argument. If the arguments are missing it falls
                // back to 0, and 0 is then submitted as the rating.
                composable(
                    RatingsRoutes.FeedbackScreen.name,
                    arguments = listOf(navArgument("rating") { type = NavType.IntType }),
                ) { entry ->
                    val rating = entry.arguments?.getInt("rating") ?: 0
                    // Sending first submits the rating with app and device strings built at tap
                    // time. It then tracks RateSent and runs submitted. The email and feedback
                    // text stay in the view model and are not passed here.
                    FeedbackScreen(
                        storeRatingsVM = storeRatingsVM,
                        onSend = {
                            storeRatingsVM.invokeAction(
                                Action.SubmitInternalRating(appInfo(context), deviceInfo(), rating)
                            )
                            storeRatingsVM.invokeAction(Action.TrackEvent(StoreRatingsVM.FEEDBACK_SCREEN, RatingTrackingEvents.RateSent))
                            submitted()
                        },
                        onCancel = {
                            storeRatingsVM.invokeAction(Action.TrackEvent(StoreRatingsVM.FEEDBACK_SCREEN, RatingTrackingEvents.Cancel))
                            close()
                        },
                    )
                }
            }
        }
    }
}

@Composable
private fun RatingScreen(onRated: (Int) -> Unit, onRemindLater: () -> Unit, onCancel: () -> Unit) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.store_rating_title))
        Text(stringResource(R.string.store_rating_message))
        // Each of the five stars calls onRated once with its count. There is no selected state, so
        // one tap decides.
        Row {
            (1..5).forEach { stars ->
                IconButton(onClick = { onRated(stars) }) {
                    // The star count fills the format argument of the accessibility description.
                    Icon(Icons.Filled.Star, contentDescription = stringResource(R.string.store_rating_star, stars))
                }
            }
        }
        Row(horizontalArrangement = Arrangement.End, modifier = Modifier.fillMaxWidth()) {
            TextButton(onClick = onCancel) { Text(stringResource(R.string.store_rating_cancel)) }
            TextButton(onClick = onRemindLater) { Text(stringResource(R.string.store_rating_remind_later)) }
        }
    }
}

@Composable
private fun FeedbackScreen(storeRatingsVM: StoreRatingsVM, onSend: () -> Unit, onCancel: () -> Unit) {
    // Each keystroke goes through invokeAction, and each field shows whatever its flow then holds,
    // so the view model decides the text.
    val email by storeRatingsVM.email.collectAsState()
    val feedback by storeRatingsVM.feedback.collectAsState()
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.store_rating_feedback_title))
        OutlinedTextField(
            value = email,
            onValueChange = { storeRatingsVM.invokeAction(Action.UserEmail(it)) },
            label = { Text(stringResource(R.string.store_rating_email_hint)) },
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = feedback,
            onValueChange = { storeRatingsVM.invokeAction(Action.UserFeedback(it)) },
            label = { Text(stringResource(R.string.store_rating_feedback_hint)) },
            modifier = Modifier.fillMaxWidth(),
        )
        // This only sends OpenGDPR; the page opens when the view model answers with an OpenGDPR
        // event, which the LaunchedEffect above picks up.
        TextButton(onClick = { storeRatingsVM.invokeAction(Action.OpenGDPR) }) {
            Text(stringResource(R.string.store_rating_privacy))
        }
        Row(horizontalArrangement = Arrangement.End, modifier = Modifier.fillMaxWidth()) {
            TextButton(onClick = onCancel) { Text(stringResource(R.string.store_rating_cancel)) }
            Button(onClick = onSend) { Text(stringResource(R.string.store_rating_send)) }
        }
    }
}

/**
 * "Android App Ver " followed by whatever version CarsUtils reports for this context.
 */
private fun appInfo(context: Context): String = "Android App Ver ${CarsUtils.obtainAppVersion(context)}"

/**
 * Manufacturer, model and OS release from android.os.Build, in the form "Maker Model, Android 14".
 */
private fun deviceInfo(): String = "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}"
