// Stands in for the IDE platform: a device id kept in a file of the config dir.
package com.intellij.internal.statistic

import com.intellij.openapi.application.PathManager
import java.nio.file.Files
import java.util.UUID

object DeviceIdManager {
  interface DeviceIdToken

  fun getOrGenerateId(token: DeviceIdToken, recorderId: String): String {
    val file = PathManager.getConfigDir().resolve("$recorderId.device.id")
    if (Files.exists(file)) return Files.readString(file).trim()
    val id = UUID.randomUUID().toString()
    Files.createDirectories(file.parent)
    Files.writeString(file, id)
    return id
  }
}
