// Host API stand-in.
package com.intellij.psi.tree

class IElementType(private val debugName: String) {
  override fun toString() = debugName
}

/**
 * A Set here; IntelliJ's TokenSet is not one.
 */
class TokenSet(types: Set<IElementType>) : Set<IElementType> by types {
  companion object {
    fun create(vararg types: IElementType) = TokenSet(types.toSet())
  }
}
