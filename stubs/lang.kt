// Host API stand-in: the builder records a parse's nodes, in tree order with their depth, and errors.
package com.intellij.lang

import com.intellij.psi.tree.*

open class Language(val id: String)

class PsiBuilder(val text: String, private val tokens: List<Pair<MatchResult, IElementType>>, private val extendsSets: Array<TokenSet>) {
  class Node(var type: IElementType, val from: Int, val to: Int, var depth: Int = 0)

  val nodes = mutableListOf<Node>()
  val errors = mutableListOf<String>()
  private var position = 0
  val tokenType get() = tokens.getOrNull(position)?.second
  val tokenText get() = tokens.getOrNull(position)?.first?.value
  fun eof() = position == tokens.size
  fun error(message: String) = errors.add("error at ${offset(position)}: $message")
  fun mark() = Marker(position, nodes.size)
  private fun offset(token: Int) = tokens.getOrNull(token)?.first?.range?.first ?: text.length

  fun advanceLexer() {
    if (!eof()) position++
  }

  inner class Marker(private val start: Int, private val first: Int) {
    fun drop() {}

    /** Puts the node before those done since the mark, unless it only wraps one and an extends set holds both types. */
    fun done(type: IElementType) {
      val node = Node(type, offset(start), if (position > start) tokens[position - 1].first.range.last + 1 else offset(start))
      val child = nodes.getOrNull(first)
      if (child?.from == node.from && child.to == node.to && extendsSets.any { type in it && child.type in it }) return
      nodes.drop(first).forEach { it.depth++ }
      nodes.add(first, node)
    }
  }
}
