// Host API stand-in.
package com.intellij.database.util

class DdlBuilder {
  private val text = StringBuilder()
  private var quoteAll = false
  fun plain(value: String) = apply { text.append(value) }
  fun keyword(value: String) = plain(value)
  fun symbol(value: String) = plain(value)
  fun space() = plain(" ")
  fun quoteIdentifiers(quote: Boolean) = apply { quoteAll = quote }
  fun identifier(name: String) = plain(if (quoteAll || !name.matches(Regex("[A-Za-z_]\\w*"))) "\"${name.replace("\"", "\"\"")}\"" else name)
  override fun toString() = "$text"
}
