/*
 * Converts active feature flags between ActiveFlagEntity rows and domain Flag objects. Only name
 * and channel are stored. When reading, the enabled state is not taken from the row but looked up
 * by name through PreferencesManager.flagForName. Lists map element by element: a null list yields
 * an empty list and a null element yields a null entry. The instance is created lazily on first
 * use.
 */
package com.syletia.laquesis.data.local.mappers;

import com.syletia.laquesis.data.local.PreferencesManager;
import com.syletia.laquesis.data.local.entities.ActiveFlagEntity;
import com.syletia.laquesis.domain.entities.Channel;
import com.syletia.laquesis.domain.entities.Flag;

import java.util.ArrayList;
import java.util.List;

public class ActiveFlagMapper {

    private static ActiveFlagMapper instance;

    public static ActiveFlagMapper getInstance() {
        if (instance == null) {
            instance = new ActiveFlagMapper();
        }
        return instance;
    }

    public Flag toDomainEntity(ActiveFlagEntity entity) {
        Flag result = null;
        if (entity != null) {
            // Looks up preferences with the name exactly as stored, which toLocalEntity has
            // already lower-cased and trimmed.
            result = new Flag(entity.getName(), Channel.fromString(entity.getChannel()), PreferencesManager.flagForName(entity.getName()).isEnabled());
        }
        return result;
    }

    public List<Flag> toDomainEntityList(List<ActiveFlagEntity> entityList) {
        List<Flag> result = new ArrayList<>();
        if (entityList != null) {
            for (ActiveFlagEntity localEntity : entityList) {
                result.add(toDomainEntity(localEntity));
            }
        }
        return result;
    }

    public ActiveFlagEntity toLocalEntity(Flag domainEntity) {
        ActiveFlagEntity result = null;
        if (domainEntity != null) {
            // Enabled state is not part of the row; only the normalized name and the channel text
            // are written.
            result = new ActiveFlagEntity(domainEntity.getName().toLowerCase().trim(), domainEntity.getChannel().toString());
        }
        return result;
    }

    public List<ActiveFlagEntity> toLocalEntityList(List<Flag> domainEntityList) {
        List<ActiveFlagEntity> result = new ArrayList<>();
        if (domainEntityList != null && !domainEntityList.isEmpty()) {
            for (Flag domainEntity : domainEntityList) {
                result.add(toLocalEntity(domainEntity));
            }
        }
        return result;
    }

}
