/*
 * Answers the select-tree widget from TaxonomyPartsDao, mapping TaxonomyWithChildrens rows to
 * WidgetEntryNode through WidgetEntryNodeMapper. Initial items take two queries: first the root
 * keys, then the full rows for those keys. Children are resolved node by node through findById.
 */
package com.belviria.infrastructure.net.atlas.repositories

import com.selvino.infrastructure.db.dao.TaxonomyPartsDao
import com.selvino.infrastructure.db.entities.TaxonomyWithChildrens
import com.belviria.infrastructure.net.atlas.mappers.WidgetEntryNodeMapper
import belvibex.ds.widgets.selecttree.model.WidgetEntryNode
import belvibex.ds.widgets.selecttree.repository.SelectTreeWidgetRepository
import javax.inject.Inject

class SelectTreeWidgetRepositoryImpl @Inject constructor(
    val dao: TaxonomyPartsDao
) : SelectTreeWidgetRepository {
    private fun provideListOfRootElementsKey(): List<String> =
        dao.getTaxonomyRoot().map { it.key }

    override suspend fun provideInitialItems(): List<WidgetEntryNode> {
        val rootKeys = provideListOfRootElementsKey()
        val entries: List<TaxonomyWithChildrens> = dao.getTaxonomyByIds(rootKeys)
        return WidgetEntryNodeMapper.mapFrom(entries)
    }

    override suspend fun provideSearchItems(): List<WidgetEntryNode> {
        val entries: List<TaxonomyWithChildrens> = dao.getTaxonomy()
        return WidgetEntryNodeMapper.mapFrom(entries)
    }

    override suspend fun findById(key: String): WidgetEntryNode {
        val taxonomy: TaxonomyWithChildrens = dao.getTaxonomyById(key)
        return WidgetEntryNodeMapper.mapFrom(taxonomy)
    }

    /**
     * Makes one extra dao lookup per child key, so a node with n children costs n + 1 queries. The
     * result keeps the order of childrens.
     */
    override suspend fun findChildrenOfAnItemById(key: String): List<WidgetEntryNode> =
        findById(key).childrens.map { findById(it) }

    override suspend fun findChildrenOfAnItemById(
        key: String,
        rowsOfPage: Int,
        page: Int
    ): List<WidgetEntryNode> {
        // subList treats page as the inclusive start index and rowsOfPage as the exclusive end
        // index. For example, page 2 and rowsOfPage 5 return children 2 to 4. It throws
        // IndexOutOfBoundsException when rowsOfPage exceeds the child count or page is greater
        // than rowsOfPage.
        return findChildrenOfAnItemById(key).subList(page, rowsOfPage)
    }
}
