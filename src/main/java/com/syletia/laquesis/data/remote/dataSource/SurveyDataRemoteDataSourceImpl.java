/*
 * Fetches a survey by uuid in one blocking Retrofit call and maps the response body through the
 * injected SurveyDataMapper.
 */
package com.syletia.laquesis.data.remote.dataSource;

import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.data.remote.LaquesisApi;
import com.syletia.laquesis.data.remote.entities.SurveyEntity;
import com.syletia.laquesis.data.remote.mappers.SurveyDataMapper;
import com.syletia.laquesis.data.util.VersionResolver;
import com.syletia.laquesis.domain.entities.LaquesisConfig;
import com.syletia.laquesis.domain.entities.SurveyData;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SurveyDataRemoteDataSourceImpl implements SurveyDataRemoteDataSource {

    private Retrofit client;
    private LaquesisConfig config;
    private SurveyDataMapper mapper;


    public SurveyDataRemoteDataSourceImpl(LaquesisConfig config, Retrofit client, SurveyDataMapper mapper) {
        this.client = client;
        this.config = config;
        this.mapper = mapper;
    }


    @Override
    public SurveyData fetchSurvey(String uuid) throws Exception {

        LaquesisApi api = client.create(LaquesisApi.class);
        // Unlike the A/B test source, the country code and brand are sent exactly as configured,
        // without lower-casing or trimming.
        Call<SurveyEntity> call = api.fetchSurveys(uuid, config.getCountryCode(), config.getBrandName(), "a", "1.9.0", VersionResolver.getNinjaVersion());
        Logger.d("Fetch url: " + call.request().url());


        Response<SurveyEntity> response = call.execute();
        // Any non-2xx status throws with the response message, and IO failures from execute
        // propagate unchanged. A successful response's body goes to the mapper as it is, even when
        // it is null.
        if (!response.isSuccessful()) {
            throw new Exception(response.message());
        }
        return mapper.toDomainEntity(response.body());
    }


}
