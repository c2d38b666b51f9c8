/*
 * Exposes ContentGroup's 50 icons as one list and links the group to NexusIcons as Content.
 * AllIcons fills the private __AllIcons on its first read and then keeps returning it, so all
 * callers share one list instance. __AllIcons is private to this file, so it does not clash with
 * the caches of the same name in the other group files of this package. The list order follows the
 * imports, which run alphabetically by name.
 */
package com.norravia.nexus.icons.nexusicons

import androidx.compose.ui.graphics.vector.ImageVector
import com.norravia.nexus.icons.NexusIcons
import com.norravia.nexus.icons.nexusicons.content.Ad
import com.norravia.nexus.icons.nexusicons.content.At
import com.norravia.nexus.icons.nexusicons.content.Attachment
import com.norravia.nexus.icons.nexusicons.content.BenefitCenter
import com.norravia.nexus.icons.nexusicons.content.Blueprint
import com.norravia.nexus.icons.nexusicons.content.Calculator
import com.norravia.nexus.icons.nexusicons.content.Calendar
import com.norravia.nexus.icons.nexusicons.content.Call
import com.norravia.nexus.icons.nexusicons.content.Camera
import com.norravia.nexus.icons.nexusicons.content.Chat
import com.norravia.nexus.icons.nexusicons.content.ComplaintBook
import com.norravia.nexus.icons.nexusicons.content.ContactViews
import com.norravia.nexus.icons.nexusicons.content.Cube
import com.norravia.nexus.icons.nexusicons.content.Cv
import com.norravia.nexus.icons.nexusicons.content.Delivery
import com.norravia.nexus.icons.nexusicons.content.Document
import com.norravia.nexus.icons.nexusicons.content.EarlyAccess
import com.norravia.nexus.icons.nexusicons.content.Email
import com.norravia.nexus.icons.nexusicons.content.Globe
import com.norravia.nexus.icons.nexusicons.content.IdCard
import com.norravia.nexus.icons.nexusicons.content.Location
import com.norravia.nexus.icons.nexusicons.content.Lock
import com.norravia.nexus.icons.nexusicons.content.MapView
import com.norravia.nexus.icons.nexusicons.content.MessageDefault
import com.norravia.nexus.icons.nexusicons.content.MessageFilled
import com.norravia.nexus.icons.nexusicons.content.Millage
import com.norravia.nexus.icons.nexusicons.content.NoCamera
import com.norravia.nexus.icons.nexusicons.content.Passport
import com.norravia.nexus.icons.nexusicons.content.Picture
import com.norravia.nexus.icons.nexusicons.content.Print
import com.norravia.nexus.icons.nexusicons.content.PrivateSeller
import com.norravia.nexus.icons.nexusicons.content.ProfessionalSeller
import com.norravia.nexus.icons.nexusicons.content.ScreenDesktop
import com.norravia.nexus.icons.nexusicons.content.ScreenMobile
import com.norravia.nexus.icons.nexusicons.content.Sms
import com.norravia.nexus.icons.nexusicons.content.SocialFacebook
import com.norravia.nexus.icons.nexusicons.content.SocialInstagram
import com.norravia.nexus.icons.nexusicons.content.SocialLinkedin
import com.norravia.nexus.icons.nexusicons.content.SocialTwitter
import com.norravia.nexus.icons.nexusicons.content.SocialWhatsapp
import com.norravia.nexus.icons.nexusicons.content.SocialYoutube
import com.norravia.nexus.icons.nexusicons.content.Stats
import com.norravia.nexus.icons.nexusicons.content.Target
import com.norravia.nexus.icons.nexusicons.content.Time
import com.norravia.nexus.icons.nexusicons.content.Token
import com.norravia.nexus.icons.nexusicons.content.UserDefault
import com.norravia.nexus.icons.nexusicons.content.UserFilled
import com.norravia.nexus.icons.nexusicons.content.Video
import com.norravia.nexus.icons.nexusicons.content.Voice
import com.norravia.nexus.icons.nexusicons.content.Weight

/**
 * Reading this property is the only way the cache gets filled. Nothing in this file resets it, so
 * the list stays as it was first built.
 */
public val ContentGroup.AllIcons: List<ImageVector>
    get() {
        // On a hit, the cached list is returned without reading any icon property again. The `!!`
        // is required because Kotlin won't smart-cast a mutable top-level property after a null
        // test.
        if (__AllIcons != null) {
            return __AllIcons!!
        }
        // Each ContentGroup.X here is an extension property imported from the content package. Its
        // value is read once, at this point, and later calls see only what it returned then.
        // Entries are alphabetical, so Ad is at index 0, MessageDefault at 23, MessageFilled at 24
        // and Weight at 49.
        __AllIcons = listOf(
            ContentGroup.Ad,
            ContentGroup.At,
            ContentGroup.Attachment,
            ContentGroup.BenefitCenter,
            ContentGroup.Blueprint,
            ContentGroup.Calculator,
            ContentGroup.Calendar,
            ContentGroup.Call,
            ContentGroup.Camera,
            ContentGroup.Chat,
            ContentGroup.ComplaintBook,
            ContentGroup.ContactViews,
            ContentGroup.Cube,
            ContentGroup.Cv,
            ContentGroup.Delivery,
            ContentGroup.Document,
            ContentGroup.EarlyAccess,
            ContentGroup.Email,
            ContentGroup.Globe,
            ContentGroup.IdCard,
            ContentGroup.Location,
            ContentGroup.Lock,
            ContentGroup.MapView,
            ContentGroup.MessageDefault,
            ContentGroup.MessageFilled,
            ContentGroup.Millage,
            ContentGroup.NoCamera,
            ContentGroup.Passport,
            ContentGroup.Picture,
            ContentGroup.Print,
            ContentGroup.PrivateSeller,
            ContentGroup.ProfessionalSeller,
            ContentGroup.ScreenDesktop,
            ContentGroup.ScreenMobile,
            ContentGroup.Sms,
            ContentGroup.SocialFacebook,
            ContentGroup.SocialInstagram,
            ContentGroup.SocialLinkedin,
            ContentGroup.SocialTwitter,
            ContentGroup.SocialWhatsapp,
            ContentGroup.SocialYoutube,
            ContentGroup.Stats,
            ContentGroup.Target,
            ContentGroup.Time,
            ContentGroup.Token,
            ContentGroup.UserDefault,
            ContentGroup.UserFilled,
            ContentGroup.Video,
            ContentGroup.Voice,
            ContentGroup.Weight,
        )
        // Returns the list just stored, the same instance that every later call will get.
        return __AllIcons!!
    }

/**
 * The suppression only silences the naming inspection that flags the leading double underscore.
 */
@Suppress("ObjectPropertyName")
private var __AllIcons: List<ImageVector>? = null

/**
 * Returns ContentGroup itself, so NexusIcons.Content.AllIcons resolves to the cached list above.
 */
public val NexusIcons.Content: ContentGroup
    get() = ContentGroup
