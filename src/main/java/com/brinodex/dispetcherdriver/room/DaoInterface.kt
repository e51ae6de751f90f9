/*
 * Lets AppDatabase wipe each DAO's table when the driver changes.
 */
package com.brinodex.dispetcherdriver.room

interface DaoInterface {
    suspend fun clear()
}
