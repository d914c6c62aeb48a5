// Host API stand-in.
package com.intellij.psi.tree

class IElementType(private val debugName: String) {
  init {
    REGISTRY[debugName] = this
  }

  override fun toString() = debugName

  companion object {
    private val REGISTRY = HashMap<String, IElementType>()
    fun find(name: String) = REGISTRY[name]
  }
}

class TokenSet(types: Set<IElementType>) : Set<IElementType> by types {
  companion object {
    fun create(vararg types: IElementType) = TokenSet(types.toSet())
  }
}
