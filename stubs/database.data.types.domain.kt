// Host API stand-in.
package com.intellij.database.data.types.domain

import com.intellij.database.data.types.ConversionPoint

enum class OperationSupport { SUPPORTS_ALL, SUPPORTS_EQUALS, SUPPORTS_NOTHING }

open class SimpleDomain(val name: String, val conversionPoint: ConversionPoint) {
  var operationSupport = OperationSupport.SUPPORTS_ALL
  val aliases = mutableListOf<String>()
  fun withOperationSupport(support: OperationSupport) = apply { operationSupport = support }
  fun withAliases(vararg names: String) = apply { aliases += names }
}

class Number2Domain(name: String, point: ConversionPoint, precision: Int, scale: Int, signed: Boolean) : SimpleDomain(name, point)
class TextDomain(name: String, point: ConversionPoint, length: Long) : SimpleDomain(name, point)
class BinaryDomain(name: String, point: ConversionPoint, length: Long) : SimpleDomain(name, point)
class BooleanDomain(name: String, point: ConversionPoint) : SimpleDomain(name, point)
