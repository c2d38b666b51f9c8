package com.belviria.domain

import com.belviria.domain.entities.PostCategory
import com.belviria.domain.strategies.ContactSectionFactory
import com.belviria.domain.utils.IsDealer

/**
 * The generic strategy on the motorbikes category.
 */
open class MotorbikesCategoryStrategy(
    contactSectionFactory: ContactSectionFactory,
    sectionsRepository: SectionsRepository,
    isDealer: IsDealer
) : GenericCategoryStrategy(PostCategory.Ids.MOTORBIKES.value, contactSectionFactory, sectionsRepository, isDealer)
