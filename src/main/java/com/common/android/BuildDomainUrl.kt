/*
 * Injection qualifier, kept at runtime, that tells a BuildDomainUrl binding apart.
 */
package com.common.android

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BuildDomainUrl
