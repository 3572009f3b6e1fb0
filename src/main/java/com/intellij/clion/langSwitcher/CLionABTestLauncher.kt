/*
 * Decides, once the IDE has imported configs, whether to assign this installation to one of two
 * C/C++ language plugin kinds, and persists that choice. configsImported is gated by the
 * "clion.ab.test" property and by whether the user is new. chooseLanguagePlugin takes an explicit
 * CLION_AB_PLUGIN override first, then device-id hash parity, then a coin flip. setLanguagePlugin
 * stores the chosen suppressed-plugin set selector in both the running system properties and the
 * user VM options, then writes the kind name to a marker file, whose path getMarkerFilePath shares
 * with the switcher service.
 */
package com.intellij.clion.langSwitcher

import com.intellij.diagnostic.VMOptions
import com.intellij.internal.statistic.DeviceIdManager
import com.intellij.openapi.application.ConfigImportHelper
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.util.io.NioFiles
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardOpenOption
import kotlin.random.Random

internal object CLionABTestLauncher {
  private const val AB_MARKER_FILE_NAME: String = "clion.ab.set.txt"
  /**
   * Evaluated once, on the first read; later reads reuse that result. The A/B split uses the device
   * id unless the system property "clion.ab.use.device.id" is not exactly "true".
   */
  private val useDeviceId: Boolean by lazy { "true".contentEquals(System.getProperty("clion.ab.use.device.id", "true")) }

  // A/B test for new users
  private const val DO_TEST_FOR_NEW_USERS: Boolean = true

  // A/B test for old users
  private const val DO_TEST_FOR_OLD_USERS: Boolean = false

  /**
   * Only the exact string "true" enables the test; a missing property defaults to "false".
   */
  fun enabled(): Boolean {
    return "true".contentEquals(System.getProperty("clion.ab.test", "false"))
  }

  fun configsImported() {
    log.debug("AB test enabled = ${enabled()}")

    if (!enabled()) {
      return
    }

    // New users are checked first, so a new user's first session never reaches the old-user
    // branch; with DO_TEST_FOR_OLD_USERS false, only new users get a plugin assigned.
    if (ConfigImportHelper.isNewUser()) {
      when (DO_TEST_FOR_NEW_USERS) {
        true -> setLanguagePlugin(chooseLanguagePlugin())
        false -> log.info("skipped setting of language plugin: user is new but A/B test for new users = false")
      }
    }
    else if (ConfigImportHelper.isFirstSession()) {
      when (DO_TEST_FOR_OLD_USERS) {
        true -> setLanguagePlugin(chooseLanguagePlugin())
        false -> log.info("skipped setting of language plugin:" +
                          " not a new user and not a first session" +
                          "A/B test for new users = $DO_TEST_FOR_NEW_USERS, A/B test for old users = $DO_TEST_FOR_OLD_USERS")
      }
    }
    else {
      log.info("skipped setting of language plugin:" +
               " not a new user and not a first session" +
               "A/B test for new users = $DO_TEST_FOR_NEW_USERS, A/B test for old users = $DO_TEST_FOR_OLD_USERS")
    }
  }

  /**
   * The marker sits beside the user VM options file, or directly in the config directory when
   * there is none; the fallback resolves the marker name first so that taking its parent yields
   * the config directory itself.
   */
  fun getMarkerFilePath(): Path {
    val path =
      VMOptions.getUserOptionsFile()
      ?: PathManager.getConfigDir().resolve(AB_MARKER_FILE_NAME)

    return path
      .parent
      .resolve(AB_MARKER_FILE_NAME)
  }

  private fun setLanguagePlugin(langPlugin: CLionLanguagePluginKind) {
    if (VMOptions.canWriteOptions()) {
      log.info("setting language plugin = ${langPlugin.name}")

      val suppressedIdSet = langPlugin.getSuppressedSetId()

      // The system property affects the running JVM, while the VM option carries the selector into
      // later launches.
      System.setProperty("idea.suppressed.plugins.set.selector", suppressedIdSet)
      VMOptions.setOption("-Didea.suppressed.plugins.set.selector=", suppressedIdSet)

      // A failed marker write is only logged, so the VM option stays set without a marker. Only
      // CREATE is passed, so an existing marker is overwritten from its start without truncation;
      // the reader uses just the trimmed first line.
      runCatching {
        val markerFilePath = getMarkerFilePath()
        NioFiles.createDirectories(markerFilePath.parent)
        Files.write(
          markerFilePath,
          listOf(langPlugin.name),
          StandardOpenOption.CREATE
        )
      }.getOrLogException(log)
    } else {
      log.info("skipped setting of language plugin: cannot write options")
    }
  }

  private fun chooseLanguagePlugin(): CLionLanguagePluginKind {
    // The override must match "Classic" or "Radler" exactly, case included; any other value falls
    // through to the automatic split.
    return if ("Classic".contentEquals(System.getProperty("CLION_AB_PLUGIN", ""))) {
      CLionLanguagePluginKind.Classic
    } else if ("Radler".contentEquals(System.getProperty("CLION_AB_PLUGIN", ""))) {
      CLionLanguagePluginKind.Radler
    } else if (useDeviceId) {
      chooseWithDeviceId()
    } else {
      chooseRandomly()
    }
  }

  private fun chooseRandomly(): CLionLanguagePluginKind {
    // nextDouble returns a value in [0, 1), so 0.5 and above picks Radler and anything below picks
    // Classic, giving even odds.
    val rand = Random.Default.nextDouble()
    val randomChoice =
      if (rand >= 0.5) {
        CLionLanguagePluginKind.Radler
      }
      else {
        CLionLanguagePluginKind.Classic
      }

    log.info("Random number is $rand => ${randomChoice.name} was chosen")
    return randomChoice
  }

  private fun chooseWithDeviceId(): CLionLanguagePluginKind {
    // Any failure to obtain the device id is logged and yields a null hash, which falls back to
    // Classic.
    val hash = runCatching {
      DeviceIdManager.getOrGenerateId(object : DeviceIdManager.DeviceIdToken {}, "FUS")
    }.getOrLogException(log)?.hashCode()

    if (hash == null) {
      return CLionLanguagePluginKind.Classic
    }

    val randomChoice =
      if (hash % 2 == 0) {
        CLionLanguagePluginKind.Radler
      }
      else {
        CLionLanguagePluginKind.Classic
      }

    log.info("Device hash is $hash % 2 = ${hash % 2} => ${randomChoice.name} was chosen")
    return randomChoice
  }
}
