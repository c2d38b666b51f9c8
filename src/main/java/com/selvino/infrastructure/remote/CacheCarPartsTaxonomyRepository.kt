package com.selvino.infrastructure.remote

import com.belviria.infrastructure.db.dao.PartsFormDao
import com.belviria.infrastructure.remote.RemotePartsTaxonomySource
import com.selvino.infrastructure.TaxonomyPartsRepository
import com.selvino.infrastructure.db.dao.TaxonomyPartsDao
import com.selvino.infrastructure.db.entities.TaxonomyChildren
import com.selvino.infrastructure.db.entities.TaxonomyRoot
import com.selvino.infrastructure.local.SharePreferenceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * The parts taxonomy from the CDN, stored in the parts database and loaded again once a day.
 */
class CacheCarPartsTaxonomyRepository(
    private val dao: TaxonomyPartsDao,
    private val partsFormDao: PartsFormDao,
    private val remote: RemotePartsTaxonomySource,
    private val preferences: SharePreferenceRepository
) : TaxonomyPartsRepository {

    override suspend fun fetchTaxonomy(categoryId: Int) = withContext(Dispatchers.IO) {
        val now = System.currentTimeMillis()
        if (storedCategoryId == categoryId && now - preferences.lastTaxonomyUpdate(categoryId) < TimeUnit.DAYS.toMillis(1)) return@withContext
        val taxonomy = remote.getTaxonomy(categoryId)
        dao.deleteTaxonomyChildren()
        dao.deleteTaxonomyItems()
        dao.deleteTaxonomyRoot()
        taxonomy.items.values.forEach { item ->
            val owner = dao.insertNewTaxonomyItem(item.copy(taxonomyItemId = 0))
            item.children.forEach { dao.insertNewTaxonomyChildren(TaxonomyChildren(taxonomyChildrenOwnerId = owner, children = it)) }
        }
        // The roots are the nodes no other node has as a child.
        val children = taxonomy.items.values.flatMap { it.children }.toSet()
        dao.insertNewTaxonomyRoot(taxonomy.items.keys.filter { it !in children }.map { TaxonomyRoot(key = it) })
        preferences.setLastTaxonomyUpdate(categoryId, now)
        storedCategoryId = categoryId
    }

    private companion object {
        // The category whose taxonomy is in the database now; a new repository is made per injection.
        @Volatile
        var storedCategoryId: Int? = null
    }
}
