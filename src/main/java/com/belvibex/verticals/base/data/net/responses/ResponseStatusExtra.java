/*
 * Groups two accepted spellings each for the error and success status values.
 */
package com.belvibex.verticals.base.data.net.responses;

interface ResponseStatusExtra {
    String STATUS_ERROR = "error";
    String STATUS_ERROR2 = "nok";
    String STATUS_SUCCESS = "success";
    String STATUS_SUCCESS_2 = "ok";
}
