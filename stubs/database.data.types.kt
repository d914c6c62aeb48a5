// Host API stand-in: domains found by name or alias.
package com.intellij.database.data.types

import com.intellij.database.data.types.domain.SimpleDomain

enum class ConversionPoint { BIG_DECIMAL, TEXT, BINARY, BOOLEAN, JSON, MAP }

open class BaseDomainRegistry {
  private val domains = mutableListOf<SimpleDomain>()
  fun add(domain: SimpleDomain) = domains.add(domain)
  fun find(name: String) = domains.find { it.name == name || name in it.aliases }
}
