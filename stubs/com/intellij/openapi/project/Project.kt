// Stands in for the IDE platform's project type.
package com.intellij.openapi.project

interface Project
