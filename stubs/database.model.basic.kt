// Host API stand-in.
package com.intellij.database.model.basic

abstract class BasicElement(override val name: String, val kind: String) : com.intellij.database.model.DasObject
