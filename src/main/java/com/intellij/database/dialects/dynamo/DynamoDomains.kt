/*
 * Registers the dialect's value types, one domain per type name, each with its conversion point
 * and, for some, which operations it supports.
 */
package com.intellij.database.dialects.dynamo

import com.intellij.database.data.types.BaseDomainRegistry
import com.intellij.database.data.types.ConversionPoint
import com.intellij.database.data.types.domain.BinaryDomain
import com.intellij.database.data.types.domain.BooleanDomain
import com.intellij.database.data.types.domain.Number2Domain
import com.intellij.database.data.types.domain.OperationSupport
import com.intellij.database.data.types.domain.SimpleDomain
import com.intellij.database.data.types.domain.TextDomain

internal class DynamoDomains : BaseDomainRegistry() {
  init {
    add(Number2Domain(
      "N",
      ConversionPoint.BIG_DECIMAL,
      38,
      38,
      false
    ))

    // Only equality is supported on "S" values, while "L" and "M" below support no operations at
    // all.
    add(TextDomain("S", ConversionPoint.TEXT, Long.MAX_VALUE).withOperationSupport(OperationSupport.SUPPORTS_EQUALS))
    add(BinaryDomain("B", ConversionPoint.BINARY, Long.MAX_VALUE))
    add(BooleanDomain("BOOL", ConversionPoint.BOOLEAN))

    add(SimpleDomain("L", ConversionPoint.JSON).withOperationSupport(OperationSupport.SUPPORTS_NOTHING))
    // "M" can also be found under the alias "Map".
    add(SimpleDomain("M", ConversionPoint.MAP).withOperationSupport(OperationSupport.SUPPORTS_NOTHING).withAliases("Map"))
  }
}
