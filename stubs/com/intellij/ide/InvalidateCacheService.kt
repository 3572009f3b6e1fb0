// Stands in for the IDE platform: marks the caches to be dropped on the next start.
package com.intellij.ide

import com.intellij.openapi.application.PathManager
import java.nio.file.Files

object InvalidateCacheService {
  /** Writes the marker file "invalidate-caches" in the config dir, then runs [onInvalidated]. */
  fun invalidateCaches(onInvalidated: Runnable) {
    Files.createDirectories(PathManager.getConfigDir())
    Files.writeString(PathManager.getConfigDir().resolve("invalidate-caches"), "")
    onInvalidated.run()
  }
}
