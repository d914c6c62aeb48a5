// Host API stand-in.
package com.intellij.database.model.properties

interface PropertyConverter {
  companion object {
    @JvmStatic
    fun <E : Enum<E>> importEnum(type: Class<E>, value: String): E = java.lang.Enum.valueOf(type, value)

    @JvmStatic
    fun export(value: Enum<*>) = value.name
  }
}
