/*
 * An empty implementation of LocationRepository, with no members of its own.
 */
package com.daltatix.anticorruption.location

class LocationRepositoryImpl : LocationRepository
