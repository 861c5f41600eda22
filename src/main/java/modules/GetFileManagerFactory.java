/*
 * Produces a FileManager: get() takes a Context from its provider, and the module pairs it with
 * its folder name.
 */
package modules;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import files.FileManager;
import javax.inject.Provider;

/** Factory for FileManagerModule.getFileManager(). */
public final class GetFileManagerFactory implements Factory<FileManager> {
  private final FileManagerModule module;
  private final Provider<Context> contextProvider;

  public GetFileManagerFactory(FileManagerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileManager get() {
    return getFileManager(module, contextProvider.get());
  }

  public static GetFileManagerFactory create(FileManagerModule module, Provider<Context> contextProvider) {
    return new GetFileManagerFactory(module, contextProvider);
  }

  /**
   * Building a FileManager creates no folders; that happens only in its prepareDirectories.
   */
  public static FileManager getFileManager(FileManagerModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.getFileManager(context));
  }
}
