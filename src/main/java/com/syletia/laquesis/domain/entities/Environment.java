/*
 * Three named environments; the enum holds nothing beyond its constants.
 */
package com.syletia.laquesis.domain.entities;

public enum Environment {
    PROD,
    STAGING,
    TEST
}
