// Host API stand-in.
package com.intellij.database.model

interface DasObject {
  val name: String
}

class ElementAlteration<out E : com.intellij.database.model.basic.BasicElement>(val element: E)
