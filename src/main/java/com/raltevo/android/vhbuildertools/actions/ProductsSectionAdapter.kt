package com.raltevo.android.vhbuildertools.actions

/**
 * The products card's list adapter is [ActionListAdapter] (same members: replaceActions,
 * updateActions, removeAction, applyPendingScroll, refreshSection); this is the name the products
 * section uses for it.
 */
typealias ProductsSectionAdapter = ActionListAdapter
