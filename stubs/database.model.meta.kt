// Host API stand-in.
package com.intellij.database.model.meta

object BasicMetaType {
  class EnumMetaType<E : Enum<E>>(val importValue: (String) -> E, val exportValue: (E) -> String)

  @JvmStatic
  fun <E : Enum<E>> createEnumType(type: Class<E>, importer: (String) -> E, exporter: (E) -> String) = EnumMetaType(importer, exporter)
}
