// Stands in for the IDE platform: the user VM options file, a real file at the path in "host.vm.options.file".
package com.intellij.diagnostic

import java.nio.file.Files
import java.nio.file.Path

object VMOptions {
  fun getUserOptionsFile(): Path? = System.getProperty("host.vm.options.file")?.let { Path.of(it).toAbsolutePath() }

  /** The file is writable, or its nearest existing parent dir is, so the file can be created. */
  fun canWriteOptions(): Boolean =
    getUserOptionsFile()?.let { f -> Files.isWritable(generateSequence(f) { it.parent }.first { Files.exists(it) }) } ?: false

  /** Drops every line starting with [prefix] and appends `prefix + value`. */
  fun setOption(prefix: String, value: String) {
    val file = getUserOptionsFile() ?: throw java.io.IOException("no VM options file")
    val lines = (if (Files.exists(file)) Files.readAllLines(file) else listOf()).filterNot { it.startsWith(prefix) }
    Files.createDirectories(file.parent)
    Files.write(file, lines + (prefix + value))
  }
}
