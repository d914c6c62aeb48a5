// Host API stand-in: DDL producers; the base drop, and the answer for an alteration it cannot script.
package com.intellij.database.dialects.base.generator.producers

import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.model.ElementAlteration
import com.intellij.database.model.basic.BasicElement
import com.intellij.database.util.DdlBuilder

abstract class CreateProducer<E : BasicElement>(val context: ScriptingContext, val element: E) {
  abstract fun produce(builder: DdlBuilder)
}

abstract class AlterProducerBase<E : BasicElement>(val context: ScriptingContext, val alteration: ElementAlteration<E>) {
  abstract fun produce(builder: DdlBuilder)
}

open class DropProducer<E : BasicElement>(val context: ScriptingContext, val element: E) {
  open fun produce(builder: DdlBuilder) {
    builder.keyword("DROP ${element.kind} ").identifier(element.name)
  }
}

class AlterUnknown(context: ScriptingContext, alteration: ElementAlteration<BasicElement>) : AlterProducerBase<BasicElement>(context, alteration) {
  override fun produce(builder: DdlBuilder) {
    builder.plain("-- cannot alter ${alteration.element.kind} ${alteration.element.name}")
  }
}
