/*
 * Converts A/B test assignments between the stored ActiveAbTestEntity and the domain AbTest. On
 * the way to storage, name and variation are lower-cased and trimmed, and the channel is written
 * as its toString text. On the way back, the channel text goes through Channel.fromString and the
 * executed flag is copied. A null list yields an empty list, and each null element yields a null
 * entry. A single shared instance is created lazily on the first getInstance call.
 */
package com.syletia.laquesis.data.local.mappers;

import com.syletia.laquesis.data.local.entities.ActiveAbTestEntity;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.Channel;

import java.util.ArrayList;
import java.util.List;

public class ActiveAbTestMapper {

    private static ActiveAbTestMapper instance;


    public static ActiveAbTestMapper getInstance() {
        if (instance == null) {
            instance = new ActiveAbTestMapper();
        }
        return instance;
    }

    /**
     * Null in gives null out. The executed flag is set after construction because the constructor
     * takes only name, variation and channel.
     */
    public AbTest toDomainEntity(ActiveAbTestEntity entity) {
        AbTest result = null;
        if (entity != null) {
            result = new AbTest(entity.getName(), entity.getVariation(), Channel.fromString(entity.getChannel()));
            result.setExecuted(entity.isExecuted());
        }
        return result;
    }

    public List<AbTest> toDomainEntityList(List<ActiveAbTestEntity> entityList) {
        List<AbTest> result = new ArrayList<>();
        if (entityList != null) {
            for (ActiveAbTestEntity localEntity : entityList) {
                result.add(toDomainEntity(localEntity));
            }
        }
        return result;
    }

    public ActiveAbTestEntity toLocalEntity(AbTest domainEntity) {
        ActiveAbTestEntity result = null;
        if (domainEntity != null) {
            // Normalizes text, so " Checkout " becomes "checkout". A null name or variation throws
            // here.
            result = new ActiveAbTestEntity(
                    domainEntity.getName().toLowerCase().trim(),
                    domainEntity.getVariation().toLowerCase().trim(),
                    domainEntity.getChannel().toString(),
                    domainEntity.isExecuted());
        }
        return result;
    }

    public List<ActiveAbTestEntity> toLocalEntityList(List<AbTest> domainEntityList) {
        List<ActiveAbTestEntity> result = new ArrayList<>();
        if (domainEntityList != null && !domainEntityList.isEmpty()) {
            for (AbTest domainEntity : domainEntityList) {
                result.add(toLocalEntity(domainEntity));
            }
        }
        return result;
    }

}
