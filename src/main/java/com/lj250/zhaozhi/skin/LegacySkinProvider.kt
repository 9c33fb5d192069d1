/*
 * Registers the host app's fragment routes, login routes and default gift dialog factory in shared
 * registries when Android creates this provider, which happens as the app process starts; the
 * provider serves no data itself.
 */
package com.lj250.zhaozhi.skin

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.lj250.zhaozhi.sylive.adapter.GiftDialogFactoryProvider
import registry.HostRegistry
import registry.NavUtils
import app.route.FragmentRouteTable
import app.route.LoginActivityRouteTable

/**
 * Every data operation is inert: query, getType and insert return null, and delete and update
 * report zero rows changed.
 */
class LegacySkinProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // Register Host App Providers
        HostRegistry.registerFragmentRoutes(FragmentRouteTable)
        NavUtils.registerLoginRoutes(LoginActivityRouteTable)
        HostRegistry.registerGiftDialogFactory(GiftDialogFactoryProvider.DEFAULT)

        // Returning true tells Android the provider loaded successfully.
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int = 0
}
