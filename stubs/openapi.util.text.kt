// Host API stand-in.
package com.intellij.openapi.util.text

object StringUtil {
  fun equalsIgnoreCase(a: String?, b: String?) = a.equals(b, true)
}
