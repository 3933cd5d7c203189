/*
 * Gives the whole process one shared WageRepository, created lazily under double-checked locking
 * and bound to the application context.
 */
package com.fenvoto.calculator.data.repository

import android.content.Context

object WageRepositoryProvider {
    @Volatile
    private var instance: WageRepository? = null

    fun get(context: Context): WageRepository {
        return instance ?: synchronized(this) {
            instance ?: WageRepository(context.applicationContext).also { instance = it }
        }
    }
}
