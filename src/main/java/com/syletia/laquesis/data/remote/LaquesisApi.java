/*
 * Retrofit interface for the A/B and survey endpoints, where each method returns a Call that the
 * caller executes or enqueues. Definitions come from definitions, and the debug form comes from
 * definitions/debug. Each of those two has one overload with user_id and one without, so a caller
 * chooses the overload by whether a user id is sent. Every definitions call sends qa, cc, br, av,
 * ch, sv and nv as query parameters.
 */
package com.syletia.laquesis.data.remote;

import com.syletia.laquesis.data.remote.entities.AbTestDataEntity;
import com.syletia.laquesis.data.remote.entities.DebugAbTestDataEntity;
import com.syletia.laquesis.data.remote.entities.SurveyEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The A/B API. test is the QA hash of a definitions override (null for the user's own
 * definitions); the user id goes only with a signed-in user.
 */
public interface LaquesisApi {
    /**
     * Retrofit leaves out any query parameter whose argument is null, so passing a null test sends
     * no qa at all and the request asks for the user's own definitions.
     */
    @GET("definitions")
    Call<AbTestDataEntity> fetchNewTestDefinitions(@Query("qa") String test,
                                                   @Query("user_id") String userId,
                                                   @Query("cc") String countryCode,
                                                   @Query("br") String brand,
                                                   @Query("av") String appVersion,
                                                   @Query("ch") String channel,
                                                   @Query("sv") String sdkVersion,
                                                   @Query("nv") String ninjaVersion);

    /**
     * This overload uses the same endpoint and response type as the one above without user_id. The
     * remaining arguments keep the same order, so switching overloads only drops the second
     * argument.
     */
    @GET("definitions")
    Call<AbTestDataEntity> fetchNewTestDefinitions(@Query("qa") String test,
                                                   @Query("cc") String countryCode,
                                                   @Query("br") String brand,
                                                   @Query("av") String appVersion,
                                                   @Query("ch") String channel,
                                                   @Query("sv") String sdkVersion,
                                                   @Query("nv") String ninjaVersion);

    /**
     * The debug endpoint is parsed into DebugAbTestDataEntity rather than AbTestDataEntity, so its
     * tests and flags arrive as plain strings.
     */
    @GET("definitions/debug")
    Call<DebugAbTestDataEntity> fetchDebugNewTestDefinitions(@Query("qa") String test,
                                                             @Query("user_id") String userId,
                                                             @Query("cc") String countryCode,
                                                             @Query("br") String brand,
                                                             @Query("av") String appVersion,
                                                             @Query("ch") String channel,
                                                             @Query("sv") String sdkVersion,
                                                             @Query("nv") String ninjaVersion);

    /**
     * This debug overload has no user id, and its parameter order mirrors the non-debug overload
     * without user_id.
     */
    @GET("definitions/debug")
    Call<DebugAbTestDataEntity> fetchDebugNewTestDefinitions(@Query("qa") String test,
                                                             @Query("cc") String countryCode,
                                                             @Query("br") String brand,
                                                             @Query("av") String appVersion,
                                                             @Query("ch") String channel,
                                                             @Query("sv") String sdkVersion,
                                                             @Query("nv") String ninjaVersion);

    /**
     * The survey id fills the {id} path segment rather than a query parameter. Unlike the
     * definitions calls, no av app version is sent.
     */
    @GET("surveys/{id}")
    Call<SurveyEntity> fetchSurveys(@Path("id") String surveyId,
                                    @Query("cc") String countryCode,
                                    @Query("br") String brand,
                                    @Query("ch") String channel,
                                    @Query("sv") String sdkVersion,
                                    @Query("nv") String ninjaVersion);
}
