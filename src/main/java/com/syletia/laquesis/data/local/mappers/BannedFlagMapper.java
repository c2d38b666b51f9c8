/*
 * Converts banned feature flags between BannedFlagEntity rows and domain Flag objects, carrying
 * name, channel and creation time in both directions. Names are lower-cased and trimmed on write
 * but returned as stored on read, and the channel text is rebuilt with Channel.fromString. Null
 * inputs give null, or an empty list for lists, and each null element becomes a null entry. One
 * shared instance is created on the first getInstance call.
 */
package com.syletia.laquesis.data.local.mappers;

import com.syletia.laquesis.data.local.entities.BannedFlagEntity;
import com.syletia.laquesis.domain.entities.Channel;
import com.syletia.laquesis.domain.entities.Flag;

import java.util.ArrayList;
import java.util.List;

public class BannedFlagMapper {

    private static BannedFlagMapper instance;

    public static BannedFlagMapper getInstance() {
        if (instance == null) {
            instance = new BannedFlagMapper();
        }
        return instance;
    }

    public Flag toDomainEntity(BannedFlagEntity entity) {
        Flag result = null;
        if (entity != null) {
            // Uses the Flag constructor that takes a creation time rather than an enabled state.
            result = new Flag(entity.getName(), Channel.fromString(entity.getChannel()), entity.getCreatedAt());
        }
        return result;
    }

    public List<Flag> toDomainEntityList(List<BannedFlagEntity> entityList) {
        List<Flag> result = new ArrayList<>();
        if (entityList != null) {
            for (BannedFlagEntity localEntity : entityList) {
                result.add(toDomainEntity(localEntity));
            }
        }
        return result;
    }

    public BannedFlagEntity toLocalEntity(Flag domainEntity) {
        BannedFlagEntity result = null;
        if (domainEntity != null) {
            // For example, " Promo " is stored as "promo".
            result = new BannedFlagEntity(domainEntity.getName().toLowerCase().trim(),
                    domainEntity.getChannel().toString(),
                    domainEntity.getCreatedAt());
        }
        return result;
    }

    public List<BannedFlagEntity> toLocalEntityList(List<Flag> domainEntityList) {
        List<BannedFlagEntity> result = new ArrayList<>();
        if (domainEntityList != null && !domainEntityList.isEmpty()) {
            for (Flag domainEntity : domainEntityList) {
                result.add(toLocalEntity(domainEntity));
            }
        }
        return result;
    }

}
