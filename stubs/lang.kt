// Host API stand-in: languages, and a plain builder that walks tokens; no job parses, so it records nothing.
package com.intellij.lang

import com.intellij.psi.tree.IElementType

open class Language(val id: String)

class PsiBuilder(private val tokens: List<Pair<String, IElementType>>) {
  private var position = 0
  val tokenType get() = tokens.getOrNull(position)?.second
  val tokenText get() = tokens.getOrNull(position)?.first
  fun error(message: String) {}
  fun mark() = Marker()

  fun advanceLexer() {
    position++
  }

  class Marker {
    fun done(type: IElementType) {}
    fun drop() {}
  }
}
