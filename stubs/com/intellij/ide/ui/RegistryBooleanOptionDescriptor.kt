// Stands in for the IDE platform: a restart suggestion is counted, not shown.
package com.intellij.ide.ui

import javax.swing.JComponent

object RegistryBooleanOptionDescriptor {
  var restartsSuggested: Int = 0
    private set

  fun suggestRestart(parent: JComponent?) {
    restartsSuggested++
  }
}
