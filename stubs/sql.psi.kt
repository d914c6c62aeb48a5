// Host API stand-in.
package com.intellij.sql.psi

import com.intellij.psi.tree.IElementType

object SqlCommonTokens {
  @JvmField val SQL_OP_PLUS = IElementType("+")
  @JvmField val SQL_OP_MINUS = IElementType("-")
  @JvmField val SQL_OP_EQ = IElementType("=")
  @JvmField val SQL_OP_NEQ = IElementType("<>")
  @JvmField val SQL_OP_NEQ2 = IElementType("!=")
  @JvmField val SQL_OP_GT = IElementType(">")
  @JvmField val SQL_OP_LT = IElementType("<")
  @JvmField val SQL_OP_GE = IElementType(">=")
  @JvmField val SQL_OP_LE = IElementType("<=")
  val SQL_IDENT = IElementType("identifier")
  val SQL_NUMBER = IElementType("number")
  val SQL_STRING = IElementType("string")
}
