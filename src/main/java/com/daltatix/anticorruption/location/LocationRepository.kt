package com.daltatix.anticorruption.location

/**
 * The location store of the search, handed out by InfrastructureProvider.
 */
interface LocationRepository
