/*
 * Lets an item report how many grid cells it spans.
 */
package com.belvibex.verticals.base.fragments.recycler;

public interface IGridItem {

    int getGridSpan();

}
