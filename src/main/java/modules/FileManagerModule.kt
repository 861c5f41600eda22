/*
 * Supplies one FileManager whose files sit under the folder name this module is built with.
 */
package modules

import android.content.Context
import dagger.Module
import dagger.Provides
import files.FileManager
import javax.inject.Singleton

@Module
class FileManagerModule(private val folderName: String) {
    @Provides
    @Singleton
    fun getFileManager(context: Context): FileManager = FileManager(context, folderName)
}
