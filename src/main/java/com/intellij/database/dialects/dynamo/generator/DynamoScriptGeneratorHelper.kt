/*
 * Picks script producers for the dialect's model elements. Creation has dedicated producers for
 * tables and indexes, drops have one only for tables, and any other element goes to the base
 * helper. Alterations are never turned into element-specific statements: every request, whatever
 * it changes, produces AlterUnknown.
 */
package com.intellij.database.dialects.dynamo.generator

import com.intellij.database.dialects.base.generator.ScriptGeneratorHelper
import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.base.generator.producers.AlterProducerBase
import com.intellij.database.dialects.base.generator.producers.AlterUnknown
import com.intellij.database.dialects.base.generator.producers.CreateProducer
import com.intellij.database.dialects.base.generator.producers.DropProducer
import com.intellij.database.dialects.dynamo.DynamoDbms
import com.intellij.database.dialects.dynamo.generator.producers.DynamoCreateIndex
import com.intellij.database.dialects.dynamo.generator.producers.DynamoCreateTable
import com.intellij.database.dialects.dynamo.generator.producers.DynamoDropTable
import com.intellij.database.dialects.dynamo.model.DynamoIndex
import com.intellij.database.dialects.dynamo.model.DynamoTable
import com.intellij.database.model.ElementAlteration
import com.intellij.database.model.basic.BasicElement

class DynamoScriptGeneratorHelper : ScriptGeneratorHelper(DynamoDbms.DYNAMO) {
  override fun createProducerImpl(context: ScriptingContext, element: BasicElement): CreateProducer<*> {
    return when (element) {
      is DynamoTable -> DynamoCreateTable(context, element)
      is DynamoIndex -> DynamoCreateIndex(context, element)
      else -> super.createProducerImpl(context, element)
    }
  }

  override fun createDropProducerImpl(context: ScriptingContext, element: BasicElement): DropProducer<*> {
    return when (element) {
      is DynamoTable -> DynamoDropTable(context, element)
      else -> super.createDropProducerImpl(context, element)
    }
  }

  override fun createAlterProducerImpl(context: ScriptingContext, elements: ElementAlteration<*>): AlterProducerBase<*> {
    // The whole alteration is passed through unchanged, whatever element types it holds.
    return AlterUnknown(context, elements)
  }
}
