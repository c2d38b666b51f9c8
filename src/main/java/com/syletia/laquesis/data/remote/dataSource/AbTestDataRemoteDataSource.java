package com.syletia.laquesis.data.remote.dataSource;

import com.syletia.laquesis.domain.entities.AbTestData;

/** Fetches test definitions from the A/B API. */
public interface AbTestDataRemoteDataSource {
    AbTestData fetchNewDefinitions(String test) throws Exception;
}
