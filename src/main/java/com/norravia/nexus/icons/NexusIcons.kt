package com.norravia.nexus.icons

/**
 * The root of the Nexus icon set; each icon group hangs off it as an extension property
 * (NexusIcons.Navigation, NexusIcons.Content, ...).
 */
object NexusIcons
