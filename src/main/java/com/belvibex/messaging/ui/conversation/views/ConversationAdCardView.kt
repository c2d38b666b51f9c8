/*
 * Renders a clickable advert card for a conversation, with a fixed-size thumbnail on the left and,
 * beside it, a title row above a price and id row. ConversationAdCard passes the advert's image
 * URL to AdImage and the whole advert to AdContent. AdContent then splits the advert among
 * AdTitle, AdPrice and AdId. Padding, gaps and thumbnail size all come from NexusTheme spacing
 * units. When the image URL is null or the load fails, a padded placeholder icon drawn over a
 * tinted rounded background takes the image's place.
 */
package com.belvibex.messaging.ui.conversation.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.belvibex.messaging.ad.AdvertPrice
import com.belvibex.messaging.ad.AdvertUIData
import com.belvibex.messaging.category.Category
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.theme.MessagingTheme
import com.belvibex.messaging.ui.utils.AllVariantsPreview
import com.belvibex.messaging.ui.utils.dpToPx
import com.belvibex.messaging.ui.utils.forwardingPainter
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.text.NexusText

import java.math.BigDecimal

/**
 * Read only by the preview below.
 */
private const val PREVIEW_IMG_URL =
    "https://images.example/v1/files/preview-image/image;s=150x150"

/**
 * Stacks five variants separated by dividers: an active advert, an inactive one (title gets a
 * prefix), a null image (placeholder), a long title with a huge price to test ellipsis, and a null
 * price (fallback text).
 */
@AllVariantsPreview
@Composable
private fun ConversationAdCardPreview() {
    val advertData = AdvertUIData(
        id = "123456789",
        title = "Ford Mondeo Titanium RSA Test",
        imageUrl = PREVIEW_IMG_URL,
        price = AdvertPrice(BigDecimal(3_000), "EUR"),
        category = Category("", ""),
        isInactive = false
    )
    MessagingTheme {
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
            ConversationAdCard(advert = advertData)
            Divider()
            ConversationAdCard(advert = advertData.copy(isInactive = true))
            Divider()
            ConversationAdCard(advert = advertData.copy(imageUrl = null))
            Divider()
            ConversationAdCard(
                advert = advertData.copy(
                    id = "123456789",
                    title = "Super long text that will occupy the whole line most likely",
                    price = AdvertPrice(BigDecimal(3_000_000_000_000_000_000L), "EUR")
                )
            )
            Divider()
            ConversationAdCard(advert = advertData.copy(price = null))
            Divider()
        }
    }
}

@Composable
fun ConversationAdCard(
    advert: AdvertUIData,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // clickable comes before padding in the chain, so the ripple and touch area cover the padded
    // area too. The interaction source is remembered so it persists across recompositions.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick
            )
            .padding(NexusTheme.units.themeSpacingsUnits.space16.valueType.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(NexusTheme.units.themeSpacingsUnits.space16.valueType.dp)
    ) {
        AdImage(imageUrl = advert.imageUrl)
        AdContent(data = advert)
    }
}

@Composable
private fun AdContent(data: AdvertUIData) {
    Column(
        verticalArrangement = Arrangement.spacedBy(
            NexusTheme.units.themeSpacingsUnits.space4.valueType.dp
        ),
        horizontalAlignment = Alignment.Start
    ) {
        // The data model stores the negative flag, so it is inverted here into the positive
        // isActive.
        AdTitle(title = data.title, isActive = !data.isInactive)
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Row measures unweighted children first, so the id keeps its natural width and the
            // weighted price gets only the remaining width. A long price is therefore ellipsized
            // before the id is squeezed. alignByBaseline on both children lines up the bold price
            // and the regular id on a shared baseline instead of the Top alignment.
            AdPrice(
                data.price, Modifier
                    .weight(1f)
                    .alignByBaseline()
            )
            AdId(
                data.id, Modifier
                    .padding(start = NexusTheme.units.themeSpacingsUnits.space4.valueType.dp)
                    .alignByBaseline()
            )
        }
    }
}

@Composable
private fun AdTitle(
    title: String,
    isActive: Boolean
) {
    Row(
        horizontalArrangement = Arrangement.Start
    ) {
        // The inactive label has no weight, so it always shows in full and only the weighted title
        // is cut with an ellipsis.
        if (!isActive) {
            NexusText(
                text = stringResource(R.string.chat_header_inactive_advert) + " . ",
                style = NexusTheme.typography.paragraphTypography.p3Bold,
            )
        }
        NexusText(
            text = title,
            style = NexusTheme.typography.paragraphTypography.p3Bold,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
private fun AdPrice(
    price: AdvertPrice?,
    modifier: Modifier = Modifier
) {
    // A null price shows the price_under_budget string instead of a label.
    NexusText(
        text = price?.label ?: stringResource(R.string.price_under_budget),
        style = NexusTheme.typography.paragraphTypography.p4Bold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        modifier = modifier
    )
}

@Composable
private fun AdId(
    id: String,
    modifier: Modifier = Modifier
) {
    // Shows the id after a localized prefix, in the disabled text colour so it reads as secondary
    // information.
    NexusText(
        text = stringResource(R.string.conversation_ad_id_prefix) + id,
        style = NexusTheme.typography.paragraphTypography.p4Regular,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        color = NexusTheme.colors.textColors.textGlobalDisabled,
        modifier = modifier
    )
}

@Composable
private fun AdImage(
    imageUrl: String?,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(NexusTheme.units.themeSpacingsUnits.space4.valueType.dp)
) {
    val iconPainter = rememberVectorPainter(
        image = ImageVector.vectorResource(R.drawable.ic_ad_no_picture)
    )
    // DrawScope.inset takes pixel values, so the dp spacing is converted once here.
    val paddingValueInPx = NexusTheme.units.themeSpacingsUnits.space8.valueType.dp.dpToPx()

    // Wraps the placeholder painter so the icon is drawn inset by space8 on every side. The result
    // is that the icon sits smaller inside the thumbnail box rather than filling it.
    val forwardPainter = forwardingPainter(
        painter = iconPainter,
        onDraw = { info ->
            // shrink inner painter
            inset(paddingValueInPx, paddingValueInPx) {

                // delegate to real painter
                with(info.painter) {
                    // Draws with the already inset size and forwards alpha and colorFilter from
                    // info, so effects applied by the image loader still reach the icon.
                    draw(
                        size = size,
                        alpha = info.alpha,
                        colorFilter = info.colorFilter
                    )
                }
            }
        }
    )
    // error covers a failed load and fallback covers a null URL. No placeholder is set, so while
    // loading only the background shows. The background is drawn before the clip with the same
    // shape, so its rounded fill sits behind the icon's transparent areas. Crop fills the box from
    // loaded photos of any aspect ratio.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(data = imageUrl)
            .crossfade(true)
            .build(),
        error = forwardPainter,
        fallback = forwardPainter,
        contentDescription = null,
        contentScale = ContentScale.Crop, modifier = modifier
            .width(spacing52Dp())
            .height(NexusTheme.units.themeSpacingsUnits.space44.valueType.dp)
            .background(NexusTheme.colors.globalColors.backgroundGlobalSecondary, shape)
            .clip(shape = shape)
    )
}

/**
 * Adds the space4 and space48 units to get the thumbnail width, which makes the thumbnail wider
 * than its space44 height.
 */
@Composable
fun spacing52Dp() =
    NexusTheme.units.themeSpacingsUnits.space4.valueType.dp + NexusTheme.units.themeSpacingsUnits.space48.valueType.dp
