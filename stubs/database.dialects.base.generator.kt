// Host API stand-in.
package com.intellij.database.dialects.base.generator

import com.intellij.database.dialects.base.generator.producers.*
import com.intellij.database.model.ElementAlteration
import com.intellij.database.model.basic.BasicElement

class ScriptingContext

abstract class ScriptGeneratorHelper(val dbms: com.intellij.database.Dbms) {
  open fun createProducerImpl(context: ScriptingContext, element: BasicElement): CreateProducer<*> = throw UnsupportedOperationException()
  open fun createDropProducerImpl(context: ScriptingContext, element: BasicElement): DropProducer<*> = DropProducer(context, element)
  abstract fun createAlterProducerImpl(context: ScriptingContext, elements: ElementAlteration<*>): AlterProducerBase<*>
}
