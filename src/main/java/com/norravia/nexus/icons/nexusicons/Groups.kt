package com.norravia.nexus.icons.nexusicons

import com.norravia.nexus.icons.NexusIcons

/* The icon groups; each icon is an extension property on its group, in the group's package. */

object NavigationGroup

object ContentGroup

object StatusAndFeedbackGroup

object FinanceGroup

object CategoriesGroup

object VehiclesGroup

object ActionAndEditionGroup

object CarFeaturesGroup

object CarCategoriesGroup

/* Lower-case group names some callers use. */

public val NexusIcons.navigation: NavigationGroup
    get() = NavigationGroup

public val NexusIcons.content: ContentGroup
    get() = ContentGroup

public val NexusIcons.statusAndFeedback: StatusAndFeedbackGroup
    get() = StatusAndFeedbackGroup

public val NexusIcons.actionAndEdition: ActionAndEditionGroup
    get() = ActionAndEditionGroup
