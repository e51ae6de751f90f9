/*
 * Lets list items tell whether another item is the same entry and whether its content matches.
 */
package com.brinodex.dispetcherdriver.Utils

interface DiffUtilItem {
    fun isSameItem(other: DiffUtilItem): Boolean
    fun isSameContent(other: DiffUtilItem): Boolean
}
