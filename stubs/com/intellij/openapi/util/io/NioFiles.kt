// Stands in for the IDE platform's file helpers.
package com.intellij.openapi.util.io

import java.nio.file.Files
import java.nio.file.Path

object NioFiles {
  fun createDirectories(dir: Path): Path = Files.createDirectories(dir)
}
