package com.belvibex.verticals.base.enums;

/**
 * An entry of the old navigation drawer, as the drawer screens select it. The screens that still
 * declare the drawer hooks (login) have no drawer, so no entry is needed.
 */
public enum NavigationDrawerItem {
}
