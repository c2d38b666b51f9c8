/*
 * Models a node in a category tree that Jackson maps from JSON, ignoring unknown keys, with its
 * children in childs. Once the tree is loaded, calling initializeCategories on the root walks it
 * depth-first, gives each descendant a path string built from its ancestors' names, and marks that
 * descendant as a child. isAddingCategory derives the adding status from three optional flags.
 */
package com.belvibex.verticals.base.data.category;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Category implements Serializable {
    @JsonProperty("id")
    public String id;
    @JsonProperty("code")
    public String code;
    @JsonProperty("url")
    public String url;
    @JsonProperty("name")
    public String name = "NULL";
    @JsonProperty("name_en")
    public String nameEn = "";
    @JsonProperty("adding_name")
    public String addingName;
    @JsonProperty("img")
    public String icon;
    @JsonProperty("view")
    public String viewType;
    @JsonProperty("ads_label")
    public String label;
    @JsonProperty("max_photos")
    public Integer maxPhotos = 8;
    @JsonProperty("children")
    public ArrayList<Category> childs = new ArrayList<>();
    @JsonProperty("total")
    public int total;
    @JsonProperty("has_free_text_search")
    public Boolean hasFreeTextSearch;

    /* Flag to indicate if category should be displayed on homepage */
    @JsonProperty("not_homepage_category")
    public Boolean notHomepageCategory = false;

    @JsonProperty("search_category")
    protected Boolean searchCategory;

    @JsonProperty("adding_category")
    protected Boolean addingCategory;

    @JsonProperty("related_category")
    public Boolean relatedCategory = false;

    @JsonProperty("search_routing_params")
    public SearchRoutingParams searchRoutingParams;

    /**
     * initializeCategories sets this to true on every descendant it visits; it leaves the node it
     * is called on untouched.
     */
    private boolean childCategory;
    public String fullPathStr = "";
    public String counter = "";

    public Category() {
    }

    /**
     * This would go through all the categories and create a full path string representation
     * for each category
     */
    public void initializeCategories() {
        for (Category cat : childs) {
            // Each child gets its parent's path plus the parent's own name, not its own name.
            // Example: a root "Cars" with an empty path gives its child the path "Cars", and that
            // child, named "BMW", gives its own children "Cars \ BMW". The recursive call comes
            // after this assignment because the grandchildren build on it.
            cat.fullPathStr = fullPathStr + (fullPathStr.equals("") ? "" : " \\ ") + name;
            cat.setChildCategory(true);
            cat.initializeCategories();
        }
    }

    public boolean isAddingCategory() {
        // A related category never counts as an adding category, whatever the other two flags say.
        if (relatedCategory) {
            return false;
        }

        // When adding_category is present, it decides the result. When it is absent, the category
        // counts as adding only if search_category is absent too: search_category true or false
        // with no adding_category gives false.
        return (addingCategory != null) ? addingCategory : (searchCategory == null);
    }

    @Override
    public String toString() {
        return "Category{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", nameEn='" + nameEn + '\'' +
                '}';
    }

    /**
     * Keeps the given childs list by reference, so later changes to that list show up in this
     * category; maxPhotos keeps its default of 8.
     */
    public Category(String name, String url, String icon, String label, ArrayList<Category> childs) {
        this.name = name;
        this.url = url;
        this.icon = icon;
        this.label = label;
        this.childs = childs;
    }

    public ArrayList<Category> getChilds() {
        return childs;
    }

    public String getId() {
        return id;
    }

    public Integer getMaxPhotos() {
        return maxPhotos;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public boolean isChildCategory() {
        return childCategory;
    }

    public void setChildCategory(boolean childCategory) {
        this.childCategory = childCategory;
    }

    public void setChilds(ArrayList<Category> childs) {
        this.childs = childs;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
