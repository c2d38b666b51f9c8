/*
 * Maps the shared fields of a parameter definition from JSON and ignores unknown ones. The key
 * fields give the name the parameter goes under in search URLs, posting and quotation. The order
 * and group fields place it in each form, and the boolean flags tell where it shows and for whom.
 */
package com.belvibex.verticals.base.data.parameters;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The part of a parameter definition that every parameter of the configuration has: its keys in
 * search, posting and quotation, its type, label, parent and where it shows.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseParameterDefinition implements Serializable {

    @JsonProperty("id")
    public String id;

    @JsonProperty("key")
    public String key;

    /**
     * The type and the alternative types are kept as raw strings, not mapped to an enum.
     */
    @JsonProperty("type")
    public String type;

    @JsonProperty("alternative_type")
    public String alternativeType;

    @JsonProperty("alternative_type_search")
    public String alternativeTypeSearch;

    /**
     * The default value is kept as raw text whatever the type.
     */
    @JsonProperty("default_value")
    public String defaultValue;

    @JsonProperty("url_key")
    public String urlKey;

    @JsonProperty("post_key")
    public String postKey;

    @JsonProperty("quotation_key")
    public String quotationKey;

    @JsonProperty("label")
    public String label;

    @JsonProperty("parent_id")
    public String parentId;

    @JsonProperty("parent_code")
    public ArrayList<String> parentCode;

    /**
     * Boxed orders and group ids stay null when absent, so an unset position can be told apart
     * from 0.
     */
    @JsonProperty("order")
    public Float order;

    @JsonProperty("order_search")
    public Float orderSearch;

    @JsonProperty("order_quotation")
    public Float orderQuotation;

    @JsonProperty("adding_group_id")
    public Integer addingGroupId;

    @JsonProperty("search_group_id")
    public Integer searchGroupId;

    @JsonProperty("search_simplified_group_id")
    public Integer searchSimplifiedGroupId;

    @JsonProperty("group_quote_id")
    public Integer groupQuoteId;

    /**
     * Every boolean flag below reads false when the JSON leaves it out.
     */
    @JsonProperty("is_multiselect")
    public boolean isMultiselect;

    @JsonProperty("is_visible_adding_mobile")
    public boolean isVisibleAddingMobile;

    @JsonProperty("is_on_homepage")
    public boolean isOnHomepage;

    @JsonProperty("show_only_logged")
    public boolean showOnlyLogged;

    @JsonProperty("show_only_private")
    public boolean showOnlyPrivate;

    @JsonProperty("show_only_business")
    public boolean showOnlyBusiness;

    @JsonProperty("is_form_parameter")
    public boolean isFormParameter;

    @JsonProperty("has_ranges")
    public boolean hasRanges;

    @JsonProperty("has_searching_form")
    public boolean hasSearchingForm;

    @JsonProperty("has_adding_form")
    public boolean hasAddingForm;

    @JsonProperty("is_in_quotation_form")
    public boolean isInQuotatioForm;
}
