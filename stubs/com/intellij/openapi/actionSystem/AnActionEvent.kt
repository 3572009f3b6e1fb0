// Stands in for the IDE platform's action event.
package com.intellij.openapi.actionSystem

class AnActionEvent
