/*
 * Copies a category into a subclass that also carries a header string, which is empty by default.
 */
package com.belvibex.verticals.base.data.category;

/**
 * Wrapper class (with header added) for category
 */
public class CategoryWithHeader extends Category {

    public String header = "";

    /**
     * The copy is shallow, so childs, searchRoutingParams and the other references are shared with
     * the source. nameEn, total and childCategory are not copied and keep "", 0 and false.
     */
    public CategoryWithHeader(Category category) {
        this.id = category.id;
        this.url = category.url;
        this.name = category.name;
        this.code = category.code;
        this.addingName = category.addingName;
        this.icon = category.icon;
        this.label = category.label;
        this.viewType = category.viewType;
        this.maxPhotos = category.maxPhotos;
        this.childs = category.childs;
        this.hasFreeTextSearch = category.hasFreeTextSearch;
        this.notHomepageCategory = category.notHomepageCategory;
        this.searchCategory = category.searchCategory;
        this.addingCategory = category.addingCategory;
        this.relatedCategory = category.relatedCategory;
        this.searchRoutingParams = category.searchRoutingParams;
        this.fullPathStr = category.fullPathStr;
        this.counter = category.counter;
    }
}
